package com.bridavo.doctor.ui.followup.plan

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowSendPlanActivity : TitledPageActivity("发送随访计划") {
    companion object {
        fun start(activity: Activity?, planId: Int?) = open(activity, FollowSendPlanActivity::class.java, "planId" to planId)
    }
}
