package com.bridavo.doctor.bean.advice

import com.fasterxml.jackson.annotation.JsonProperty

/** A doctor's advice (medical record) card in chat. */
data class DoctorAdviceDetailBean(
    @JsonProperty("groupId") var groupId: String? = "",
    @JsonProperty("clinicalDiagnosis") var clinicalDiagnosis: String? = "",
    @JsonProperty("askTime") var askTime: String? = "",
)
