/*
 * Collects a message and a confirm action through chained setters, then shows them through
 * DialogHelper's Runnable forms on the stored activity. Call the setters before show, since show
 * reads the fields at that moment.
 */
package app.dialog;

import android.app.Activity;

/**
 * A confirm dialog built step by step: create, set the message and the confirm action, show.
 */
public class ConfirmDialog {
    /**
     * Used as the dialog's context, so the dialog appears on this activity rather than on the top
     * one.
     */
    private final Activity activity;
    private final boolean cancelable;
    private String message;
    private Runnable onConfirm;

    private ConfirmDialog(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    public static ConfirmDialog create(Activity activity, boolean cancelable) {
        return new ConfirmDialog(activity, cancelable);
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    /**
     * @param singleButton true shows only the confirm button
     */
    public void show(boolean singleButton) {
        if (singleButton) {
            DialogHelper.Companion.showTip(activity, null, message, cancelable, null, onConfirm);
        } else {
            // The cancel text falls back to the default, and cancel only closes the dialog.
            DialogHelper.Companion.showConfirm(activity, null, message, cancelable, null, null, null, onConfirm);
        }
    }
}
