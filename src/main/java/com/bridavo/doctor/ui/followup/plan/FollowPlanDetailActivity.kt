/*
 * Shows one follow-up plan's details. It reads the plan id from the intent, fetches the plan,
 * fills the patient fields and passes the plan's template data to an embedded FollowRepo fragment.
 * Only after the plan arrives does it fetch the patient's chat group, using the plan's userId and
 * patientId. A returned group is kept in `group`, the enter-room button is shown, and tapping it
 * opens TXChatActivity for that group.
 */
package com.bridavo.doctor.ui.followup.plan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ext.clicks
import app.doctor.base.ui.followup.template.FollowRepo
import app.recipe.viewmodel2.FollowUpViewModel
import com.example.sodoctor.R
import com.bridavo.doctor.bean.followup.FollowGetGroupBean
import com.bridavo.doctor.bean.followup.FollowupTemplateDetailBean
import com.bridavo.doctor.bean.followup.PlanDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowPlanDetailBinding
import com.bridavo.doctor.ui.msg.TXChatActivity

class FollowPlanDetailActivity : BaseVBActivity<ActivityFollowPlanDetailBinding>() {
    private val viewModel: FollowUpViewModel by viewModels()
    /**
     * Null when start was called without a plan id; the null is passed to fetchPlan unchanged.
     */
    private val planId: String? by lazy { intent.getStringExtra("planId") }
    private val followRepo: FollowRepo by lazy { FollowRepo.create(true) }
    /**
     * Set only by loadGroup; until then the enter-room click does nothing.
     */
    private var group: FollowGetGroupBean? = null

    override fun setupListeners() {
        super.setupListeners()
        clicks(binding.tvEnterRoom) {
            if (it == binding.tvEnterRoom) {
                if (group != null) {
                    TXChatActivity.start(this, group!!.orderNo, group!!.groupId, false)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // The same lazily created FollowRepo instance is placed here and later given the template
        // detail in loadPlan.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, followRepo)
            .commit()
        loadPlan()
    }

    private fun loadPlan() {
        showLoading()
        // A result that is not a PlanDetailBean, including null, only hides the loading indicator
        // and leaves every field unchanged.
        viewModel.fetchPlan(planId).observe(this) { plan ->
            hideLoading()
            (plan as? PlanDetailBean)?.let {
                // A null age becomes an empty string, so "Li M" with age 30 shows "Li M 30岁" and
                // with no age shows "Li M 岁".
                binding.tvPatientName.text = "${it.patientName} ${it.patientSex} ${it.patientAge ?: ""}岁"
                binding.tvPatientPhone.text = it.patientPhone
                binding.tvBelongOrg.text = it.orgName
                binding.tvLastTime.text = it.patientLastTime

                val templateDetail = FollowupTemplateDetailBean(
                    planName = it.planName,
                    videoUrl = it.videoUrl,
                    videoDuration = it.videoDuration,
                    remark = it.remark,
                    task = it.task
                )
                followRepo.setTemplateDetail(templateDetail)
                // The group fetch is chained here because it needs the user and patient ids from
                // the loaded plan.
                loadGroup(it.userId, it.patientId)
            }
        }
    }

    private fun loadGroup(userId: String?, patientId: String?) {
        viewModel.fetchGroup(userId, patientId).observe(this) { fetchedGroup ->
            (fetchedGroup as? FollowGetGroupBean)?.let {
                group = it
                // The button is shown only once a group has arrived, and nothing here hides it
                // again.
                binding.tvEnterRoom.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun start(activity: Activity?, planId: String?) {
            activity?.let {
                val intent = Intent(it, FollowPlanDetailActivity::class.java)
                // The extra is omitted for a null id, so getStringExtra later returns null.
                if (planId != null) {
                    intent.putExtra("planId", planId)
                }
                it.startActivity(intent)
            }
        }
    }
}
