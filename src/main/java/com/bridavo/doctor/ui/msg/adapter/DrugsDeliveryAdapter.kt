/*
 * Binds each drug-delivery message into adapter_msg_item, the same layout the registration and
 * reminder adapters use.
 */
package com.bridavo.doctor.ui.msg.adapter

import com.bridavo.doctor.bean.msg.MessageContent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** Drug-delivery messages: title, time and text. */
class DrugsDeliveryAdapter : BaseQuickAdapter<MessageContent.MsgContentBean, BaseViewHolder>(R.layout.adapter_msg_item) {
    override fun convert(helper: BaseViewHolder, item: MessageContent.MsgContentBean?) {
        // A null item sets null text on all three views, leaving them empty.
        helper.setText(R.id.tv_title, item?.title)
            .setText(R.id.tv_time, item?.msgTime)
            .setText(R.id.tv_content, item?.content)
    }
}
