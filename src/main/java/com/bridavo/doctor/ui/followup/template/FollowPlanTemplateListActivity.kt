/*
 * Shows a paged list of follow-up plan templates, loaded one page at a time through
 * FollowUpViewModel.fetchTemplates. Pull-to-refresh resets pageIndex to 1, load-more advances it,
 * and reloadList replaces or appends adapter data by that index. Tapping an item opens either the
 * template detail screen or the send-plan screen, chosen by what SendPlanHolder currently holds.
 * Delete events remove the matching row in place, while edit events reload from page 1. When the
 * screen is destroyed, the source stored in SendPlanHolder is cleared.
 */
package com.bridavo.doctor.ui.followup.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bridavo.doctor.bean.event.follow.FollowTemplateDeleteEvent
import com.bridavo.doctor.bean.event.follow.FollowTemplateEditSuccessEvent
import com.bridavo.doctor.bean.followup.FollowTemplateListBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowUpPlanTemplateListBinding
import com.bridavo.doctor.ui.followup.adapter.FollowPlanTemplateListAdapter
import com.bridavo.doctor.ui.followup.plan.FollowSendPlanActivity
import app.data.PageData
import common.app.core.follow.plan.SendPlanHolder
import app.common.ListUtils
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.FollowUpViewModel
import com.blankj.utilcode.util.DebouncingUtils

/**
 * 随访模板
 *
 */
class FollowPlanTemplateListActivity : BaseVBActivity<ActivityFollowUpPlanTemplateListBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            // Does nothing when activity is null.
            activity?.apply {
                val i = Intent(activity, FollowPlanTemplateListActivity::class.java)
                startActivity(i)
            }
        }
    }

    private val viewModel: FollowUpViewModel by viewModels()


    private val templateListAdapter: FollowPlanTemplateListAdapter by lazy { FollowPlanTemplateListAdapter() }


    /**
     * 1-based number of the last requested page, shared by the refresh listener, the event handler
     * and reloadList, which steps it back when a later page fails.
     */
    private var pageIndex = 1

    override fun initView(savedInstanceState: Bundle?) {

        binding.titleBarView.setOnLeftBtnClickListener { finish() }

        binding.apply {
            val adapter = templateListAdapter
            includeList.rvList.adapter = adapter
            ViewClickUtils.bindLoadMore(adapter, includeList.rvList)
            ViewClickUtils.setOnRefreshListener(includeList.refreshLayout) { isRefresh ->
                pageIndex = if (isRefresh) 1 else pageIndex + 1
                reloadList()
            }
            adapter.setOnItemClickListener { _, view, position ->
                if (!DebouncingUtils.isValid(view)) return@setOnItemClickListener
                val bean = templateListAdapter.getItem(position)
                bean?.let {
                    // When both holder values are null, the detail screen opens; if either is set,
                    // the planId goes to the send-plan screen instead.
                    if (SendPlanHolder.getFollowInfo()==null&&SendPlanHolder.getTemplate()==null){
                        FollowPlanTemplateDetailActivity.start(this@FollowPlanTemplateListActivity, it.planId)
                    }else{
                        FollowSendPlanActivity.start(this@FollowPlanTemplateListActivity,it.planId)
                    }
                }
            }
            this@FollowPlanTemplateListActivity.registerEventHandler {
                if (it is FollowTemplateDeleteEvent) {
                    val list = templateListAdapter.data
                    var index = -1
                    for (i in list.indices) {
                        // Both planIds are compared as strings, so they can match even if their
                        // types differ.
                        if (it.planId.toString() == list[i].planId.toString()) {
                            index = i
                            break
                        }
                    }
                    // index stays -1 when no row matches, and the list is left unchanged.
                    if (index >= 0) {
                        templateListAdapter.data.removeAt(index)
                        templateListAdapter.notifyItemRemoved(index)
                    }
                } else if (it is FollowTemplateEditSuccessEvent) {
                    this@FollowPlanTemplateListActivity.showLoading()
                    // An edit may touch any loaded page, so the whole list is fetched again from
                    // page 1.
                    pageIndex = 1
                    reloadList()
                }
            }
            this@FollowPlanTemplateListActivity.showLoading()
            reloadList()
        }
    }


    override fun setupListeners() {
        super.setupListeners()
        ViewClickUtils.setOnClickListeners(
            arrayOf(
                binding.tvAddPlan
            ), listener = { view ->
                if (view == binding.tvAddPlan) {
                    FollowPlanTemplateAddActivity.Starter.start(
                        this@FollowPlanTemplateListActivity
                    )
                }
            }
        )
    }

    private fun reloadList() {
        // Each call observes the returned result with this activity as the lifecycle owner.
        viewModel.fetchTemplates(pageIndex).observe(this) {
            hideLoading()
            ViewClickUtils.finishLoading(binding.includeList.refreshLayout)
            // Any result that is not PageData, null included, counts as a failure; on a later page
            // the index is rolled back so the next load-more tries the same page again, for
            // example failed page 3 returns to 2.
            if (it !is PageData<*> && pageIndex > 1) pageIndex--
            it?.let { r ->
                if (r is PageData<*>) {
                    templateListAdapter.isUseEmpty(true)
                    // Page 1 replaces the adapter data, and later pages append a copy of the
                    // filtered list.
                    if (pageIndex == 1) {
                        templateListAdapter.setNewData(r.list?.filterIsInstance(FollowTemplateListBean::class.java))
                    } else {
                        templateListAdapter.addData(
                            ListUtils.copyList(r.list?.filterIsInstance(FollowTemplateListBean::class.java))
                        )
                    }
                    // Load-more stops only when the loaded count exactly equals total, for example
                    // 40 of 40.
                    if (templateListAdapter.data.size == r.total) {
                        binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SendPlanHolder.setSource(null)
    }
}
