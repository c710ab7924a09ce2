/*
 * Shows a points summary header above a paged bill-flow list with pull-to-refresh and load-more.
 * The page field is shared state: refresh resets it to 1, load-more increments it, and loadData
 * reads it. Page 1 reloads the header and replaces the rows, while later pages append rows. A
 * failed page load steps page back so that the next load-more asks for the same page again.
 */
package com.bridavo.doctor.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.example.sodoctor.R
import com.bridavo.doctor.bean.wallet.WalletBillFlowBean
import com.bridavo.doctor.bean.wallet.WalletCashInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMyPointsBinding
import com.bridavo.doctor.databinding.AdapterMyPointsHeadViewBinding
import com.bridavo.doctor.ui.wallet.adapter.MyPointsAdapter
import app.data.PageData
import app.ext.setOnRefreshListener
import app.ext.stopRefresh
import app.shared.core.ui.wallet.viewmodel.MyPointsViewModel
import app.common.decoration.SpaceItemDecoration

class MyPointsActivity : BaseVBActivity<ActivityMyPointsBinding>() {
    private val headBinding by lazy { AdapterMyPointsHeadViewBinding.inflate(layoutInflater) }
    private val adapter by lazy { MyPointsAdapter() }
    private val viewModel by viewModels<MyPointsViewModel>()

    /**
     * Pages are counted from 1.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        adapter.apply {
            addHeaderView(headBinding.root)
            setHeaderAndEmpty(true)
            setEmptyView(R.layout.layout_empty_wrap, binding.includeList.rvList)
            // The empty view stays off until loadData gets its first PageData and turns it on.
            isUseEmpty(false)
        }
        binding.includeList.rvList.addItemDecoration(SpaceItemDecoration(8f))
        binding.includeList.rvList.adapter = adapter

        // listener
        setOnRefreshListener(binding.includeList.refreshLayout) {
            // A true flag is treated as a refresh and resets page; false is treated as load-more
            // and increments it.
            if (it) {
                page = 1
            } else {
                page++
            }
            loadData()
        }

        // init data
        showLoading()
        loadData()
    }

    private fun loadData() {
        // The header summary is reloaded only for page 1, which means on start and on refresh.
        if (page == 1) {
            observeCashInfo()
        }
        viewModel.loadBillFlow(page).observe(this) {
            hideLoading()
            stopRefresh(binding.includeList.refreshLayout)
            // For example, if page 3 fails, page goes back to 2. A failure on page 1 leaves page
            // at 1.
            val result = it as? PageData<*> ?: run { if (page > 1) page--; return@observe }
            adapter.isUseEmpty(true)
            val dataList =
                result.list?.filterIsInstance<WalletBillFlowBean>() ?: ArrayList()
            if (page == 1) {
                adapter.setNewData(dataList)
            } else {
                adapter.addData(dataList)
            }
            // This is an exact count check. If pages return 10, 10 and 5 rows against a total of
            // 25, load-more is closed after the third page. A count that never equals total never
            // closes it.
            if (adapter.data.size == result.total) {
                binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun observeCashInfo() {
        viewModel.loadCashInfo().observe(this) {
            // Any other value leaves the header as it was.
            val info = it as? WalletCashInfoBean ?: return@observe
            headBinding.apply {
                tvTotalOrderCount.text = String.format("", info.totalOrder)
                tvTotalPoints.text = String.format("", info.totalReceiveAmount)
                tvPointToday.text = String.format("", info.todayReceivedAmount)
                tvPointHalfMonth.text = String.format("", info.halfMonthAmount)
                tvPointYear.text = String.format("", info.currentYearAmount)
            }
        }
    }

    companion object Navigator {
        fun start(activity: Activity?) {
            // If activity is null, nothing is started.
            activity?.startActivity(Intent(activity, MyPointsActivity::class.java))
        }
    }

}
