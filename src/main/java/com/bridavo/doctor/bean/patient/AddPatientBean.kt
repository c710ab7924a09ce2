package com.bridavo.doctor.bean.patient

import com.fasterxml.jackson.annotation.JsonProperty

/** The patient just added. */
data class AddPatientBean(
    @JsonProperty("patientId") var patientId: String? = "",
)
