/*
 * Fills each feedback record row with three texts; a null item passes null to every field.
 */
package com.bridavo.doctor.ui.feedback.adapter

import com.bridavo.doctor.bean.feedback.FeedbackDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The feedback sent: its type, text and time. */
class FeedBackRecordAdapter : BaseQuickAdapter<FeedbackDetailBean, BaseViewHolder>(R.layout.adapter_feed_back_record) {
    override fun convert(helper: BaseViewHolder, item: FeedbackDetailBean?) {
        // createTime is shown exactly as it arrives, with no formatting.
        helper.setText(R.id.tv_type, item?.moldName)
            .setText(R.id.tv_content, item?.description)
            .setText(R.id.tv_time, item?.createTime)
    }
}
