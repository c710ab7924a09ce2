package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** The chat group of a follow-up. */
data class FollowGetGroupBean(
    @JsonProperty("orderNo") var orderNo: String? = "",
    @JsonProperty("groupId") var groupId: String? = "",
)
