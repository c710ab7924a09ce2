/*
 * Shows only each group's name. The shared simple item layout has its description and delete icon
 * hidden, and no clicks are wired here.
 */
package com.bridavo.doctor.ui.followup.adapter

import com.bridavo.doctor.bean.followup.FollowPatientGroupListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The doctor's patient groups. */
class FollowPatientGroupListAdapter : BaseQuickAdapter<FollowPatientGroupListBean, BaseViewHolder>(R.layout.adapter_follow_simple_item) {
    override fun convert(helper: BaseViewHolder, item: FollowPatientGroupListBean) {
        helper.setText(R.id.tv_title, item.groupName).setGone(R.id.tv_desc, false).setGone(R.id.iv_delete, false)
    }
}
