package com.bridavo.doctor.bean.healthy

import com.fasterxml.jackson.annotation.JsonProperty

/** A hot conversation of the health page. */
data class HotConversationBean(
    @JsonProperty("id") var id: String? = "",
    @JsonProperty("title") var title: String? = "",
    @JsonProperty("imgUrl") var imgUrl: String? = "",
)
