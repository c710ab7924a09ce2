package com.bridavo.doctor.ui.followup.care

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity
import com.bridavo.doctor.bean.followup.FollowupProjectBean

class FollowCareRemindActivity : TitledPageActivity("关怀提醒") {
    companion object {
        fun start(activity: Activity?, taskName: String?, chosen: List<FollowupProjectBean>?) = open(activity, FollowCareRemindActivity::class.java, "taskName" to taskName, "chosenIds" to chosen.orEmpty().joinToString(",") { it.id.toString() })
    }
}
