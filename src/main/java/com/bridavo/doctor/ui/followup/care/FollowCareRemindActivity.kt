/*
 * Care reminder picker that hides reminders already chosen. start joins their ids with commas into
 * the chosenIds extra, and toProject drops any reminder whose id is in that list.
 */
package com.bridavo.doctor.ui.followup.care

import android.app.Activity
import com.bridavo.doctor.bean.followup.FollowCareListBean
import com.bridavo.doctor.bean.followup.FollowupProjectBean
import com.bridavo.doctor.databinding.ActivityFollowProjectChoiceBinding
import com.bridavo.doctor.ui.followup.FollowProjectChoiceActivity
import com.bridavo.doctor.ui.followup.TitledPageActivity

/** 关怀提醒: the care reminders not yet chosen in the template's tasks (the chosenIds extra). */
class FollowCareRemindActivity : FollowProjectChoiceActivity<ActivityFollowProjectChoiceBinding>("关怀提醒", "care") {
    /**
     * For example, chosen ids 3 and 7 travel as "3,7" and split back into "3" and "7".
     */
    private val chosen by lazy { intent.getStringExtra("chosenIds").orEmpty().split(",") }

    override fun load(page: Int) = viewModel.getCareRemindList(page)

    /**
     * Ids are compared as strings on both sides.
     */
    override fun toProject(item: Any) = (item as? FollowCareListBean)?.takeIf { it.id.toString() !in chosen }?.let { it.id to it.content }

    companion object {
        fun start(activity: Activity?, taskName: String?, chosen: List<FollowupProjectBean>?) = TitledPageActivity.open(activity, FollowCareRemindActivity::class.java, "taskName" to taskName, "chosenIds" to chosen.orEmpty().joinToString(",") { it.id.toString() })
    }
}
