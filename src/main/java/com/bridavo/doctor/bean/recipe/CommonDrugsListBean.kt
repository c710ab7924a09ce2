package com.bridavo.doctor.bean.recipe

import com.bridavo.doctor.bean.recipe.common.CommonDrugTypeBean
import com.fasterxml.jackson.annotation.JsonProperty

/** A commonly used drug and its categories. */
data class CommonDrugsListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("pharmacopoeiaId") var pharmacopoeiaId: Int? = 0,
    @JsonProperty("name") var name: String? = "",
    @JsonProperty("specification") var specification: String? = "",
    @JsonProperty("productiveEnterprise") var productiveEnterprise: String? = "",
    @JsonProperty("count") var count: Int? = 0,
    @JsonProperty("typeData") var typeData: List<CommonDrugTypeBean>? = emptyList(),
)
