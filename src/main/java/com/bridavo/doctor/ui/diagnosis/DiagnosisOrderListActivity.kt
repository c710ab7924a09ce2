package com.bridavo.doctor.ui.diagnosis

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 问诊订单 (known only by name: its title). */
class DiagnosisOrderListActivity : TitleOnlyActivity("问诊订单") {
    companion object {
        fun start(activity: Activity?, type: Int) {
            activity?.startActivity(Intent(activity, DiagnosisOrderListActivity::class.java).putExtra("type", type))
        }
    }
}
