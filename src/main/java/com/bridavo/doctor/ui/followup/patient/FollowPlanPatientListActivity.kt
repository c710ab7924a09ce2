/*
 * Shows the patients of the follow-up info currently held by FollowInfoStore and lets the user go
 * back to group selection to choose them again. Reselect opens FollowPatientGroupActivity with
 * isReselect set to true, so that screen leaves SendPlanHolder's source in place when it closes.
 */
package com.bridavo.doctor.ui.followup.patient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowPlanPatientListBinding
import com.bridavo.doctor.ui.followup.adapter.FollowPatientListAdapter
import lib.doctor.app.data.follow.FollowInfoStore
import app.ext.clickWithThrottle

class FollowPlanPatientListActivity : BaseVBActivity<ActivityFollowPlanPatientListBinding>() {

    private val patientAdapter by lazy { FollowPatientListAdapter() }

    override fun setupListeners() {
        super.setupListeners()

        val vb = binding
        clickWithThrottle(vb.tvReselect) {
            when (it) {
                vb.tvReselect -> {
                    FollowPatientGroupActivity.start(this, true)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBarView.setOnLeftBtnClickListener { finish() }
            rvList.adapter = patientAdapter
        }
        val info = FollowInfoStore.currentFollowInfo()
        // The list is read once, here in initView. When no follow info is stored, null is passed
        // to the adapter. Returning from a reselection does not reload it.
        patientAdapter.setNewData(info?.patientList)
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, FollowPlanPatientListActivity::class.java))
        }
    }
}
