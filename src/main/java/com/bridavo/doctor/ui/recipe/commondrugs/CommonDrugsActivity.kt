package com.bridavo.doctor.ui.recipe.commondrugs

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 常用药 (known only by name: its title). */
class CommonDrugsActivity : TitleOnlyActivity("常用药") {
    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, CommonDrugsActivity::class.java))
        }
    }
}
