/*
 * Binds each disease of a settlement record into the shared adapter_icc_record_item layout.
 */
package com.bridavo.doctor.ui.msg.adapter

import com.bridavo.doctor.bean.ask.IccPerHisInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The diseases of a settlement record: name and code. */
class IccDssickAdapter : BaseQuickAdapter<IccPerHisInfoBean.Dssick, BaseViewHolder>(R.layout.adapter_icc_record_item) {
    override fun convert(helper: BaseViewHolder, item: IccPerHisInfoBean.Dssick?) {
        helper.setText(R.id.tv_name, item?.name)
        helper.setText(R.id.tv_code, item?.code)
        // Diseases have no time, so the time view is hidden; in this library setGone with false
        // makes it GONE.
        helper.setGone(R.id.tv_time, false)
    }
}
