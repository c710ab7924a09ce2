/*
 * Offers the customer-service phone number in two steps: showCallConfirm shows a confirmation
 * message, and confirming it opens the bottom sheet from showCallDialog, whose call row hands a
 * fixed number to the system dialer. Both methods catch and print any exception, so a failure
 * leaves the screen without a dialog instead of crashing.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.sodoctor.R;
import com.bridavo.doctor.widget.BottomDialog;

import app.dialog.ConfirmDialog;

public class CallKefuHelper {

    public static void showCallDialog(Activity activity) {
        try {
            BottomDialog dialog = new BottomDialog(activity);
            dialog.setContentView(R.layout.dialog_bottom_call_kefu);
            TextView tvCall = dialog.findViewById(R.id.tv_call);
            String callTextPattern = "呼叫    %1$s";
            // The label pattern here and the dial Intent below each spell out the number, so both
            // must be changed together.
            String callText = String.format(callTextPattern, "400-000-0000");
            tvCall.setText(callText);
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.findViewById(R.id.ll_call).setOnClickListener(v -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // presses call and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                dialog.dismiss();
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCallConfirm(Activity activity, String text) {
        if (TextUtils.isEmpty(text)) {
            text = "您即将拨打客服电话400-000-0000";
        }
        try {
            String finalText = text;
            ConfirmDialog.create(activity, true).setMessage(finalText).setOnConfirm(() -> showCallDialog(activity)).show(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
