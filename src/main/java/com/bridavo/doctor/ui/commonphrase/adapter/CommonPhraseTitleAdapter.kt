/*
 * Tracks a single selected title by position and colours that row differently from the rest.
 */
package com.bridavo.doctor.ui.commonphrase.adapter

import android.graphics.Color
import com.bridavo.doctor.bean.commonphrase.CommonPhrasesTitleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The titles of the common phrases; one is selected (the first until another is chosen). */
class CommonPhraseTitleAdapter : BaseQuickAdapter<CommonPhrasesTitleBean, BaseViewHolder>(R.layout.adapter_common_phrase_title) {

    private var selectedPosition = 0

    /**
     * Redraws every row, so both the old and the new selected title get their colours updated.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * When getItem returns null, whether because the position is out of range or the slot is
     * empty, callers get a placeholder title with both fields null instead of null.
     */
    fun getSelectedItem(): CommonPhrasesTitleBean = getItem(selectedPosition) ?: CommonPhrasesTitleBean(null, null)

    override fun convert(helper: BaseViewHolder, item: CommonPhrasesTitleBean?) {
        // Decided on each bind, so a row gets the highlight colour only while its layout position
        // equals selectedPosition.
        val selected = helper.layoutPosition == selectedPosition
        helper.setText(R.id.tv_title, item?.title)
            .setTextColor(R.id.tv_title, if (selected) Color.parseColor("#2F80ED") else Color.parseColor("#666666"))
    }
}
