/*
 * Binds one points record through its view binding, showing the flow number, the amount with a
 * plus sign, the organisation and the time.
 */
package com.bridavo.doctor.ui.wallet.adapter

import android.view.View
import com.bridavo.doctor.bean.wallet.WalletBillFlowBean
import com.bridavo.doctor.databinding.AdapterMyPointsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** One entry of the points flow; a revoked entry ("Y") shows its mark and the reason. */
class MyPointsAdapter : BaseQuickAdapter<WalletBillFlowBean, BaseViewHolder>(R.layout.adapter_my_points) {
    override fun convert(helper: BaseViewHolder, item: WalletBillFlowBean?) {
        item ?: return
        val binding = AdapterMyPointsBinding.bind(helper.itemView)
        // Only exactly "Y" counts as revoked. Both the note and the mark get their visibility set
        // on every bind, because rows are reused and a row that once showed a revoked entry would
        // otherwise keep those views visible.
        val revoked = item.isRevoke == "Y"
        binding.tvOrderNo.text = item.recordFlowNo
        binding.tvPoints.text = "+${item.totalBillFlowAmount}"
        binding.tvOrg.text = item.organizationName
        binding.tvTime.text = item.paymentTime
        binding.tvRevokeNote.text = "撤销原因：${item.revokeNote}"
        binding.tvRevokeNote.visibility = if (revoked) View.VISIBLE else View.GONE
        binding.ivRevokedMark.visibility = if (revoked) View.VISIBLE else View.GONE
    }
}
