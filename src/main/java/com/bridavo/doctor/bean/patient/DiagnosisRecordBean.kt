package com.bridavo.doctor.bean.patient

import com.fasterxml.jackson.annotation.JsonProperty

/** One consultation of a patient's record list. */
data class DiagnosisRecordBean(
    @JsonProperty("askType") var askType: String? = "",
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("sexText") var sexText: String? = "",
    @JsonProperty("ageText") var ageText: String? = "",
    @JsonProperty("orgName") var orgName: String? = "",
    @JsonProperty("deptName") var deptName: String? = "",
    @JsonProperty("doctorLevel") var doctorLevel: String? = "",
    @JsonProperty("diagnosis") var diagnosis: String? = "",
    @JsonProperty("diagnosisTime") var diagnosisTime: String? = "",
    @JsonProperty("hasRecipe") var hasRecipe: Boolean? = false,
)
