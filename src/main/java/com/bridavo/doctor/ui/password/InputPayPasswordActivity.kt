package com.bridavo.doctor.ui.password

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 输入密码 (known only by name: its title). */
class InputPayPasswordActivity : TitleOnlyActivity("输入密码") {
    companion object {
        fun start(activity: Activity?, type: String) {
            activity?.startActivity(Intent(activity, InputPayPasswordActivity::class.java).putExtra("type", type))
        }
    }
}
