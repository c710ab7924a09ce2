package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A follow-up feedback form. */
data class FeedbackListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("title") var title: String? = "",
)
