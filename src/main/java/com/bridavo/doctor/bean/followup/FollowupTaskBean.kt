package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A task of a follow-up plan; isAddType marks the "add task" row. */
data class FollowupTaskBean(
    @JsonProperty("taskName") var taskName: String? = "",
    @JsonProperty("project") var project: MutableList<FollowupProjectBean>? = mutableListOf(),
    @JsonProperty("isAddType") var isAddType: Boolean = false,
)
