/*
 * A centered popup that only shows the fee text it was given, set into its content view when the
 * popup is created.
 */
package com.bridavo.doctor.ui.recipe.dialog

import android.content.Context
import android.widget.TextView
import com.example.sodoctor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The breakdown of a prescription's fees ([content]), shown by the fee's info icon.
 */
class AuditServiceFeeTipPopupView(context: Context, private val content: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_audit_service_fee_tip

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_content).text = content
    }
}
