/*
 * Loads the wallet's income bills page by page, using the same refresh and step-back paging as the
 * followers list. Each server bill is copied by toItem into the WalletFlowItemBean that
 * WalletAdapter takes. Its charge lines become WalletBillChargeDetailsItem entries, the item type
 * that WalletFlowItemAdapter binds.
 */
package com.bridavo.doctor.ui.mine

import android.os.Bundle
import androidx.activity.viewModels
import app.data.PageData
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.MainViewModel
import com.bridavo.doctor.bean.wallet.WalletBillFlowBean
import com.bridavo.doctor.bean.wallet.WalletFlowBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMyWalletBinding
import com.bridavo.doctor.ui.mine.adapter.WalletAdapter

/**
 * 我的钱包: the income flow, one bill a row with its charge details, page by page.
 */
class MyWalletActivity : BaseVBActivity<ActivityMyWalletBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    private val adapter by lazy { WalletAdapter() }
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeList.rvList.adapter = adapter
        ViewClickUtils.bindAdapter(adapter, binding.includeList.rvList)
        ViewClickUtils.setRefreshListener(binding.includeList.refreshLayout) { refresh ->
            page = if (refresh) 1 else page + 1
            load()
        }
        load()
    }

    private fun load() {
        viewModel.getWalletBills(page).observe(this) {
            ViewClickUtils.finishRefresh(binding.includeList.refreshLayout)
            // A failed page rolls page back so the same page is requested again; page 1 stays at
            // 1.
            val data = it as? PageData<*> ?: run { if (page > 1) page--; return@observe }
            // Entries that are not WalletBillFlowBean are dropped before mapping.
            val list = data.list?.filterIsInstance<WalletBillFlowBean>().orEmpty().map(::toItem)
            if (page == 1) adapter.setNewData(list) else adapter.addData(list)
            // Stops load-more when the rows shown reach the server's total.
            if (adapter.data.size >= data.total) binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Copies the bill field by field into a fresh display item. A null charge list gives an item
     * with no charge lines.
     */
    private fun toItem(bill: WalletBillFlowBean) = WalletFlowBean.WalletFlowItemBean().apply {
        totalBillFlowAmount = bill.totalBillFlowAmount
        recordFlowNo = bill.recordFlowNo
        paymentTime = bill.paymentTime
        organizationName = bill.organizationName
        isRevoke = bill.isRevoke
        revokeNote = bill.revokeNote
        chargeDetailsItemList = bill.list.orEmpty().map {
            WalletFlowBean.WalletBillChargeDetailsItem().apply {
                fundProjectTypeName = it.fundProjectTypeName
                billFlowAmount = it.billFlowAmount
            }
        }
    }
}
