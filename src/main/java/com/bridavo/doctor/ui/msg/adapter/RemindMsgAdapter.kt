/*
 * Binds consultation reminders into the shared adapter_msg_item layout.
 */
package com.bridavo.doctor.ui.msg.adapter

import com.bridavo.doctor.bean.msg.MessageContent
import com.bridavo.doctor.bean.msg.NewAskRemindBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** Consultation reminders: title, time, and the patient and text of the data. */
class RemindMsgAdapter : BaseQuickAdapter<MessageContent.MsgContentBean, BaseViewHolder>(R.layout.adapter_msg_item) {
    override fun convert(helper: BaseViewHolder, item: MessageContent.MsgContentBean?) {
        // NewAskRemindBean data gives the patient name, a full-width colon and its text; any other
        // data falls back to the message content.
        val data = item?.dataBean as? NewAskRemindBean
        helper.setText(R.id.tv_title, item?.title)
            .setText(R.id.tv_time, item?.msgTime)
            .setText(R.id.tv_content, data?.let { "${it.patientName}：${it.content}" } ?: item?.content)
    }
}
