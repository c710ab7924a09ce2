package com.bridavo.doctor.bean.msg

import com.fasterxml.jackson.annotation.JsonProperty

/** A patient's rating of the consultation, sent in chat. */
data class CommentMsgInfo(
    @JsonProperty("orderNo") var orderNo: String? = "",
    @JsonProperty("maxProgress") var maxProgress: Int = 0,
)
