/*
 * Inflates popup_assistant_notice_bind and wires its two buttons in onCreate.
 */
package com.bridavo.doctor.ui.main.dialog

import android.content.Context
import android.widget.TextView
import com.example.sodoctor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells the doctor about binding a medical assistant ([msg], or the default notice); confirm runs
 * [onConfirm], both buttons close it.
 */
class AssistantNoticeBindPopupView(context: Context, private val msg: String? = null, private val onConfirm: () -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_assistant_notice_bind

    override fun onCreate() {
        super.onCreate()
        // A null or blank msg keeps the layout's own text.
        if (!msg.isNullOrBlank()) findViewById<TextView>(R.id.tv_content).text = msg
        // Cancel only closes the popup; onConfirm never runs from it.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
