package com.bridavo.doctor.bean.cloudgroup

import com.fasterxml.jackson.annotation.JsonProperty

/** A doctor of the platform. */
data class PlatformDoctorInfoBean(
    @JsonProperty("doctorId") var doctorId: String? = "",
    @JsonProperty("doctorName") var doctorName: String? = "",
    @JsonProperty("avatar") var avatar: String? = "",
    @JsonProperty("deptName") var deptName: String? = "",
    @JsonProperty("workInstName") var workInstName: String? = "",
)
