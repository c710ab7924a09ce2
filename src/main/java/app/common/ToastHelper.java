package app.common;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    public static void showToast(String formatStr) {
        // A null message becomes an empty string, so the toast is still shown.
        if (formatStr == null || formatStr.isEmpty()) {
            formatStr = "";
        }
        String finalFormatStr = formatStr;
        ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(finalFormatStr);
    }
}
