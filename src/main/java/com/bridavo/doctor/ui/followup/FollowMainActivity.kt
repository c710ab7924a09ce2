package com.bridavo.doctor.ui.followup

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 随访记录 (known only by name: its title). */
class FollowMainActivity : TitleOnlyActivity("随访记录") {
    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, FollowMainActivity::class.java))
        }
    }
}
