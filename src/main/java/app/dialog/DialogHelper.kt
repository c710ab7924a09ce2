package app.dialog

import android.app.AlertDialog
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

/**
 * Shows the app's simple message dialogs on the given context, or on the top activity when none
 * is given. Blank button texts fall back to the defaults.
 */
class DialogHelper {
    companion object {

        fun showTip(
            context: Context? = null, title: String? = null, content: String? = null,
            cancelable: Boolean = true, confirmText: String? = null, onConfirm: Runnable? = null
        ) = build(context, title, content, cancelable, confirmText, onConfirm)?.show()

        fun showConfirm(
            context: Context? = null, title: String? = null, content: String? = null,
            cancelable: Boolean = true, confirmText: String? = null, cancelText: String? = null,
            onCancel: Runnable? = null, onConfirm: Runnable? = null
        ) = build(context, title, content, cancelable, confirmText, onConfirm)
            ?.setNegativeButton(if (cancelText.isNullOrBlank()) "取消" else cancelText) { _, _ -> onCancel?.run() }
            ?.show()

        private fun build(
            context: Context?, title: String?, content: String?, cancelable: Boolean,
            confirmText: String?, onConfirm: Runnable?
        ): AlertDialog.Builder? {
            val ctx = context ?: ActivityUtils.getTopActivity() ?: return null
            return AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(if (confirmText.isNullOrBlank()) "确定" else confirmText) { _, _ -> onConfirm?.run() }
        }
    }
}
