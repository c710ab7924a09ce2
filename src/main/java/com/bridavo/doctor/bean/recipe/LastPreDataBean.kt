/*
 * Carries fee-type, department and clinical-diagnosis fields as a bean that Jackson maps key by
 * key. The diagnosis appears both as a single string and as a list of ClinicalDiagnosisBean
 * entries.
 */
package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

/**
 * Because every parameter has a default, no argument is required. When the key is absent,
 * clinicalDiagnosisOriginal starts as an empty ArrayList rather than null, and deptId is the only
 * numeric field.
 */
data class LastPreDataBean(
    @JsonProperty("parentNo")
    var parentNo: String? = "",
    @JsonProperty("feeTypeCode")
    var feeTypeCode: String? = "",
    @JsonProperty("feeTypeShortName")
    var feeTypeShortName: String? = "",
    @JsonProperty("feeTypeFullName")
    var feeTypeFullName: String? = "",
    @JsonProperty("deptId")
    var deptId: Int? = 0,
    @JsonProperty("departmentCode")
    var departmentCode: String? = "",
    @JsonProperty("deptName")
    var deptName: String? = "",
    @JsonProperty("deptMedicareCode")
    var deptMedicareCode: String? = "",
    @JsonProperty("deptGuoJiaKeShiDaiMa")
    var deptGuoJiaKeShiDaiMa: String? = "",
    @JsonProperty("clinicalDiagnosis")
    var clinicalDiagnosis: String? = "",
    @JsonProperty("clinicalDiagnosisOriginal")
    var clinicalDiagnosisOriginal: List<ClinicalDiagnosisBean>? = ArrayList()
)
