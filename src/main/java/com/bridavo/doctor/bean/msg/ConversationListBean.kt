package com.bridavo.doctor.bean.msg

import com.fasterxml.jackson.annotation.JsonProperty

/** An IM group chat in the conversation list. */
data class ConversationListBean(
    @JsonProperty("groupId") var groupId: String? = "",
    @JsonProperty("groupName") var groupName: String? = "",
    @JsonProperty("faceUrl") var faceUrl: String? = "",
)
