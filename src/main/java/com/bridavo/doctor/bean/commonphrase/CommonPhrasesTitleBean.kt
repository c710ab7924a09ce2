package com.bridavo.doctor.bean.commonphrase

import com.fasterxml.jackson.annotation.JsonProperty

/** A group of common phrases. */
data class CommonPhrasesTitleBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("title") var title: String? = "",
)
