package com.bridavo.doctor.bean.msg

import com.fasterxml.jackson.annotation.JsonProperty

/** A patient's follow-up question in chat, with its pictures. */
data class ZhuiWenBeanMsg(
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("patientSex") var patientSex: String? = "",
    @JsonProperty("patientAge") var patientAge: Int? = null,
    @JsonProperty("detail") var detail: String? = "",
    @JsonProperty("askDate") var askDate: String? = "",
    @JsonProperty("imgList") var imgList: List<String> = emptyList(),
)
