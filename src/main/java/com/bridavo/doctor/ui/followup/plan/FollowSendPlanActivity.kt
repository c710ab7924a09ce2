/*
 * Shows one follow-up template and its recipients, and sends the plan to them. initView puts the
 * FollowRepo fragment in place, listens for edited templates and loads the template of planId.
 * Every template that arrives goes through showPlan, which stores it in SendPlanHolder and shows
 * it in the fragment. The buttons open the recipient list, open the template editor with the
 * current template, or send. onResume refreshes the recipient names, since both other screens can
 * change them.
 */
package com.bridavo.doctor.ui.followup.plan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.doctor.base.ui.followup.template.FollowRepo
import app.ext.setOnClick
import app.recipe.viewmodel2.FollowUpViewModel
import com.bridavo.doctor.bean.event.follow.FollowTemplateEditSuccessEvent
import com.bridavo.doctor.bean.followup.FollowupTemplateDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowSendPlanBinding
import com.bridavo.doctor.ui.followup.patient.FollowPlanPatientListActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateAddActivity
import com.example.sodoctor.R
import common.app.core.follow.plan.SendPlanHolder
import org.greenrobot.eventbus.EventBus

/**
 * 发送随访计划: the template chosen (SendPlanHolder's plan, changed for this sending on the template
 * screen if wanted) and the patients it goes to (SendPlanHolder's recipients); sends it with sendFollowPlan.
 */
class FollowSendPlanActivity : BaseVBActivity<ActivityFollowSendPlanBinding>() {

    private val viewModel by viewModels<FollowUpViewModel>()

    /**
     * 0 when start got no id.
     */
    private val planId by lazy { intent.getIntExtra("planId", 0) }

    private val followRepo by lazy { FollowRepo.create(false) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, followRepo).commit()
        // An edited template replaces the shown one for this sending only.
        registerEventHandler { event ->
            if (event is FollowTemplateEditSuccessEvent) event.bean?.let { showPlan(it) }
        }
        showLoading()
        viewModel.getTemplateDetail(planId).observe(this) {
            hideLoading()
            if (it is FollowupTemplateDetailBean) showPlan(it)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.apply {
            setOnClick(arrayOf(tvPatients, tvChangePlan, tvSend)) {
                when (it) {
                    tvPatients -> FollowPlanPatientListActivity.start(this@FollowSendPlanActivity)
                    // Posted sticky so the editor, which opens after this post, still receives the
                    // template; with no template yet the tap does nothing.
                    tvChangePlan -> SendPlanHolder.getTemplate()?.let { plan ->
                        EventBus.getDefault().postSticky(plan)
                        FollowPlanTemplateAddActivity.start(this@FollowSendPlanActivity, planId, true)
                    }
                    tvSend -> send()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Names are joined with 、, so two patients read A、B; no patients leave the line empty.
        binding.tvPatients.text = SendPlanHolder.getFollowInfo()?.patientList.orEmpty().joinToString("、") { it.patientName.orEmpty() }
    }

    private fun showPlan(plan: FollowupTemplateDetailBean) {
        SendPlanHolder.setTemplate(plan)
        followRepo.setTemplateDetail(plan)
    }

    private fun send() {
        // Nothing is sent until a template has arrived.
        val plan = SendPlanHolder.getTemplate() ?: return
        val info = SendPlanHolder.getFollowInfo()
        val hashMap = HashMap<String, Any>()
        hashMap["templateName"] = plan.templateName.orEmpty()
        hashMap["videoUrl"] = plan.videoUrl.orEmpty()
        hashMap["videoDuration"] = plan.videoDuration.orEmpty()
        hashMap["remark"] = plan.remark.orEmpty()
        // The task list goes as the JSON text that toTaskJson makes of it.
        hashMap["task"] = viewModel.toTaskJson(plan.task.orEmpty())
        hashMap["orgId"] = info?.orgId.orEmpty()
        hashMap["groupId"] = info?.groupId.orEmpty()
        // Patients with ids 12 and 15 give "12,15"; a missing follow info gives empty org, group
        // and patient values.
        hashMap["patientIds"] = info?.patientList.orEmpty().joinToString(",") { it.patientId.orEmpty() }
        showLoading()
        viewModel.sendFollowPlan(hashMap).observe(this) {
            hideLoading()
            // Only a String result counts as sent: the holder's source is cleared and the screen
            // closes; any other result leaves the screen open for another try.
            if (it is String) {
                SendPlanHolder.setSource(null)
                finish()
            }
        }
    }

    companion object {
        fun start(activity: Activity?, planId: Int?) {
            activity?.let {
                val intent = Intent(it, FollowSendPlanActivity::class.java)
                planId?.let { id -> intent.putExtra("planId", id) }
                it.startActivity(intent)
            }
        }
    }
}
