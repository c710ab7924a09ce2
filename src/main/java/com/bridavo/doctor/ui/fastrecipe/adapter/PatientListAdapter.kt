/*
 * Binds each PatientInfoBean through view binding on the recycled item view, and leaves every
 * click to whoever holds the adapter.
 */
package com.bridavo.doctor.ui.fastrecipe.adapter

import app.common.DateHelper
import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.bridavo.doctor.databinding.AdapterFastRecipePatientBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** Patients to write a prescription for: the initial, name, gender and age, phone and when they were added. */
class PatientListAdapter : BaseQuickAdapter<PatientInfoBean, BaseViewHolder>(R.layout.adapter_fast_recipe_patient) {
    override fun convert(helper: BaseViewHolder, item: PatientInfoBean) {
        val b = AdapterFastRecipePatientBinding.bind(helper.itemView)
        // The avatar shows the name's first character, and is empty when there is no name.
        b.tvHeadPhoto.text = item.patientName.orEmpty().take(1)
        b.tvPatientName.text = item.patientName
        // A null age still leaves the space and the unit after the gender text.
        b.tvPatientGenderAge.text = "${item.sexText.orEmpty()} ${item.ageText ?: ""}岁"
        b.tvPatientPhone.text = item.patientPhone
        b.tvAddTime.text = "添加时间：" + DateHelper.formatDate(item.createtime)
        // The tv_recipe_count view shows the patient's source name.
        b.tvRecipeCount.text = item.sourceName
    }
}
