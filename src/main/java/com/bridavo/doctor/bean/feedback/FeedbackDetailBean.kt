package com.bridavo.doctor.bean.feedback

import com.fasterxml.jackson.annotation.JsonProperty

/** A feedback of the doctor and its handling. */
data class FeedbackDetailBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("createTime") var createTime: String? = "",
    @JsonProperty("moldName") var moldName: String? = "",
    @JsonProperty("description") var description: String? = "",
    @JsonProperty("img") var img: List<String>? = emptyList(),
    @JsonProperty("handleTime") var handleTime: String? = "",
    @JsonProperty("opinion") var opinion: String? = "",
)
