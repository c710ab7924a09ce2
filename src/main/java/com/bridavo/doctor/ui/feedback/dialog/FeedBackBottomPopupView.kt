/*
 * Sends the typed text as a feedback entry through doctorApi and closes the sheet on success. An
 * empty entry is refused with a toast.
 */
package com.bridavo.doctor.ui.feedback.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.ApiClient
import app.base.doctorApi
import app.common.ToastHelper
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.launch

/**
 * "Not found?": the doctor names the drug that the search lacks and sends it as feedback.
 */
class FeedBackBottomPopupView(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_feed_back_bottom

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_content)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                ToastHelper.showToast("请输入您需要的药品名称")
                return@setOnClickListener
            }
            (context as? LifecycleOwner)?.lifecycleScope?.launch {
                // Every entry sent from here uses mold 1.
                val map = hashMapOf<String, Any?>("mold" to 1, "description" to content)
                // Only a non-null result counts as success; otherwise the sheet stays open and the
                // text is kept.
                if (ApiClient.safeCall(null, { doctorApi().addFeedback(map) }) != null) {
                    ToastHelper.showToast("反馈成功")
                    dismiss()
                }
            }
        }
    }
}
