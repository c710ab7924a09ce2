/*
 * Shows each patient's name as the title, with gender, age and phone as one description line; the
 * delete icon is hidden.
 */
package com.bridavo.doctor.ui.followup.adapter

import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The patients a follow-up plan goes to. */
class FollowPatientListAdapter : BaseQuickAdapter<PatientInfoBean, BaseViewHolder>(R.layout.adapter_follow_simple_item) {
    override fun convert(helper: BaseViewHolder, item: PatientInfoBean) {
        // Missing values become empty text, but the spaces and the age unit stay.
        helper.setText(R.id.tv_title, item.patientName)
            .setText(R.id.tv_desc, "${item.sexText.orEmpty()} ${item.ageText ?: ""}岁 ${item.patientPhone.orEmpty()}")
            .setGone(R.id.iv_delete, false)
    }
}
