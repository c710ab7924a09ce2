package com.bridavo.doctor.bean.mine

import com.fasterxml.jackson.annotation.JsonProperty

/** An article the doctor wrote. */
data class MyArticleBean(
    @JsonProperty("articleTitle") var articleTitle: String? = "",
    @JsonProperty("articleText") var articleText: String? = "",
    @JsonProperty("createTime") var createTime: String? = "",
    @JsonProperty("readTimes") var readTimes: Int = 0,
)
