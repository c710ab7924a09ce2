package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/** Whether a prescription is pinned (1). */
data class RecipeSetTopBean(
    @JsonProperty("isTop") var isTop: Int? = 0,
)
