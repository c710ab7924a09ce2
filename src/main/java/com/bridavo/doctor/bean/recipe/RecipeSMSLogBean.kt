package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/** A payment SMS sent for a prescription. */
data class RecipeSMSLogBean(
    @JsonProperty("phone") var phone: String? = "",
    @JsonProperty("createTime") var createTime: String? = "",
)
