package com.bridavo.doctor.bean.recipe.zy

import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.recipe.ProcessMethodBean

/**
 * Description:中药分组时根据库存验证方案返回的字段
 */
data class ZYStockValidResp(
    @JsonProperty("reason")
    var reason: String? = "",//是否合规，合规时为空，非空时为不合规原因

    @JsonProperty("canSplit")
    var canSplit: Boolean? = false,//是否支持立减

    @JsonProperty("number")
    var number: Int? = 0,//转码后数量

    @JsonProperty("programmeClassicalId")
    var programmeClassicalId: Int? = 0,//方案id，已存在则返回，不存在则新建

    @JsonProperty("processId")
    var processId: Int? = 0,//处方药材处理方法的id

    @JsonProperty("processList")
    var processList: List<ProcessMethodBean>? = emptyList(),//处方药材处理方法列表

    @JsonProperty("drugList")
    var drugList: List<ProductZYDrugItem>? = emptyList()//处方药材明细
)
