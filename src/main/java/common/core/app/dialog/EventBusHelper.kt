/*
 * A small builder over DialogHelper. create fixes the context and whether the dialog can be
 * cancelled. The chained calls store the title, the message and the confirm action, and show opens
 * either a tip or a confirm dialog.
 */
package common.core.app.dialog

import android.content.Context
import app.dialog.DialogHelper

/** A confirm dialog put together step by step: its title, its message, what confirming does. */
class EventBusHelper private constructor(private val context: Context, private val cancelable: Boolean) {
    private var title: String? = null
    private var message: String? = null
    private var onConfirm: (() -> Unit)? = null

    fun title(title: String?) = apply { this.title = title }

    fun message(message: String?) = apply { this.message = message }

    fun onConfirm(action: () -> Unit) = apply { onConfirm = action }

    /** Shows it; with [hideCancel] it has only the confirm button. */
    fun show(hideCancel: Boolean) = if (hideCancel) DialogHelper.showTip(context, title, message, cancelable, null) { onConfirm?.invoke() }
    else DialogHelper.showConfirm(context, title, message, cancelable, null, null, null) { onConfirm?.invoke() }

    companion object {
        fun create(context: Context, cancelable: Boolean) = EventBusHelper(context, cancelable)
    }
}
