package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A follow-up plan sent to a patient. */
data class PlanDetailBean(
    @JsonProperty("userId") var userId: String? = "",
    @JsonProperty("patientId") var patientId: String? = "",
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("patientSex") var patientSex: String? = "",
    @JsonProperty("patientAge") var patientAge: Int? = 0,
    @JsonProperty("patientPhone") var patientPhone: String? = "",
    @JsonProperty("orgName") var orgName: String? = "",
    @JsonProperty("patientLastTime") var patientLastTime: String? = "",
    @JsonProperty("planName") var planName: String? = "",
    @JsonProperty("videoUrl") var videoUrl: String? = "",
    @JsonProperty("videoDuration") var videoDuration: String? = "",
    @JsonProperty("remark") var remark: String? = "",
    @JsonProperty("task") var task: MutableList<FollowupTaskBean>? = mutableListOf(),
)
