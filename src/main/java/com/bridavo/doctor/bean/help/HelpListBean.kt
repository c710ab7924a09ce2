package com.bridavo.doctor.bean.help

import com.fasterxml.jackson.annotation.JsonProperty

/** A help article. */
data class HelpListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("title") var title: String? = "",
    @JsonProperty("content") var content: String? = "",
)
