package com.bridavo.doctor.bean.main

import com.fasterxml.jackson.annotation.JsonProperty

/** A banner of the home page. */
data class BannerBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("imgUrl") var imgUrl: String? = "",
    @JsonProperty("title") var title: String? = "",
    @JsonProperty("linkUrl") var linkUrl: String? = "",
)
