package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/** Result of taking a consultation: the IM group to chat in. */
data class ReceiveAskRespBean(
    @JsonProperty("orderNo") var orderNo: String? = "",
    @JsonProperty("groupId") var groupId: String? = "",
)
