package com.bridavo.doctor.ui.ai

import android.content.Context
import android.widget.TextView
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * The AI assistance panel of the prescription screen (known only by its name and its caller: it
 * shows its layout and title; [onResult] takes a suggestion to apply).
 */
class AIAuxiliaryPopupView(context: Context, private val onResult: (String) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_ai_auxiliary

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
