/*
 * Shows a paged list of follow-up care reminders, where the user can add a reminder through a
 * reusable input popup and delete one unless its id is in the referenced ids passed in by the
 * caller. Paging is tracked in pageNum, which pull-to-refresh resets, load-more advances and
 * loadList rolls back on failure. After a successful add or delete the list is reloaded from page
 * 1 and a FollowCareUpdateEvent is posted on the event bus so other screens can refresh.
 */
package com.bridavo.doctor.ui.followup.care

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ext.clickNoRepeat
import app.ext.onRefreshOrLoadMore
import app.data.PageData
import app.common.EventBusUtils
import app.common.ListUtils
import app.common.ToastHelper
import app.recipe.viewmodel2.FollowUpViewModel
import app.ext.color
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.tencent.qcloud.tim.uikit.utils.DebouncingUtils
import com.bridavo.doctor.bean.event.follow.FollowCareUpdateEvent
import com.bridavo.doctor.bean.followup.FollowCareListBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowupCareRemindMangerBinding
import com.bridavo.doctor.ui.followup.adapter.FollowCareRemindAdapter

/**
 * 随访随诊提醒管理
 */
class FollowCareRemindMangerActivity : BaseVBActivity<ActivityFollowupCareRemindMangerBinding>() {

    /**
     * One-based page requested by loadList: set to 1 on refresh, add or delete, incremented on
     * load more, and decremented again if the load fails.
     */
    private var pageNum = 1
    /**
     * Built on the first tap of the add button and then reused, with its text cleared before each
     * show.
     */
    private var editPopup: InputConfirmPopupView? = null
    private val viewModel by viewModels<FollowUpViewModel>()
    /**
     * Split from a comma-joined extra and null when absent; the check below matches whole
     * elements, so "3,12" blocks id 12 but not id 1.
     */
    private val referenceIds by lazy {
        intent.getStringExtra("referenceIDs")?.split(",")
    }
    private val remindAdapter by lazy {
        FollowCareRemindAdapter()
    }

    companion object {
        /**
         * Does nothing when activity is null, and adds the extra only when referenceIds is
         * non-null.
         */
        fun start(activity: Activity?, referenceIds: String?) {
            activity?.let {
                val intent = Intent(it, FollowCareRemindMangerActivity::class.java)
                referenceIds?.let { intent.putExtra("referenceIDs", it) }
                it.startActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }
        binding.titleBarView.rightTextView.apply {
            text = ""
            setTextColor(R.color.mainColor.color())
            setOnClickListener {
                if (!DebouncingUtils.isValid(it)) return@setOnClickListener
                finish()
            }
        }

        binding.includeList.rvList.adapter = remindAdapter
        // The flag is true for pull-to-refresh and false for load more.
        onRefreshOrLoadMore(binding.includeList.refreshLayout) {
            if (it) {
                pageNum = 1
            } else {
                pageNum += 1
            }
            loadList()
        }
        remindAdapter.run {
            setEmptyView(R.layout.layout_empty, binding.includeList.rvList)
            // Kept off until the first page arrives, so the empty layout does not show before any
            // data has loaded.
            isUseEmpty(false)
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                item?.let {
                    if (view.id == R.id.iv_delete) {
                        // Ids in the referenced list cannot be deleted, and only a toast is shown.
                        if (referenceIds?.contains(it.id.toString()) == true) {
                            ToastUtils.showLong("随访计划模板/正在进行的随访任务中已引用该内容，暂不可删除。")
                            return@setOnItemChildClickListener
                        }
                        deleteRemind(item.id)
                    }
                }
            }
        }

        loadList(true)
    }

    override fun setupListeners() {
        super.setupListeners()
        clickNoRepeat(binding.tvAddRemind) {
            if (editPopup ==null){
                // autoDismiss(false) keeps the popup open on confirm, so the callbacks below must
                // dismiss it themselves.
                editPopup = XPopup.Builder(this).autoDismiss(false).autoOpenSoftInput(true).asInputConfirm("", "", "", "",
                    { text ->
                        if (text.isNullOrEmpty() || text.isBlank()) {
                            ToastHelper.showToast("")
                            return@asInputConfirm
                        }
                        editPopup?.dismiss()
                        addRemind(text)
                    }, fun() {
                        editPopup?.dismiss()
                    }, R.layout.popup_follow_add_remind)
            }
            editPopup?.run {
                editText?.setText("")
                show()
            }
        }
    }

    private fun addRemind(remindContent: String?) {
        showLoading()
        viewModel.addCareRemind(remindContent).observe(this) {
            // On success the no-more-data flag is cleared so paging works again, and the list
            // reloads from page 1; on failure only the loading indicator is hidden.
            if (it == true) {
                binding.includeList.refreshLayout.resetNoMoreData()
                pageNum = 1
                loadList(showLoading = true)
                EventBusUtils.post(FollowCareUpdateEvent())
            } else {
                hideLoading()
            }

        }
    }

    private fun deleteRemind(id: Int?) {
        showLoading()
        // Follows the same success and failure handling as addRemind.
        viewModel.deleteCareRemind(id.toString()).observe(this) {
            if (it == true) {
                binding.includeList.refreshLayout.resetNoMoreData()
                pageNum = 1
                loadList(showLoading = true)
                EventBusUtils.post(FollowCareUpdateEvent())
            } else {
                hideLoading()
            }

        }
    }

    private fun loadList(showLoading: Boolean = false) {
        if (showLoading) showLoading()
        viewModel.getCareRemindList(pageNum).observe(this) {
            // Both refresh and load-more are finished whatever the result, so neither spinner is
            // left running.
            hideLoading()
            binding.includeList.refreshLayout.finishLoadMore()
            binding.includeList.refreshLayout.finishRefresh()
            when (it) {
                is PageData<*> -> {
                    remindAdapter.isUseEmpty(true)
                    if (pageNum == 1) {
                        // Page 1 replaces the adapter data, and later pages are appended.
                        remindAdapter.setNewData(it.list?.filterIsInstance<FollowCareListBean>())
                    } else {
                        remindAdapter.addData(ListUtils.copyList(it.list?.filterIsInstance<FollowCareListBean>()))
                    }
                    // With total 25 and pages of 10, this holds after the third page, when the
                    // size goes 10, 20, 25, and load more is then disabled.
                    if (remindAdapter.data.size == it.total) {
                        // 没更多数据了
                        binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                else -> if (pageNum > 1) pageNum--

            }
        }
    }

}
