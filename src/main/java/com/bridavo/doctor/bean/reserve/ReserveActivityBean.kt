package com.bridavo.doctor.bean.reserve

import com.fasterxml.jackson.annotation.JsonProperty

/** A reservation activity. */
data class ReserveActivityBean(
    @JsonProperty("activityStatus") var activityStatus: String? = "",
    @JsonProperty("activityStatusText") var activityStatusText: String? = "",
    @JsonProperty("organizationName") var organizationName: String? = "",
    @JsonProperty("reservePlanNumber") var reservePlanNumber: Int? = 0,
    @JsonProperty("waitTreatmentNumber") var waitTreatmentNumber: Int? = 0,
    @JsonProperty("treatmentDate") var treatmentDate: String? = "",
    @JsonProperty("treatmentStartDate") var treatmentStartDate: String? = "",
    @JsonProperty("treatmentEndDate") var treatmentEndDate: String? = "",
    @JsonProperty("reserveId") var reserveId: String? = "",
)
