/*
 * Binds a bank card row and routes its delete button's click to the adapter's item-child click
 * listener. Only the last four characters of cardNo follow the fixed mask, so "1234567890123456"
 * becomes "**** **** **** 3456". A missing number shows the mask alone.
 */
package com.bridavo.doctor.ui.wallet.adapter

import com.bridavo.doctor.bean.wallet.BankCardInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** A bank card: its bank, its number with all but the last four digits hidden, and a delete button. */
class BankCardAdapter : BaseQuickAdapter<BankCardInfoBean, BaseViewHolder>(R.layout.adapter_bank_card) {
    override fun convert(helper: BaseViewHolder, item: BankCardInfoBean?) {
        helper.setText(R.id.tv_bank_name, item?.bankName)
        helper.setText(R.id.tv_card_no, "**** **** **** " + item?.cardNo.orEmpty().takeLast(4))
        helper.addOnClickListener(R.id.tv_delete)
    }
}
