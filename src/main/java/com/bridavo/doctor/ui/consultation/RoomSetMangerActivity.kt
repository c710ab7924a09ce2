/*
 * Shows and manages the list of managers for the group whose id comes in the "groupId" extra, with
 * pull-to-refresh, paging, adding and cancelling. The view model's result streams are observed in
 * initData, and initView wires the buttons, list, refresh layout and event handler, then starts
 * the first load. The field page is the shared state: each request uses its current value, and the
 * list observer checks it to decide whether to replace or append rows. Refresh, a finished cancel
 * and a RoomInfoChangeEvent all reset page to 1 before reloading.
 */
package com.bridavo.doctor.ui.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bridavo.doctor.bean.cloudgroup.MemberListBean
import com.bridavo.doctor.bean.event.cloudgroup.RoomInfoChangeEvent
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRoomSetMangerBinding
import com.bridavo.doctor.ui.consultation.adapter.RoomMemberListAdapter
import com.bridavo.doctor.ui.consultation.dialog.MangerCancelPopupView
import com.bridavo.doctor.viewmodel.CloudRoomViewModel
import app.common.ListUtils
import com.blankj.utilcode.util.DebouncingUtils

class RoomSetMangerActivity : BaseVBActivity<ActivityRoomSetMangerBinding>() {

    companion object {
        /**
         * Does nothing when activity is null; a null groupId is still put as the extra, so groupId
         * below reads back null.
         */
        fun start(activity: Activity?, groupId: String?) {
            activity?.startActivity(
                Intent(activity, RoomSetMangerActivity::class.java)
                    .putExtra("groupId", groupId)
            )
        }
    }

    private val vb get() = binding
    private val viewModel: CloudRoomViewModel by viewModels()
    private val memberListAdapter: RoomMemberListAdapter by lazy {
        RoomMemberListAdapter()
    }
    private val groupId: String? by lazy { intent.getStringExtra("groupId") }
    /**
     * One-based number of the page most recently requested; when a later page fails, the list
     * observer lowers it again.
     */
    private var page = 1
    private val rightBtn: TextView by lazy {
        vb.titleBarView.rightBtn
    }

    override fun initData() {
        super.initData()
        viewModel.cancelManagersResult().observe(this) {
            // A null result means the cancel failed, so only the loading indicator is cleared; on
            // success the list is reloaded from page 1.
            if (it != null) {
                viewModel.onManagersCancelled()
                page = 1
                loadData()
            } else hideLoading()
        }
        // The refresh and load-more animations stop for every result, including a failed one. If
        // total is 25 and 20 rows are loaded, a 5-row second page brings the adapter to 25, which
        // equals total, so loading more is switched off.
        viewModel.managerListResult().observe(this) {
            hideLoading()
            vb.includeList.refreshLayout.run {
                finishRefresh()
                finishLoadMore()
            }
            if (it != null) {
                if (page == 1) {
                    memberListAdapter.setNewData(it.list)
                } else {
                    // A later page with a null list appends nothing, but its total still updates
                    // the count and button.
                    memberListAdapter.addData(ListUtils.nullToEmpty(it.list))
                }
                if (it.total == memberListAdapter.data.size) {
                    vb.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (memberListAdapter.data.size == 0) {
                    memberListAdapter.setEmptyView(R.layout.layout_empty, vb.includeList.rvList)
                }
                vb.tvMangerCount.text = "管理员（%s）".format(it.total)
                // The add button is hidden once there are three managers
                rightBtn.visibility = if (it.total == 3) View.GONE else View.VISIBLE
            } else if (page > 1) page--
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        vb.run {
            titleBarView.setOnLeftBtnClickListener { finish() }
            rightBtn.run {
                // Hidden until the first list result sets visibility from total.
                visibility = View.GONE
                text = "添加"
                setOnClickListener {
                    // Ignore repeated fast clicks
                    if (!DebouncingUtils.isValid(it)) return@setOnClickListener
                    // Passes the rows loaded so far as an array, so rows on pages not yet loaded
                    // are left out.
                    val beans = memberListAdapter.data.toTypedArray()
                    RoomAddMangerActivity.start(this@RoomSetMangerActivity, groupId, beans)
                }
            }
            includeList.rvList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = memberListAdapter
            }
            includeList.refreshLayout
                .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        // The page counter advances before the request and is rolled back if
                        // that request fails.
                        this@RoomSetMangerActivity.page += 1
                        loadData()
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        this@RoomSetMangerActivity.page = 1
                        loadData()
                    }
                })
            // Anchors the cancel popup to the pressed row, and returns false so the long press is
            // not reported as consumed.
            memberListAdapter.setOnItemLongClickListener { _, view, position ->
                val bean = this@RoomSetMangerActivity.memberListAdapter.getItem(position)
                bean?.let { showManagerPopup(it, view) }
                false
            }
            registerEventHandler {
                when (it) {
                    is RoomInfoChangeEvent -> {
                        showLoading()
                        this@RoomSetMangerActivity.page = 1
                        loadData()
                    }
                    else -> {}
                }
            }
        }
        // The first load uses page 1, its initial value.
        showLoading()
        loadData()
    }

    /**
     * The popup's callback cancels only this member's account, and its result comes back through
     * the cancelManagersResult observer, which reloads the list.
     */
    fun showManagerPopup(bean: MemberListBean, view: View) {
        XPopup.Builder(this)
            .atView(view)
            .asCustom(MangerCancelPopupView(this, {
                val list = listOf<String>(bean.ownerAccount)
                showLoading()
                viewModel.cancelManagers(groupId, list)
            }))
            .show()
    }

    /**
     * Only sends the request for the current page; the rows and counts are updated later by the
     * managerListResult observer.
     */
    fun loadData() {
        viewModel.getManagerList(groupId, page)
    }
}
