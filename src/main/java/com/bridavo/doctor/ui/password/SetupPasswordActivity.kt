package com.bridavo.doctor.ui.password

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 设置密码 (known only by name: its title). */
class SetupPasswordActivity : TitleOnlyActivity("设置密码") {
    companion object {
        fun start(activity: Activity?, isFirst: Boolean, type: String) {
            activity?.startActivity(Intent(activity, SetupPasswordActivity::class.java).putExtra("isFirst", isFirst).putExtra("type", type))
        }
    }
}
