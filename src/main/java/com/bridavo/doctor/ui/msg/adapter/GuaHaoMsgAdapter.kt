/*
 * Binds registration messages into the shared adapter_msg_item layout, building the content line
 * from the typed data when it is present.
 */
package com.bridavo.doctor.ui.msg.adapter

import com.bridavo.doctor.bean.msg.GuaHaoMsgContent
import com.bridavo.doctor.bean.msg.MessageContent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** Registration messages: title, time, and the patient, department and visit date of the data. */
class GuaHaoMsgAdapter : BaseQuickAdapter<MessageContent.MsgContentBean, BaseViewHolder>(R.layout.adapter_msg_item) {
    override fun convert(helper: BaseViewHolder, item: MessageContent.MsgContentBean?) {
        // When dataBean is missing or of another type, the plain content is shown. Otherwise the
        // three fields are joined with spaces, and a null field prints as null.
        val data = item?.dataBean as? GuaHaoMsgContent
        helper.setText(R.id.tv_title, item?.title)
            .setText(R.id.tv_time, item?.msgTime)
            .setText(R.id.tv_content, data?.let { "${it.patientName} ${it.deptName} ${it.visitDate}" } ?: item?.content)
    }
}
