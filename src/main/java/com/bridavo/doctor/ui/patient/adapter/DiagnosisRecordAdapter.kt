/*
 * Binds each consultation record onto adapter_diag_history through its view binding, one row per
 * record, and shows missing text as blank.
 */
package com.bridavo.doctor.ui.patient.adapter

import com.bridavo.doctor.bean.patient.DiagnosisRecordBean
import com.bridavo.doctor.databinding.AdapterDiagHistoryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** A patient's consultations: kind, patient, organisation and department, doctor, diagnosis, time, prescription. */
class DiagnosisRecordAdapter : BaseQuickAdapter<DiagnosisRecordBean, BaseViewHolder>(R.layout.adapter_diag_history) {
    override fun convert(helper: BaseViewHolder, item: DiagnosisRecordBean) {
        // bind looks the views up on the row each time instead of caching them in the holder.
        val b = AdapterDiagHistoryBinding.bind(helper.itemView)
        b.tvAskType.text = item.askType
        // Nulls become empty strings, so a record with only a name shows the name followed by two
        // spaces.
        b.tvNameGenderAge.text = "${item.patientName.orEmpty()} ${item.sexText.orEmpty()} ${item.ageText.orEmpty()}"
        b.tvOrzDept.text = item.orgName
        b.tvDept.text = item.deptName
        b.tvDoctorLevel.text = item.doctorLevel
        b.tvDiagnosisRecord.text = "诊断：" + item.diagnosis.orEmpty()
        b.tvDiagnosisTime.text = "就诊时间：" + item.diagnosisTime.orEmpty()
        // Only an explicit true counts as prescribed. Both false and null read 未开处方.
        b.tvHasRecipe.text = if (item.hasRecipe == true) "已开处方" else "未开处方"
    }
}
