/*
 * Binds article rows; setLayoutType picks whether the summary shows.
 */
package com.bridavo.doctor.ui.main.adapter

import com.bridavo.doctor.bean.information.InformationListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** Information articles: name, summary and reads; layout type 1 leaves the summary out. */
class ExpertAdapter : BaseQuickAdapter<InformationListBean, BaseViewHolder>(R.layout.adapter_expert_item) {

    /**
     * 0 by default, so summaries show until type 1 is set; a change reaches only rows bound
     * afterwards.
     */
    private var layoutType = 0

    fun setLayoutType(type: Int) {
        layoutType = type
    }

    override fun convert(helper: BaseViewHolder, item: InformationListBean?) {
        // A missing read count reads "0浏览".
        helper.setText(R.id.tv_name, item?.infoName)
            .setText(R.id.tv_content, item?.shortContent)
            .setGone(R.id.tv_content, layoutType != 1)
            .setText(R.id.tv_visit, "${item?.readTime ?: 0}浏览")
    }
}
