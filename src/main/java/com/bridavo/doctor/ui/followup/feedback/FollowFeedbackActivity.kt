/*
 * Feedback picker: pages come from getFeedbackList, and each FeedbackListBean becomes an item of
 * type feedback with its id and title, while other elements are dropped. start passes the taskName
 * that the chosen item is for.
 */
package com.bridavo.doctor.ui.followup.feedback

import android.app.Activity
import com.bridavo.doctor.bean.followup.FeedbackListBean
import com.bridavo.doctor.databinding.ActivityFollowProjectChoiceBinding
import com.bridavo.doctor.ui.followup.FollowProjectChoiceActivity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowFeedbackActivity : FollowProjectChoiceActivity<ActivityFollowProjectChoiceBinding>("随访反馈", "feedback") {
    override fun load(page: Int) = viewModel.getFeedbackList(page)

    override fun toProject(item: Any) = (item as? FeedbackListBean)?.let { it.id to it.title }

    companion object {
        fun start(activity: Activity?, taskName: String?) = TitledPageActivity.open(activity, FollowFeedbackActivity::class.java, "taskName" to taskName)
    }
}
