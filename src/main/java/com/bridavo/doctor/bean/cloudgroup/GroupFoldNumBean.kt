package com.bridavo.doctor.bean.cloudgroup

import com.fasterxml.jackson.annotation.JsonProperty

/** How many rooms are folded in the room list. */
data class GroupFoldNumBean(
    @JsonProperty("foldNum") var foldNum: Int? = 0,
)
