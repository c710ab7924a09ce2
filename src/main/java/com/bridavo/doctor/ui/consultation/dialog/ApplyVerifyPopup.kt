/*
 * Collects a verification message and hands the trimmed text to onConfirm; cancel closes without
 * calling it.
 */
package com.bridavo.doctor.ui.consultation.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.example.sodoctor.R
import com.lxj.xpopup.core.CenterPopupView

/** Asks for the verification message that goes with an invitation; confirm passes it on. */
class ApplyVerifyPopup(context: Context, private val onConfirm: (String) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_apply_verify

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_verify_msg)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            // Whitespace-only text reaches onConfirm as an empty string; the popup is dismissed
            // before the callback runs.
            onConfirm(input.text.toString().trim())
        }
    }
}
