package com.bridavo.doctor.bean.patient

import com.fasterxml.jackson.annotation.JsonProperty

/** A patient group of the doctor. */
data class PatientGroupManageBean(
    @JsonProperty("groupId") var groupId: Int? = 0,
    @JsonProperty("groupName") var groupName: String? = "",
    @JsonProperty("count") var count: Int? = 0,
)
