package com.bridavo.doctor.bean.recipe.base

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 描述: 合并处方库存校验
 */
data class CollectStockValidResp(
    @JsonProperty("validSubitems") var validSubitems: List<StockValidResp>? = emptyList(),
    @JsonProperty("reason") var reason: String? = "",
    @JsonProperty("canSplit") var canSplit: Boolean? = false
)
