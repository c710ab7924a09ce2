package com.bridavo.doctor.bean.information

import com.fasterxml.jackson.annotation.JsonProperty

/** An information article (journal, study, classic case) of the health page. */
data class InformationListBean(
    @JsonProperty("id") var id: String? = "",
    @JsonProperty("infoType") var infoType: String? = "",
    @JsonProperty("infoName") var infoName: String? = "",
    @JsonProperty("shortContent") var shortContent: String? = "",
    @JsonProperty("readTime") var readTime: Int = 0,
    @JsonProperty("h5Url") var h5Url: String? = "",
    @JsonProperty("imgUrl") var imgUrl: String? = "",
    @JsonProperty("coverPicUrl") var coverPicUrl: String? = "",
    @JsonProperty("authorNickname") var authorNickname: String? = "",
)
