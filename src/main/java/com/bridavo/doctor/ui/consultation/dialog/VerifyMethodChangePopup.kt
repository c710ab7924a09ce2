/*
 * Bottom sheet offering three join rules; tapping one closes the sheet and hands its number to
 * onChoose, while cancel closes it without calling onChoose.
 */
package com.bridavo.doctor.ui.consultation.dialog

import android.content.Context
import android.widget.TextView
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView

/** Chooses how doctors join the room: 1 anyone, 2 no one, 3 after verification. */
class VerifyMethodChangePopup(context: Context, private val onChoose: (Int) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_verify_method_change

    override fun onCreate() {
        super.onCreate()
        listOf(R.id.tv_verify_free to 1, R.id.tv_verify_forbid to 2, R.id.tv_verify_need to 3).forEach { (id, type) ->
            findViewById<TextView>(id).setOnClickListener {
                // The sheet is dismissed before the callback runs, so the callback starts with the
                // sheet already closing.
                dismiss()
                onChoose(type)
            }
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
