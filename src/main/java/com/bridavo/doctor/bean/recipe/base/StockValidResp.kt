/*
 * Jackson-bound result of a stock check that carries a drug list, a second drug list for splitting
 * and a list of process options.
 */
package com.bridavo.doctor.bean.recipe.base

import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.recipe.ProcessMethodBean

/**
 * Every field is nullable, so readers must handle null lists, flags and counts even though the
 * defaults are empty lists, false and zero.
 */
data class StockValidResp(@JsonProperty("itemId") var itemId: String? = "",
                          @JsonProperty("reason") var reason: String? = "",
                          @JsonProperty("canSplit") var canSplit: Boolean? = false,
                          @JsonProperty("number") var number: Int? = 0,
                          @JsonProperty("programmeClassicalId") var programmeClassicalId: Int? = 0,
                          @JsonProperty("processId") var processId: Int? = 0,
                          @JsonProperty("processList") var processList: List<ProcessMethodBean>? = emptyList(),
                          @JsonProperty("drugList") var drugList: List<ProductDrugBase>? = emptyList(),
                          @JsonProperty("drugListForSplit") var drugListForSplit: List<ProductDrugBase>? = emptyList())
