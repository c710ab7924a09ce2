/*
 * Fills each phrase row with its text and reports taps on its edit and delete images to the
 * adapter's child-click listener.
 */
package com.bridavo.doctor.ui.commonphrase.adapter

import com.bridavo.doctor.bean.commonphrase.CommonPhrasesContentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The phrases of a title; in edit mode each row has its edit and delete buttons. */
class CommonPhraseContentAdapter(private val editMode: Boolean) :
    BaseQuickAdapter<CommonPhrasesContentBean, BaseViewHolder>(R.layout.adapter_common_phrase_content) {

    /**
     * A null item gives a null text. editMode is fixed when the adapter is built, so showing the
     * other mode takes a new adapter.
     */
    override fun convert(helper: BaseViewHolder, item: CommonPhrasesContentBean?) {
        helper.setText(R.id.tv_content, item?.content)
            .setGone(R.id.iv_edit, editMode)
            .setGone(R.id.iv_delete, editMode)
            .addOnClickListener(R.id.iv_edit, R.id.iv_delete)
    }
}
