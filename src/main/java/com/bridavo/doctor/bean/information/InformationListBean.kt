package com.bridavo.doctor.bean.information

import com.fasterxml.jackson.annotation.JsonProperty

/** An article of the health pages. */
data class InformationListBean(
    @JsonProperty("id") var id: String? = "",
    @JsonProperty("coverPicUrl") var coverPicUrl: String? = "",
    @JsonProperty("infoName") var infoName: String? = "",
    @JsonProperty("authorNickname") var authorNickname: String? = "",
    @JsonProperty("readTime") var readTime: Int? = 0,
    @JsonProperty("h5Url") var h5Url: String? = "",
    @JsonProperty("shortContent") var shortContent: String? = "",
)
