package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/** A consultation room's notice in its chat (created, pinned, joined, ...). */
data class CloudNoticeBean(
    @JsonProperty("type") var type: String? = "",
    @JsonProperty("groupId") var groupId: String? = "",
    @JsonProperty("content") var content: String? = "",
)
