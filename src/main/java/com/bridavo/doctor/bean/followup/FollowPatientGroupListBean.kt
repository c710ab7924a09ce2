package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A patient group to send a follow-up plan to. */
data class FollowPatientGroupListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("groupName") var groupName: String? = "",
)
