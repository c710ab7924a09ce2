/*
 * Shows consultation rooms in two lists: the pinned rooms from one request, and all rooms paged
 * through the refresh layout. loadRooms uses the shared page counter, and on page 1 it also
 * reloads the pinned rooms. onResume reloads from page 1 every time the fragment comes back, and a
 * successful join does the same. Both lists share one child-click handler that starts the join,
 * asking for a verification message first when the room wants one.
 */
package com.bridavo.doctor.ui.main.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.base.BaseVBFragment
import app.data.PageData
import app.ext.setRefreshListener
import app.ext.stopRefreshing
import app.recipe.viewmodel2.MainViewModel
import com.bridavo.doctor.bean.cloudgroup.ClinicListBean
import com.bridavo.doctor.databinding.FragmentConsultationRoomBinding
import com.bridavo.doctor.ui.consultation.dialog.ApplyVerifyPopup
import com.bridavo.doctor.ui.main.adapter.ConsultationRoomListAdapter
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup

/**
 * 会诊室: the pinned rooms on top, then all rooms page by page; "申请加入" asks to join a room.
 */
class ConsultationRoomFragment : BaseVBFragment<FragmentConsultationRoomBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    private val topAdapter by lazy { ConsultationRoomListAdapter(true) }
    private val roomAdapter by lazy { ConsultationRoomListAdapter() }
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        val binding = getViewBinding()
        binding.rvTopRoom.adapter = topAdapter
        binding.rvRoom.adapter = roomAdapter
        binding.refreshLayout.setRefreshListener { refresh ->
            page = if (refresh) 1 else page + 1
            loadRooms()
        }
        val onEnter = com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val room = adapter.getItem(position) as? ClinicListBean ?: return@OnItemChildClickListener
            // Only the enter button of a room whose isInto is 1 starts a join; other child clicks
            // are ignored.
            if (view.id == R.id.tv_enter && room.isInto == 1) applyRoom(room)
        }
        topAdapter.setOnItemChildClickListener(onEnter)
        roomAdapter.setOnItemChildClickListener(onEnter)
    }

    override fun onResume() {
        super.onResume()
        page = 1
        loadRooms()
    }

    private fun loadRooms() {
        if (page == 1) {
            // The pinned rooms come as one page and are replaced whole.
            viewModel.getRooms(true, 1).observe(viewLifecycleOwner) {
                topAdapter.setNewData((it as? PageData<*>)?.list?.filterIsInstance<ClinicListBean>())
            }
        }
        viewModel.getRooms(false, page).observe(viewLifecycleOwner) {
            val binding = getViewBinding()
            binding.refreshLayout.stopRefreshing()
            // A failed page is taken back, so the next load-more asks for it again: page 2 failing
            // leaves page at 1.
            val data = it as? PageData<*> ?: run { if (page > 1) page--; return@observe }
            val list = data.list?.filterIsInstance<ClinicListBean>().orEmpty()
            if (page == 1) roomAdapter.setNewData(list) else roomAdapter.addData(list)
            if (roomAdapter.data.size >= data.total) binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /** A room that asks for a verification message (verifyType 3) gets it first, as the room's own screen does. */
    private fun applyRoom(room: ClinicListBean) {
        if (room.verifyType == 3) {
            // The popup hands the typed message to the two-argument applyRoom.
            XPopup.Builder(requireContext()).asCustom(ApplyVerifyPopup(requireContext()) { applyRoom(room, it) }).show()
        } else {
            applyRoom(room, null)
        }
    }

    private fun applyRoom(room: ClinicListBean, verifyMsg: String?) {
        viewModel.applyRoom(room.groupId, verifyMsg).observe(viewLifecycleOwner) {
            // A non-null result counts as joined, and both lists reload from the first page.
            if (it != null) {
                page = 1
                loadRooms()
            }
        }
    }
}
