/*
 * A centered popup that puts the given html text into its content view through
 * ViewUtils.setStyledText and closes only from its own close button.
 */
package com.bridavo.doctor.ui.recipe.dialog

import android.content.Context
import android.widget.TextView
import app.common.ViewUtils
import com.example.sodoctor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A drug's package insert ([html], as the server sends it), with a button that closes it.
 */
class InstructionsXiPopupView(context: Context, private val html: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_instructions_xi

    override fun onCreate() {
        super.onCreate()
        ViewUtils.setStyledText(findViewById(R.id.tv_content), html)
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
