package com.bridavo.doctor.ui.fastrecipe

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 扫码支付 (known only by name: its title). */
class QrCodeShowActivity : TitleOnlyActivity("扫码支付") {
    companion object Launcher {
        fun start(activity: Activity?, moid: String?) {
            activity?.startActivity(Intent(activity, QrCodeShowActivity::class.java).putExtra("moid", moid))
        }
    }
}
