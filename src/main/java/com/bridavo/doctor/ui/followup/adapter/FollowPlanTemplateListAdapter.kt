/*
 * Shows only each template's name on the shared simple item layout, hiding its description and
 * delete icon. Clicks are left to whoever holds the adapter.
 */
package com.bridavo.doctor.ui.followup.adapter

import com.bridavo.doctor.bean.followup.FollowTemplateListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** Follow-up plan templates. */
class FollowPlanTemplateListAdapter : BaseQuickAdapter<FollowTemplateListBean, BaseViewHolder>(R.layout.adapter_follow_simple_item) {
    override fun convert(helper: BaseViewHolder, item: FollowTemplateListBean) {
        helper.setText(R.id.tv_title, item.templateName).setGone(R.id.tv_desc, false).setGone(R.id.iv_delete, false)
    }
}
