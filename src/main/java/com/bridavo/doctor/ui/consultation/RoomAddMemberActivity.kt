/*
 * Searches doctors by keyword, lets the user pick up to ten from a paged list and invites them
 * into the group named by the launching intent. Typing in the search box or pulling to refresh
 * sets pageNum to 1 and calls searchMembers, while loading more increments it first. Results come
 * back through the view model's members LiveData, which replaces the adapter data on page 1 and
 * appends on later pages. The right title button stays hidden until something is selected and then
 * submits the selection. A non-null inviteResult closes the screen.
 */
package com.bridavo.doctor.ui.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.ListUtils
import app.common.ToastHelper
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bridavo.doctor.bean.cloudgroup.MemberListBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRoomAddMemberBinding
import com.bridavo.doctor.ui.consultation.adapter.RoomMemberListAdapter
import com.bridavo.doctor.ui.consultation.dialog.ApplyVerifyPopup
import com.bridavo.doctor.viewmodel.CloudRoomViewModel
import com.blankj.utilcode.util.DebouncingUtils
import java.util.HashMap

class RoomAddMemberActivity : BaseVBActivity<ActivityRoomAddMemberBinding>() {

    private val viewBinding get() = binding
    private val memberAdapter by lazy { RoomMemberListAdapter() }

    private val viewModel by viewModels<CloudRoomViewModel>()
    /**
     * Extras are read lazily on first use. A missing groupId gives null, and missing ints default
     * to 0, which never matches the verification branch in submitSelection.
     */
    private val groupId by lazy { intent.getStringExtra("groupId") }
    private val verifyType by lazy { intent.getIntExtra("verifyType", 0) }
    private val cloudRole by lazy { intent.getIntExtra("cloudRole", 0) }
    private val rightBtn by lazy { viewBinding.titleBarView.rightBtn }

    /**
     * The 1-based page shared by the refresh listener, the search watcher and the members
     * observer. The observer rolls it back when a load returns null.
     */
    private var pageNum = 1

    companion object Launcher {
        /**
         * Each null argument is left out of the intent, so the activity falls back to its
         * defaults. A null activity starts nothing.
         */
        fun start(activity: Activity?, groupId: String?, verifyType: Int?, cloudRole: Int?) {
            activity?.let {
                val intent = Intent(it, RoomAddMemberActivity::class.java)
                groupId?.let { id -> intent.putExtra("groupId", id) }
                verifyType?.let { vt -> intent.putExtra("verifyType", vt) }
                cloudRole?.let { role -> intent.putExtra("cloudRole", role) }
                it.startActivity(intent)
            }
        }
    }

    /**
     * An empty selection closes the screen without sending a request. Otherwise each selected
     * member becomes one map of memberAccount, nameCard and headUrl.
     */
    private fun submitSelection() {
        val selected = memberAdapter.selectedMembers()
        if (selected.isEmpty()) {
            finish()
            return
        }
        val params = selected.map {
            HashMap<String, String?>().apply {
                put("memberAccount", it.doctorId)
                put("nameCard", it.doctorName)
                put("headUrl", it.doctorAvatar)
            }
        }
        // Only this combination asks for a verification message. Loading and the request start
        // inside the popup callback, so dismissing the popup sends nothing.
        if (verifyType == 3 && cloudRole == 1) {
            XPopup.Builder(this).asCustom(ApplyVerifyPopup(this) { verifyMsg ->
                showLoading()
                ToastHelper.showToast("已发送，等待验证")
                viewModel.inviteMembers(groupId, params, verifyMsg)
            }).show()
        } else {
            showLoading()
            viewModel.inviteMembers(groupId, params)
        }
    }

    private fun searchMembers() {
        val keyword = viewBinding.etSearch.text.trim().toString()
        // A blank keyword clears the list instead of querying. The empty view is turned off and
        // the refresh and load-more indicators are stopped here, because no response will arrive
        // to stop them.
        if (keyword.isBlank()) {
            memberAdapter.isUseEmpty(false)
            viewBinding.includeList.refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
            memberAdapter.setNewData(null)
            return
        }
        viewModel.loadMembers(pageNum, keyword)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.inviteResult.observe(this) {
            hideLoading()
            if (it != null) {
                viewModel.resetInviteState()
                finish()
            }
        }
        viewModel.members.observe(this) { it ->
            hideLoading()
            viewBinding.includeList.refreshLayout.apply {
                finishLoadMore()
                finishRefresh()
            }
            // Example: load-more moves pageNum from 2 to 3, and a null response puts it back to 2,
            // so the next load-more asks for page 3 again.
            if (it == null && pageNum > 1) pageNum--
            it?.let {
                memberAdapter.isUseEmpty(true)
                val list = it.list?.map { member ->
                    MemberListBean(
                        doctorId = member.doctorId,
                        doctorName = member.doctorName,
                        doctorAvatar = member.avatar,
                        deptName = member.deptName,
                        workInstName = member.workInstName
                    )
                }
                // Page 1 comes from a refresh or a new keyword, so it replaces the list. Later
                // pages append, with a null list treated as empty.
                if (pageNum == 1) {
                    memberAdapter.setNewData(list)
                } else {
                    memberAdapter.addData(ListUtils.nullToEmpty(list))
                }
                // All results loaded
                if (it.total == memberAdapter.data.size) {
                    // Example: with a total of 25 and 20 rows shown, load-more stays enabled.
                    // After the next page, 25 equals 25 and load-more is disabled until the search
                    // watcher resets it.
                    viewBinding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }
        rightBtn.apply {
            // Hidden at start. The selection callback shows it with the current count and hides it
            // again at zero.
            visibility = View.GONE
            text = "完成"
            setOnClickListener {
                // Taps inside the debounce window are ignored, so a fast double tap does not
                // submit twice.
                if (!DebouncingUtils.isValid(it)) return@setOnClickListener
                submitSelection()
            }
        }

        viewBinding.includeList.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                searchMembers()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                searchMembers()
            }
        })
        viewBinding.etSearch.addTextChangedListener(SearchTextWatcher(viewBinding, this))

        memberAdapter.setMaxSelect(10)
        memberAdapter.setOnSelectionChanged {
            val count = memberAdapter.selectedMembers().size
            rightBtn.visibility = if (count > 0) View.VISIBLE else View.GONE
            rightBtn.text = "完成（$count）"
        }
        viewBinding.includeList.rvList.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            adapter = memberAdapter
            memberAdapter.setEmptyView(R.layout.layout_empty, this)
        }
        // The empty view stays off until a result arrives, so a fresh screen shows no placeholder.
        memberAdapter.isUseEmpty(false)
    }

    private class SearchTextWatcher(private val binding: ActivityRoomAddMemberBinding, private val activity: RoomAddMemberActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Each text change starts a new search at page 1. It first re-enables load-more in
            // case an earlier keyword had used up all its pages.
            binding.includeList.refreshLayout.resetNoMoreData()
            activity.pageNum = 1
            activity.searchMembers()
        }
    }
}
