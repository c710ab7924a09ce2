package com.bridavo.doctor.bean.patient

import com.fasterxml.jackson.annotation.JsonProperty

/** How many patients the doctor has. */
data class PatientCountBean(
    @JsonProperty("count") var count: Int? = 0,
)
