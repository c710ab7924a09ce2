package com.bridavo.doctor.bean.cloudgroup

import com.fasterxml.jackson.annotation.JsonProperty

/** A consultation room in the room list. */
data class ClinicListBean(
    @JsonProperty("groupId") var groupId: String? = "",
    @JsonProperty("groupName") var groupName: String? = "",
    @JsonProperty("imGroupFaceUrl") var imGroupFaceUrl: String? = "",
    @JsonProperty("doctorName") var doctorName: String? = "",
    @JsonProperty("isInto") var isInto: Int? = 0,
    @JsonProperty("verifyType") var verifyType: Int? = 0,
)
