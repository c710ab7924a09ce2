/*
 * A one-action popup: tapping tv_cancel_manger closes it and then runs onCancelManager.
 */
package com.bridavo.doctor.ui.consultation.dialog

import android.content.Context
import com.example.sodoctor.R
import com.lxj.xpopup.core.CenterPopupView

/** Shown at a manager's row: its one action cancels that member's manager rights. */
class MangerCancelPopupView(context: Context, private val onCancelManager: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_manger_cancel

    override fun onCreate() {
        super.onCreate()
        findViewById<android.view.View>(R.id.tv_cancel_manger).setOnClickListener {
            // dismiss runs first, so the callback runs while the popup is already closing; the
            // popup itself changes no data.
            dismiss()
            onCancelManager()
        }
    }
}
