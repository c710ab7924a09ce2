/*
 * Picks a review item for a follow-up task through the shared choice screen, which calls load for
 * each page and toProject for the chosen row.
 */
package com.bridavo.doctor.ui.followup.review

import android.app.Activity
import com.bridavo.doctor.bean.followup.ReviewListBean
import com.bridavo.doctor.databinding.ActivityFollowProjectChoiceBinding
import com.bridavo.doctor.ui.followup.FollowProjectChoiceActivity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowReviewChoiceActivity : FollowProjectChoiceActivity<ActivityFollowProjectChoiceBinding>("复查项目", "review") {
    override fun load(page: Int) = viewModel.getReviewList(page)

    /**
     * Rows of another type give null.
     */
    override fun toProject(item: Any) = (item as? ReviewListBean)?.let { it.id to it.name }

    companion object {
        fun start(activity: Activity?, taskName: String?) = TitledPageActivity.open(activity, FollowReviewChoiceActivity::class.java, "taskName" to taskName)
    }
}
