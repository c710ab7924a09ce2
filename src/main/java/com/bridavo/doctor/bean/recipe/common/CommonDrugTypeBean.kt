package com.bridavo.doctor.bean.recipe.common

import com.fasterxml.jackson.annotation.JsonProperty

/** A category of common drugs. */
data class CommonDrugTypeBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("typeName") var typeName: String? = "",
)
