package com.bridavo.doctor.ui.followup.review

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowReviewChoiceActivity : TitledPageActivity("复查项目") {
    companion object {
        fun start(activity: Activity?, taskName: String?) = open(activity, FollowReviewChoiceActivity::class.java, "taskName" to taskName)
    }
}
