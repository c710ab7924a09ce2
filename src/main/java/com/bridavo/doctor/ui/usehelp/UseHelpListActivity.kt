package com.bridavo.doctor.ui.usehelp

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 使用帮助 (known only by name: its title). */
class UseHelpListActivity : TitleOnlyActivity("使用帮助") {
    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, UseHelpListActivity::class.java))
        }
    }
}
