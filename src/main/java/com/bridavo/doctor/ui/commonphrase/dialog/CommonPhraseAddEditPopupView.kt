/*
 * Fills the dialog title with title and the field with content. Confirm passes the trimmed text to
 * onSave; cancel closes without calling it.
 */
package com.bridavo.doctor.ui.commonphrase.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.core.CenterPopupView

/** Adds or edits a common phrase under [title]: the text, then save passes it on (not when empty). */
class CommonPhraseAddEditPopupView(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val onSave: (String) -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_common_phrase_add_edit

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_content)
        findViewById<TextView>(R.id.tv_title).text = title
        input.setText(content)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Trimming first makes whitespace-only input, such as three spaces, count as empty:
            // the toast shows and the dialog stays open without calling onSave.
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入常用语内容")
                return@setOnClickListener
            }
            // The popup is dismissed before onSave runs, so the callback runs while the popup is
            // already closing.
            dismiss()
            onSave(text)
        }
    }
}
