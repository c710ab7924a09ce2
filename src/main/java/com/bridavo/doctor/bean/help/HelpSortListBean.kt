package com.bridavo.doctor.bean.help

import com.fasterxml.jackson.annotation.JsonProperty

/** A help article category. */
data class HelpSortListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("sortName") var sortName: String? = "",
)
