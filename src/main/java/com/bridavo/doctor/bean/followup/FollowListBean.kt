package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A follow-up service. */
data class FollowListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("groupId") var groupId: String? = "",
)
