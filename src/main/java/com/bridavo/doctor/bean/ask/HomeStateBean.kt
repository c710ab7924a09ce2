package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/** Counters shown on the home page. */
data class HomeStateBean(
    @JsonProperty("waitReceiveNum") var waitReceiveNum: Int? = 0,
    @JsonProperty("inProcessNum") var inProcessNum: Int? = 0,
)
