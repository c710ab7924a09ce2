package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** A follow-up plan template in the list. */
data class FollowTemplateListBean(
    @JsonProperty("planId") var planId: Int? = 0,
    @JsonProperty("templateName") var templateName: String? = "",
)
