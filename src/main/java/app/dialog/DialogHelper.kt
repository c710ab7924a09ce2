/*
 * Builds AlertDialogs in two layers. build makes a builder with title, message, cancelability and
 * a confirm button on the given or top activity, and returns null when there is none, so every
 * caller then returns null and shows nothing. showTip and showConfirm show that builder directly,
 * and showConfirm adds a cancel button first. The Kotlin forms go through dialog, which also drops
 * empty texts, can add a tick box that gates confirm, and can centre the message. Each AlertDialog
 * button closes the dialog after running its action.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils

/**
 * Shows the app's simple message dialogs on the given context, or on the top activity when none
 * is given. Blank button texts fall back to the defaults ("确定", "取消"). In the Kotlin forms the
 * trailing lambda is the confirm action.
 */
class DialogHelper {
    companion object {

        /**
         * Only a confirm button; returns the shown dialog, or null when no context was found.
         */
        fun showTip(
            context: Context? = null, title: String? = null, content: String? = null,
            cancelable: Boolean = true, confirmText: String? = null, onConfirm: Runnable? = null
        ) = build(context, title, content, cancelable, confirmText, onConfirm)?.show()

        /**
         * Same builder as showTip plus a negative button; with onCancel null, cancel only closes
         * the dialog.
         */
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
            // Looks for a context in order: the given one, then the top activity, then gives up
            // with null so that no dialog is built. Falling back to the top activity lets callers
            // that hold no view still show dialogs.
            val ctx = context ?: ActivityUtils.getTopActivity() ?: return null
            // A null title or message leaves that part out, and the confirm click runs onConfirm
            // if there is one.
            return AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(if (confirmText.isNullOrBlank()) "确定" else confirmText) { _, _ -> onConfirm?.run() }
        }

        /**
         * The common form behind the Kotlin helpers: confirm (and cancel, unless [singleButton])
         * buttons; an empty title or content is left out. With [checkBoxText] the confirm button
         * stays disabled until that box is ticked. [centerContent] centres the message text.
         */
        private fun dialog(
            title: String?, content: String?, cancelable: Boolean, confirmText: String?, cancelText: String?,
            singleButton: Boolean, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)? = null,
            checkBoxText: String? = null, centerContent: Boolean = false
        ): AlertDialog? {
            // Empty strings become null here, so no empty title bar or message area is shown; a
            // blank but non-empty text such as " " still shows.
            val builder = build(null, title?.ifEmpty { null }, content?.ifEmpty { null }, cancelable, confirmText,
                onConfirm?.let { Runnable(it) }) ?: return null
            // Skipped for single-button dialogs; the cancel lambda runs before the dialog closes.
            if (!singleButton) builder.setNegativeButton(if (cancelText.isNullOrBlank()) "取消" else cancelText) { _, _ -> onCancel?.invoke() }
            var box: CheckBox? = null
            // The tick-box text replaces the message: setMessage(null) clears the content set in
            // build, and the box becomes the dialog's view.
            if (checkBoxText != null) {
                builder.setMessage(null)
                // Padding is given in pixels, so its size on screen varies with screen density.
                box = CheckBox(builder.context).apply { text = checkBoxText; setPadding(40, 20, 40, 20) }
                builder.setView(box)
            }
            // Shown before touching the button, since an AlertDialog creates its buttons only when
            // shown; getButton returns null before this.
            val shown = builder.show()
            box?.let { b ->
                val confirm = shown.getButton(DialogInterface.BUTTON_POSITIVE)
                // Confirm starts disabled and then follows the box: ticking enables it and
                // unticking disables it again.
                confirm.isEnabled = false
                b.setOnCheckedChangeListener { _, checked -> confirm.isEnabled = checked }
            }
            // The message view exists only after show; if it is not found, the safe call leaves
            // everything unchanged.
            if (centerContent) shown.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
            return shown
        }

        /**
         * Confirm/cancel dialog. [showCheckBox]: [content] becomes a box that must be ticked before
         * confirming; [showContent] false leaves [content] out; [isHideCancel] drops the cancel
         * button. Every confirm lambda given ([confirmCallBack], [confirmListener], [onConfirm]) runs
         * on confirm, every cancel one ([cancelListener], [onCancel]) on cancel.
         */
        fun showConfirmDialog(
            title: String?, content: String? = null, cancelable: Boolean = true, confirmText: String? = null,
            cancelText: String? = null, isCenter: Boolean = true, showCheckBox: Boolean = false,
            showContent: Boolean = true, isHideCancel: Boolean = false, confirmCallBack: (() -> Unit)? = null,
            confirmListener: (() -> Unit)? = null, cancelListener: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null
        ) = dialog(
            title, if (showContent && !showCheckBox) content else null, cancelable, confirmText, cancelText, isHideCancel,
            { confirmCallBack?.invoke(); confirmListener?.invoke(); onConfirm?.invoke() },
            { cancelListener?.invoke(); onCancel?.invoke() },
            checkBoxText = if (showCheckBox) content else null, centerContent = isCenter
        )

        /** A notice with one button, or two when not [showSingleButton]. */
        fun showAlertDialog(
            title: String?, content: String? = null, cancelable: Boolean = true,
            showSingleButton: Boolean = false, confirmText: String? = null, confirmCallBack: (() -> Unit)? = null
        ) = dialog(title, content, cancelable, confirmText, null, showSingleButton, confirmCallBack)

        /** A notice with only the confirm button, unless [singleButton] is false. */
        fun showTipDialog(
            title: String?, content: String? = null, cancelable: Boolean = true, confirmText: String? = null,
            singleButton: Boolean = true, onConfirm: (() -> Unit)? = null
        ) = dialog(title, content, cancelable, confirmText, null, singleButton, onConfirm)

        /**
         * Always cancelable and single-button; otherwise the same as the wider showTipDialog.
         */
        fun showTipDialog(title: String?, content: String?, confirmText: String?, onConfirm: (() -> Unit)? = null) =
            dialog(title, content, true, confirmText, null, true, onConfirm)

        /** A message; with an [onConfirm] it also gets a cancel button, as the action is a choice. */
        fun show(
            title: String?, content: String? = null, cancelable: Boolean = true, confirmText: String? = null,
            onConfirm: (() -> Unit)? = null
        ) = dialog(title, content, cancelable, confirmText, null, onConfirm == null, onConfirm)

        /** A message with only the confirm button. */
        fun showMessage(title: String?, content: String? = null, confirmText: String? = null, onConfirm: (() -> Unit)? = null) =
            dialog(title, content, true, confirmText, null, true, onConfirm)

        /**
         * Chosen over the Context form when the first argument is a String; unlike that form, it
         * drops empty texts.
         */
        fun showTip(title: String?, content: String? = null, cancelable: Boolean = true, confirmText: String? = null, onConfirm: (() -> Unit)? = null) =
            dialog(title, content, cancelable, confirmText, null, true, onConfirm)

        /** Confirm/cancel on [content] (the question), titled [title]. */
        fun showConfirm(
            content: String?, title: String? = null, confirmText: String? = null, cancelText: String? = null,
            cancelable: Boolean = true, onCancel: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null
        ) = dialog(title, content, cancelable, confirmText, cancelText, false, onConfirm, onCancel)
    }
}
