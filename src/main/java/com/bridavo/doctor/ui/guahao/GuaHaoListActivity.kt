package com.bridavo.doctor.ui.guahao

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 挂号排班 (known only by name: its title). */
class GuaHaoListActivity : TitleOnlyActivity("挂号排班") {
    companion object {
        fun start(activity: Activity?, type: Int) {
            activity?.startActivity(Intent(activity, GuaHaoListActivity::class.java).putExtra("type", type))
        }
    }
}
