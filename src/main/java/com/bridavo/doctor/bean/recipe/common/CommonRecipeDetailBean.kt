package com.bridavo.doctor.bean.recipe.common

import com.bridavo.doctor.bean.recipe.DrugZYBean
import com.bridavo.doctor.bean.recipe.UsageBean
import com.fasterxml.jackson.annotation.JsonProperty

/** A common prescription of the doctor. */
data class CommonRecipeDetailBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("programName") var programName: String? = "",
    @JsonProperty("dosage") var dosage: String? = "",
    @JsonProperty("dosageName") var dosageName: String? = "",
    @JsonProperty("applicableDisease") var applicableDisease: String? = "",
    @JsonProperty("indicationsDisease") var indicationsDisease: String? = "",
    @JsonProperty("isTop") var isTop: Int? = 0,
    @JsonProperty("createdAt") var createdAt: String? = "",
    @JsonProperty("usage") var usage: UsageBean? = UsageBean(),
    @JsonProperty("drugs") var drugs: List<DrugZYBean>? = emptyList(),
)
