/*
 * Static wrappers over DialogHelper for Java callers. One opens a single-button tip; the other two
 * open the same cancel-and-confirm dialog.
 */
package com.doctor.core.widget

import app.dialog.DialogHelper

/**
 * The Mine screen's prompts, shown on the top activity.
 */
object TipsDialog {

    /** One button ([confirmText], or the default). */
    @JvmStatic
    fun showAlert(title: String?, content: String?, confirmText: String?, onConfirm: () -> Unit) =
        DialogHelper.showTipDialog(title, content, confirmText, onConfirm)

    /** Cancel and confirm; [onConfirm] runs on confirm. */
    @JvmStatic
    fun showChoice(title: String?, content: String?, onConfirm: () -> Unit) =
        DialogHelper.showConfirmDialog(title, content, onConfirm = onConfirm)

    /**
     * Calls showChoice with the same arguments.
     */
    @JvmStatic
    fun showConfirm(title: String?, content: String?, onConfirm: () -> Unit) = showChoice(title, content, onConfirm)
}
