/*
 * Every showing starts from a blank state and makes a new chat request. The panel's state is just
 * answer plus the enabled flag of the apply button, which stays off until a complete, non-blank
 * answer arrives. Close dismisses without calling onResult.
 */
package com.bridavo.doctor.ui.ai

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bridavo.doctor.bean.ai.CozeOutBean
import com.bridavo.doctor.bean.ai.CozeOutCompleteBean
import com.bridavo.doctor.ui.emr.fragment.EmrFragment
import com.bridavo.doctor.viewmodel.CozeAIViewModel
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * The AI assistance panel of the prescription screen: the record's chief complaint and histories go
 * to the assistant (CozeAIViewModel.cozeChat), its answer shows as it streams, and 采用 hands the
 * completed answer to [onResult].
 */
class AIAuxiliaryPopupView(context: Context, private val onResult: (String) -> Unit) : BottomPopupView(context) {

    /**
     * Requires the popup to be built with a FragmentActivity context; the cast runs on every
     * access, so any other context throws ClassCastException in onShow.
     */
    private val activity get() = context as FragmentActivity
    private val tvContent by lazy { findViewById<TextView>(R.id.tv_content) }
    private val tvApply by lazy { findViewById<TextView>(R.id.tv_apply) }
    /**
     * The text that apply hands to onResult; it is reset to empty on every show.
     */
    private var answer = ""

    override fun getImplLayoutId(): Int = R.layout.popup_ai_auxiliary

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        tvApply.setOnClickListener {
            onResult(answer)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        answer = ""
        tvContent.text = ""
        tvApply.isEnabled = false
        // With no EmrFragment among the activity's fragments, the question falls back to an empty
        // string rather than null.
        val question = activity.supportFragmentManager.fragments.filterIsInstance<EmrFragment>().firstOrNull()?.aiQuestion().orEmpty()
        // Partial events append their content as it arrives, and a complete event of type answer
        // then replaces the whole text. For example, chunks A and B followed by a complete AB
        // leave AB on screen, not ABAB.
        ViewModelProvider(activity)[CozeAIViewModel::class.java].cozeChat(question).observe(activity) { event ->
            (event as? CozeOutBean)?.content?.let { tvContent.append(it) }
            (event as? CozeOutCompleteBean)?.takeIf { it.type == "answer" && !it.content.isNullOrBlank() }?.let {
                answer = it.content.orEmpty()
                tvContent.text = answer
                tvApply.isEnabled = true
            }
        }
    }
}
