/*
 * Shows each reminder's content as the title with the description hidden. Taps on the delete icon
 * go to the adapter's child click listener and are not handled here.
 */
package com.bridavo.doctor.ui.followup.adapter

import com.bridavo.doctor.bean.followup.FollowCareListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** Care reminders, each with a delete button (child click on iv_delete). */
class FollowCareRemindAdapter : BaseQuickAdapter<FollowCareListBean, BaseViewHolder>(R.layout.adapter_follow_simple_item) {
    override fun convert(helper: BaseViewHolder, item: FollowCareListBean) {
        helper.setText(R.id.tv_title, item.content).setGone(R.id.tv_desc, false).addOnClickListener(R.id.iv_delete)
    }
}
