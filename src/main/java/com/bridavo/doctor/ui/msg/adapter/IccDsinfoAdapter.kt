/*
 * Binds each visit of a settlement record into adapter_icc_record_item, the layout the disease
 * adapter also uses.
 */
package com.bridavo.doctor.ui.msg.adapter

import com.bridavo.doctor.bean.ask.IccPerHisInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The visits of a settlement record: name, code and time. */
class IccDsinfoAdapter : BaseQuickAdapter<IccPerHisInfoBean.Dsinfo, BaseViewHolder>(R.layout.adapter_icc_record_item) {
    override fun convert(helper: BaseViewHolder, item: IccPerHisInfoBean.Dsinfo?) {
        helper.setText(R.id.tv_name, item?.name)
        helper.setText(R.id.tv_code, item?.code)
        // Unlike the disease adapter, the time view is filled and stays visible here.
        helper.setText(R.id.tv_time, item?.time)
    }
}
