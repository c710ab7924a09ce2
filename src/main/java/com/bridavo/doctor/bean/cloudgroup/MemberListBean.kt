package com.bridavo.doctor.bean.cloudgroup

import com.fasterxml.jackson.annotation.JsonProperty

/** A doctor that can be invited to, or manages, a consultation room. */
data class MemberListBean(
    @JsonProperty("doctorId") var doctorId: String? = "",
    @JsonProperty("doctorName") var doctorName: String? = "",
    @JsonProperty("doctorAvatar") var doctorAvatar: String? = "",
    @JsonProperty("deptName") var deptName: String? = "",
    @JsonProperty("workInstName") var workInstName: String? = "",
    @JsonProperty("ownerAccount") var ownerAccount: String = "",
)
