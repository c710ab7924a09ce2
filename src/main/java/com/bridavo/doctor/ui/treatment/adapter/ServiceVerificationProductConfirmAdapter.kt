/*
 * Binds each product about to be written off into a row, showing its name and the count taken this
 * time after a fixed label. A null item leaves the name empty and shows a count of 0.
 */
package com.bridavo.doctor.ui.treatment.adapter

import com.bridavo.doctor.bean.treatment.WriteOffDTO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The products about to be written off, each with the count used this time. */
class ServiceVerificationProductConfirmAdapter :
    BaseQuickAdapter<WriteOffDTO?, BaseViewHolder>(R.layout.adapter_service_detail_product_item) {
    override fun convert(helper: BaseViewHolder, item: WriteOffDTO?) {
        helper.setText(R.id.tv_product_name, item?.productName)
        helper.setText(R.id.tv_product_info, "本次执行次数：${item?.writeOffNum ?: 0}")
    }
}
