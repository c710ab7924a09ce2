package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A review (re-examination) item. */
data class ReviewListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("name") var name: String? = "",
)
