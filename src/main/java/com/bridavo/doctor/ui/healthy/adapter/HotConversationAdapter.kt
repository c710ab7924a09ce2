/*
 * Shows each hot conversation's title in its row.
 */
package com.bridavo.doctor.ui.healthy.adapter

import com.bridavo.doctor.bean.healthy.HotConversationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** Hot conversations: their titles. */
class HotConversationAdapter : BaseQuickAdapter<HotConversationBean, BaseViewHolder>(R.layout.adapter_hot_conversation_item) {
    override fun convert(helper: BaseViewHolder, item: HotConversationBean?) {
        // A null item leaves the title empty instead of failing.
        helper.setText(R.id.tv_title, item?.title)
    }
}
