package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A care reminder. */
data class FollowCareListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("content") var content: String? = "",
)
