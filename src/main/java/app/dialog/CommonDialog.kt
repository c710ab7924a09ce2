/*
 * Gives callers static-style entry points that forward to DialogHelper. show goes to its Runnable
 * confirm form on the top activity, and the others go to its Kotlin forms, which build the dialog
 * themselves. Each returns whatever the DialogHelper call returns, which is null when no activity
 * can host the dialog. The parameter orders differ from DialogHelper's, so each call reorders its
 * arguments.
 */
package app.dialog

/**
 * Dialogs on the top activity. [show]: confirm runs its onConfirm, cancel its onCancel. In the
 * other forms the first argument is the message and the trailing lambda the confirm action.
 */
class CommonDialog {
    companion object {
        /**
         * Passes null as the context so the top activity hosts the dialog, and reorders the
         * arguments: DialogHelper takes confirm text before cancel text and onCancel before
         * onConfirm.
         */
        fun show(
            title: String?, message: String?, cancelText: String?, confirmText: String?,
            onConfirm: Runnable?, onCancel: Runnable?, cancelable: Boolean
        ) = DialogHelper.showConfirm(null, title, message, cancelable, confirmText, cancelText, onCancel, onConfirm)

        /** Only a confirm button. */
        fun showSingleConfirm(message: String?, title: String? = null, cancelable: Boolean = true, confirmText: String? = null, onConfirm: (() -> Unit)? = null) =
            DialogHelper.showTipDialog(title, message, cancelable, confirmText, true, onConfirm)

        /** Only a confirm button. */
        fun showTip(message: String?, title: String? = null, cancelable: Boolean = true, confirmText: String? = null, onConfirm: (() -> Unit)? = null) =
            DialogHelper.showTipDialog(title, message, cancelable, confirmText, true, onConfirm)

        /** Only a confirm button, which just closes it. */
        fun showMessage(message: String?, title: String? = null, confirmText: String? = null) =
            DialogHelper.showTipDialog(title, message, true, confirmText, true, null)

        /** Confirm and cancel. */
        fun showChoice(
            message: String?, title: String? = null, cancelable: Boolean = true, confirmText: String? = null,
            cancelText: String? = null, onCancel: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null
        ) = DialogHelper.showConfirm(message, title, confirmText, cancelText, cancelable, onCancel, onConfirm)

        /** Confirm and cancel. */
        fun showConfirm(message: String?, title: String? = null, cancelable: Boolean = true, onConfirm: (() -> Unit)? = null) =
            DialogHelper.showConfirm(message, title, null, null, cancelable, null, onConfirm)
    }
}
