/*
 * Lets the doctor pick the patients of a follow-up plan from a searchable, paged list and then
 * moves on in the plan's flow. The chosen patients live in the patientList of FollowInfoStore's
 * current follow info, not in this screen, so a tap edits that shared list and the title button
 * only shows its size. Each load asks MainViewModel for one page, filtered by the typed keyword
 * and the follow info's groupId. A generation counter makes answers to requests sent before the
 * latest page-1 load drop out. `start` must be used to open the screen, because it stores the
 * follow info that every later read depends on.
 */
package com.bridavo.doctor.ui.followup.patient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.data.PageData
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.MainViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.followup.FollowInfoBean
import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMyPatientBinding
import com.bridavo.doctor.ui.followup.adapter.FollowPatientListAdapter
import com.bridavo.doctor.ui.followup.plan.FollowSendPlanActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateListActivity
import common.app.core.follow.plan.SendPlanHolder
import lib.doctor.app.data.follow.FollowInfoStore

/**
 * 搜索患者: the doctor's patients (of the chosen group, when one is), searched by name or phone; a tap chooses or drops one for the
 * follow-up plan (FollowInfoStore's patientList), 确定 goes on to the templates, or back to the plan
 * being sent when the patients are chosen again.
 */
class FollowSearchPatientActivity : BaseVBActivity<ActivityMyPatientBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    /**
     * One adapter for the whole screen: page 1 replaces its data, later pages append to it.
     */
    private val adapter by lazy { FollowPatientListAdapter() }
    /**
     * False when the extra is missing, which means a first selection that goes on to the
     * templates.
     */
    private val isReselect by lazy { intent.getBooleanExtra("isReselect", false) }
    /**
     * A getter, so each read goes back to the store's current follow info and edits land in that
     * shared list.
     */
    private val chosen get() = FollowInfoStore.currentFollowInfo()?.patientList ?: mutableListOf()
    /**
     * Page that the next or running request asks for: 1 on a refresh or a new keyword, one more on
     * a load-more.
     */
    private var page = 1
    /**
     * Raised on every page-1 load; each answer compares it with the value captured when its
     * request was sent.
     */
    private var listGeneration = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setTitle("搜索患者")
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.titleBarView.rightTextView.setOnClickListener { confirm() }
        // Shows the count of patients already in the follow info, for example "确定(2)" when a plan
        // is reopened for reselection.
        showChosen()
        binding.includeList.rvList.adapter = adapter
        ViewClickUtils.bindAdapter(adapter, binding.includeList.rvList)
        adapter.setOnItemClickListener { _, _, position ->
            val patient = adapter.getItem(position) ?: return@setOnItemClickListener
            val list = chosen
            // removeAll reports whether any entry with this patientId was there, so one tap both
            // adds and drops: a chosen patient is removed (every duplicate of that id too), and a
            // new one is appended.
            if (!list.removeAll { it.patientId == patient.patientId }) list.add(patient)
            showChosen()
        }
        ViewClickUtils.setRefreshListener(binding.includeList.refreshLayout) { refresh ->
            page = if (refresh) 1 else page + 1
            load()
        }
        binding.etSearch.doAfterTextChanged {
            // Each change of the keyword restarts the list, so rows from an earlier keyword are
            // replaced and not appended to.
            page = 1
            load()
        }
        load()
    }

    private fun showChosen() = binding.titleBarView.setRightText("确定(${chosen.size})")

    /**
     * An empty choice only shows a toast and stays on this screen.
     */
    private fun confirm() {
        if (chosen.isEmpty()) {
            ToastUtils.showShort("请选择患者")
        } else if (isReselect) {
            // CLEAR_TOP with SINGLE_TOP brings back the plan screen already on the stack and
            // finishes the screens above it, this one included, instead of starting a second plan
            // screen.
            startActivity(Intent(this, FollowSendPlanActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        } else {
            // the template list ends the sending when it closes: a second round sends again to these
            SendPlanHolder.setFollowInfo(FollowInfoStore.currentFollowInfo())
            // The holder is filled before the template list opens, so that screen reads the same
            // follow info this screen edited.
            FollowPlanTemplateListActivity.start(this)
        }
    }

    private fun load() {
        // A search or refresh (page 1) makes the answers still on their way for earlier pages stale.
        val requestPage = page
        // Example: a load-more for page 2 is sent at generation 3, then the keyword changes and
        // page 1 is sent at generation 4. The page-2 answer then meets 3 ≠ 4 and is dropped.
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        viewModel.getPatients(page, binding.etSearch.text.toString().trim(), FollowInfoStore.currentFollowInfo()?.groupId).observe(this) {
            if (generation != listGeneration) return@observe
            // Resets page to the page this answer belongs to, because a later request of the same
            // generation may have moved it.
            page = requestPage
            ViewClickUtils.finishRefresh(binding.includeList.refreshLayout)
            // An answer that is not a PageData counts as failed. A failed load-more steps page
            // back, so the next pull asks for the same page again; a failed page 1 keeps the rows
            // already shown.
            val data = it as? PageData<*> ?: run { if (page > 1) page--; return@observe }
            val list = data.list?.filterIsInstance<PatientInfoBean>().orEmpty()
            if (page == 1) adapter.setNewData(list) else adapter.addData(list)
            // Once the shown rows reach the server's total, for example 25 of 25, pulling up stops
            // asking for more.
            if (adapter.data.size >= data.total) binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    companion object {
        fun start(activity: Activity?, followInfo: FollowInfoBean, isReselect: Boolean) {
            // Both stores are filled before the screen starts: the screen reads the patient list
            // and groupId from FollowInfoStore, and the templates read SendPlanHolder.
            FollowInfoStore.save(followInfo)
            SendPlanHolder.setFollowInfo(followInfo)
            activity?.startActivity(Intent(activity, FollowSearchPatientActivity::class.java).putExtra("isReselect", isReselect))
        }
    }
}
