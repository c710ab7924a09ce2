/*
 * A menu screen: each of three entries starts another follow-up activity, and the title bar's left
 * button closes it. Nothing is loaded here.
 */
package com.bridavo.doctor.ui.followup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ext.setOnClick
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowMainBinding
import com.bridavo.doctor.ui.followup.patient.FollowPatientGroupActivity
import com.bridavo.doctor.ui.followup.plan.FollowPlanListActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateListActivity

/** 随访记录: the follow-up screens that the Mine menu leads to (plans, sending a plan to chosen patients, templates). */
class FollowMainActivity : BaseVBActivity<ActivityFollowMainBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.apply {
            // One listener serves all three views, and the when picks the target by comparing the
            // clicked view with each.
            setOnClick(tvPlanList, tvStartFollow, tvTemplateList) {
                when (it) {
                    // this@FollowMainActivity is needed because inside binding.apply, this is the
                    // binding.
                    tvPlanList -> FollowPlanListActivity.start(this@FollowMainActivity)
                    tvStartFollow -> FollowPatientGroupActivity.start(this@FollowMainActivity)
                    tvTemplateList -> FollowPlanTemplateListActivity.start(this@FollowMainActivity)
                }
            }
        }
    }

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, FollowMainActivity::class.java))
        }
    }
}
