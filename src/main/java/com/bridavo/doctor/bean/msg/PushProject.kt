package com.bridavo.doctor.bean.msg

import com.fasterxml.jackson.annotation.JsonProperty

/** A test project a doctor pushed to the patient; the costs are in cents. */
data class PushProject(
    @JsonProperty("projectName") var projectName: String? = "",
    @JsonProperty("projectDesc") var projectDesc: String? = "",
    @JsonProperty("testCost") var testCost: Long = 0,
    @JsonProperty("sampleCost") var sampleCost: Long = 0,
    @JsonProperty("appraisalCost") var appraisalCost: Long = 0,
    @JsonProperty("doctorName") var doctorName: String? = "",
    @JsonProperty("doctorTitle") var doctorTitle: String? = "",
    @JsonProperty("headImg") var headImg: String? = "",
    @JsonProperty("pushTime") var pushTime: Long? = null,
)
