package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A follow-up plan template: recorded audio, remark and tasks. */
data class FollowupTemplateDetailBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("templateName") var templateName: String? = "",
    @JsonProperty("planName") var planName: String? = "",
    @JsonProperty("videoUrl") var videoUrl: String? = "",
    @JsonProperty("videoDuration") var videoDuration: String? = "",
    @JsonProperty("remark") var remark: String? = "",
    @JsonProperty("task") var task: MutableList<FollowupTaskBean>? = mutableListOf(),
)
