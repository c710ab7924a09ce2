package com.bridavo.doctor.ui.followup.patient

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity
import com.bridavo.doctor.bean.followup.FollowInfoBean
import common.app.core.follow.plan.SendPlanHolder
import lib.doctor.app.data.follow.FollowInfoStore

class FollowSearchPatientActivity : TitledPageActivity("搜索患者") {
    companion object {
        fun start(activity: Activity?, followInfo: FollowInfoBean, isReselect: Boolean) = open(activity, FollowSearchPatientActivity::class.java, "isReselect" to isReselect).also {
            FollowInfoStore.save(followInfo)
            SendPlanHolder.setPlanA(followInfo)
        }
    }
}
