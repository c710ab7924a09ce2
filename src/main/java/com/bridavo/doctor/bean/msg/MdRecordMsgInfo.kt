package com.bridavo.doctor.bean.msg

import com.fasterxml.jackson.annotation.JsonProperty

/** A medical record the patient sent in chat (type 1 record, 2 basic health information). */
data class MdRecordMsgInfo(
    @JsonProperty("type") var type: Int = 0,
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("patientSex") var patientSex: String? = "",
    @JsonProperty("patientAge") var patientAge: Int? = null,
    @JsonProperty("orgName") var orgName: String? = "",
    @JsonProperty("askDetail") var askDetail: String? = "",
    @JsonProperty("hasRecipe") var hasRecipe: Int = 0,
    @JsonProperty("createTime") var createTime: Long? = null,
)
