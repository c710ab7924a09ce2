package com.bridavo.doctor.bean.patient

import com.fasterxml.jackson.annotation.JsonProperty

/** A patient in the patient list. */
data class PatientInfoBean(
    @JsonProperty("patientId") var patientId: String? = "",
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("sexText") var sexText: String? = "",
    @JsonProperty("ageText") var ageText: String? = "",
    @JsonProperty("patientPhone") var patientPhone: String? = "",
    @JsonProperty("lastTime") var lastTime: String? = "",
    @JsonProperty("createtime") var createtime: String? = "",
    @JsonProperty("userPhone") var userPhone: String? = "",
    @JsonProperty("sourceName") var sourceName: String? = "",
) : java.io.Serializable
