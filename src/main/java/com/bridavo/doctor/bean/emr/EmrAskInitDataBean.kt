/*
 * Bundles a patient id, visit time, report image list and an EmrInfoBean, without Jackson
 * annotations.
 */
package com.bridavo.doctor.bean.emr

data class EmrAskInitDataBean(
    var patientId: String? = "",
    var visitTime: String? = "",
    var reportImgs: List<String>? = listOf(),
    var emrInfoBean: EmrInfoBean? = null,
)
