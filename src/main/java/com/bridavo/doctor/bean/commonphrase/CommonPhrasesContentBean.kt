package com.bridavo.doctor.bean.commonphrase

import com.fasterxml.jackson.annotation.JsonProperty

/** A common phrase. */
data class CommonPhrasesContentBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("content") var content: String? = "",
)
