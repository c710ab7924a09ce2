package com.bridavo.doctor.ui.referral

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 服务项目 (known only by name: its title). */
class RecipeProjectActivity : TitleOnlyActivity("服务项目") {
    companion object {
        fun start(activity: Activity?, patientId: String?, type: Int) {
            activity?.startActivity(Intent(activity, RecipeProjectActivity::class.java).putExtra("patientId", patientId).putExtra("type", type))
        }
    }
}
