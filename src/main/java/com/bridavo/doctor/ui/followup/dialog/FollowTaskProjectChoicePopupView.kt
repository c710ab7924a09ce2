/*
 * Bottom sheet of four item kinds. A tap closes it and hands onChoice a FollowupProjectBean
 * holding only the type key and the tapped label's text as its name.
 */
package com.bridavo.doctor.ui.followup.dialog

import android.content.Context
import android.widget.TextView
import com.bridavo.doctor.bean.followup.FollowupProjectBean
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView

/** Bottom sheet choosing the kind of task item to add: review, article, feedback or care reminder. */
class FollowTaskProjectChoicePopupView(
    context: Context,
    private val onChoice: (FollowupProjectBean) -> Unit,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_follow_task_project_choice

    override fun onCreate() {
        super.onCreate()
        mapOf(R.id.tv_review to "review", R.id.tv_article to "article", R.id.tv_feedback to "feedback", R.id.tv_care to "care")
            .forEach { (id, type) ->
                val view = findViewById<TextView>(id)
                view.setOnClickListener {
                    dismiss()
                    // Only type and name are set; the bean has no id at this point.
                    onChoice(FollowupProjectBean(type = type, name = view.text.toString()))
                }
            }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
