/*
 * Lists reservation activities in a pull-to-refresh list with load-more turned off, since load
 * fetches the whole list at once. Tapping an activity's row or its order-list button opens that
 * activity's orders by reserveId.
 */
package com.bridavo.doctor.ui.reserve

import android.os.Bundle
import androidx.activity.viewModels
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.MainViewModel
import com.bridavo.doctor.bean.reserve.ReserveActivityBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityReserveActivityListBinding
import com.bridavo.doctor.ui.reserve.adapter.ReserveActivityListAdapter
import com.example.sodoctor.R

/**
 * 预约活动: the organization's reservation activities.
 */
class ReserveActivityListActivity : BaseVBActivity<ActivityReserveActivityListBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    private val adapter by lazy { ReserveActivityListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeList.rvList.adapter = adapter
        // A row whose reserveId is null opens the order list with a null id.
        adapter.setOnItemClickListener { _, _, position -> ReserveOrderListActivity.start(this, adapter.getItem(position)?.reserveId) }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_order_list) ReserveOrderListActivity.start(this, adapter.getItem(position)?.reserveId)
        }
        ViewClickUtils.bindAdapter(adapter, binding.includeList.rvList)
        binding.includeList.refreshLayout.setEnableLoadMore(false)
        // Each pull calls load again, and load ends the refresh when its reply arrives.
        ViewClickUtils.setRefreshListener(binding.includeList.refreshLayout) { load() }
        load()
    }

    private fun load() {
        viewModel.getReserveActivities().observe(this) {
            ViewClickUtils.finishRefresh(binding.includeList.refreshLayout)
            // A reply that is not a list sets null data, and elements of other types are dropped.
            adapter.setNewData((it as? List<*>)?.filterIsInstance<ReserveActivityBean>())
        }
    }
}
