package com.bridavo.doctor.ui.followup.article

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowArticlesActivity : TitledPageActivity("宣教文章") {
    companion object {
        fun start(activity: Activity?, taskName: String?) = open(activity, FollowArticlesActivity::class.java, "taskName" to taskName)
    }
}
