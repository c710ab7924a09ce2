package com.bridavo.doctor.bean.main

import com.fasterxml.jackson.annotation.JsonProperty

/** A classic case on the home page: cover, title, author and how often it was read. */
data class ClassicDiagnosisBean(
    @JsonProperty("coverPicUrl") var coverPicUrl: String? = "",
    @JsonProperty("infoName") var infoName: String? = "",
    @JsonProperty("authorLevel") var authorLevel: String? = "",
    @JsonProperty("authorName") var authorName: String? = "",
    @JsonProperty("readTime") var readTime: Int? = 0,
    @JsonProperty("h5Url") var h5Url: String? = "",
)
