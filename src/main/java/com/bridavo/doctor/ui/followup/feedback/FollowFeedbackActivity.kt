package com.bridavo.doctor.ui.followup.feedback

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowFeedbackActivity : TitledPageActivity("随访反馈") {
    companion object {
        fun start(activity: Activity?, taskName: String?) = open(activity, FollowFeedbackActivity::class.java, "taskName" to taskName)
    }
}
