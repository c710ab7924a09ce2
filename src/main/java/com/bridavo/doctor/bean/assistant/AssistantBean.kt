package com.bridavo.doctor.bean.assistant

import com.fasterxml.jackson.annotation.JsonProperty

/** A doctor assistant. */
data class AssistantBean(
    @JsonProperty("assistantId") var assistantId: String? = "",
    @JsonProperty("assistantName") var assistantName: String? = "",
    @JsonProperty("phone") var phone: String? = "",
)
