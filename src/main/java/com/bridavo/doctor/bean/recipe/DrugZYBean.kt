package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/** A herbal drug; pharmacopoeiaId -1 marks a placeholder row. */
data class DrugZYBean(
    @JsonProperty("pharmacopoeiaId") var pharmacopoeiaId: Int? = 0,
    @JsonProperty("commonName") var commonName: String? = "",
    @JsonProperty("quantity") var quantity: String? = "",
    @JsonProperty("unit") var unit: String? = "",
)
