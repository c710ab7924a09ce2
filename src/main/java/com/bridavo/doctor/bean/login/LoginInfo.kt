package com.bridavo.doctor.bean.login

import com.fasterxml.jackson.annotation.JsonProperty

/** The result of a log-in. */
data class LoginInfo(
    @JsonProperty("doctorType") var doctorType: String? = "",
    @JsonProperty("doctorId") var doctorId: String? = "",
    @JsonProperty("token") var token: String? = "",
)
