/*
 * Opens the follow-up template detail screen, passing the plan id as the "planId" extra.
 */
package com.bridavo.doctor.ui.followup.template

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowPlanTemplateDetailActivity : TitledPageActivity("随访模板详情") {
    companion object {
        fun start(activity: Activity?, planId: Int?) = open(activity, FollowPlanTemplateDetailActivity::class.java, "planId" to planId)
    }
}
