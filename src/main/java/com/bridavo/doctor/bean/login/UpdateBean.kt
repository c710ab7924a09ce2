package com.bridavo.doctor.bean.login

import com.fasterxml.jackson.annotation.JsonProperty

/** The current app version. */
data class UpdateBean(
    @JsonProperty("versionName") var versionName: String? = "",
    @JsonProperty("versionCode") var versionCode: Int? = 0,
    @JsonProperty("downloadUrl") var downloadUrl: String? = "",
    @JsonProperty("content") var content: String? = "",
    @JsonProperty("isForce") var isForce: Int? = 0,
)
