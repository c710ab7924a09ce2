package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A task item (review, article, feedback or care reminder). */
data class FollowupProjectBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("type") var type: String? = "",
    @JsonProperty("name") var name: String? = "",
)
