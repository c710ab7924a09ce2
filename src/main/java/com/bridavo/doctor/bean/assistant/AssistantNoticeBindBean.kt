package com.bridavo.doctor.bean.assistant

import com.fasterxml.jackson.annotation.JsonProperty

/** Whether to tell the doctor to bind an assistant, and the message. */
data class AssistantNoticeBindBean(
    @JsonProperty("isNotice") var isNotice: String? = "",
    @JsonProperty("alert") var alert: String? = "",
    @JsonProperty("msg") var msg: String? = "",
)
