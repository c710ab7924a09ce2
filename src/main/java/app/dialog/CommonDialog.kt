package app.dialog

/**
 * A two-button dialog on the top activity: confirm runs [show]'s onConfirm, cancel its onCancel.
 */
class CommonDialog {
    companion object {
        fun show(
            title: String?, message: String?, cancelText: String?, confirmText: String?,
            onConfirm: Runnable?, onCancel: Runnable?, cancelable: Boolean
        ) = DialogHelper.showConfirm(null, title, message, cancelable, confirmText, cancelText, onCancel, onConfirm)
    }
}
