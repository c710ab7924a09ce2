/*
 * Shows a centered toast through blankj ToastUtils, turning a null message into an empty one
 * before display.
 */
package app.common;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showToast(String message) {
        if (message == null || message.isEmpty()) {
            message = "";
        }
        ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(message);
    }
}
