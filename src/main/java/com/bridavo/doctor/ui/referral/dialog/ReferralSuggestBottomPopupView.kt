/*
 * Bottom sheet that lists referral suggestions as tappable rows. onCreate loads the list in the
 * host's lifecycle scope and appends a fixed "其他" row. show builds one row per suggestion, and a
 * tap closes the sheet before handing that suggestion to the listener.
 */
package com.bridavo.doctor.ui.referral.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.ApiClient
import app.base.doctorApi
import com.bridavo.doctor.bean.referral.ReferralSuggestionBean
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.launch

/**
 * The organization's referral suggestions, and "其他" (id -1) for a suggestion of one's own; the
 * choice goes to [listener].
 */
class ReferralSuggestBottomPopupView(context: Context, private val listener: OnConfirmListener) : BottomPopupView(context) {

    interface OnConfirmListener {
        fun onConfirm(suggestion: ReferralSuggestionBean)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_referral_suggest

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            val map = hashMapOf<String, Any?>("page" to 1, "pageSize" to 100)
            // Only the first 100 suggestions are fetched. A failed call or a missing list gives an
            // empty list, so "其他" is still offered.
            val list = ApiClient.safeCall(null, { doctorApi().getReferralSuggestionPage(map) })?.data?.list.orEmpty()
            show(list + ReferralSuggestionBean(-1, "其他"))
        }
    }

    private fun show(suggestions: List<ReferralSuggestionBean>) {
        val box = findViewById<LinearLayout>(R.id.ll_suggestions)
        // Rows are rebuilt from scratch, so a second call does not duplicate them.
        box.removeAllViews()
        suggestions.forEach { bean ->
            val item = LayoutInflater.from(context).inflate(R.layout.item_pay_method, box, false) as TextView
            item.text = bean.suggestion
            item.setOnClickListener {
                // Dismissing first means the listener runs with the sheet already closing.
                dismiss()
                listener.onConfirm(bean)
            }
            box.addView(item)
        }
    }
}
