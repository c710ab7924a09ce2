package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A follow-up plan in the list. */
data class PlanListBean(
    @JsonProperty("planId") var planId: Int? = 0,
    @JsonProperty("planName") var planName: String? = "",
    @JsonProperty("patientName") var patientName: String? = "",
)
