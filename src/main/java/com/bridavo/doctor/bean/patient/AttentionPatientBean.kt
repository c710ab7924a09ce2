package com.bridavo.doctor.bean.patient

import com.fasterxml.jackson.annotation.JsonProperty

/** A user following the doctor. */
data class AttentionPatientBean(
    @JsonProperty("createTime") var createTime: String? = "",
    @JsonProperty("nickName") var nickName: String? = "",
    @JsonProperty("phone") var phone: String? = "",
    @JsonProperty("headImg") var headImg: String? = "",
)
