package com.bridavo.doctor.bean.mine

import com.fasterxml.jackson.annotation.JsonProperty

/** A policy page. */
data class PrivacyPolicyBean(
    @JsonProperty("name") var name: String? = "",
    @JsonProperty("h5Url") var h5Url: String = "",
)
