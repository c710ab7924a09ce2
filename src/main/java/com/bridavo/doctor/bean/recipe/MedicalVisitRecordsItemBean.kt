package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 就医记录实体类
 */
data class MedicalVisitRecordsItemBean(
    @JsonProperty("settlementTime")
    var settlementTime: String? = "",
    @JsonProperty("hospitalName")
    var hospitalName: String? = "",
    @JsonProperty("diseaseName")
    var diseaseName: String? = "",
    @JsonProperty("medicalDetail")
    var medicalDetail: String? = "",
    @JsonProperty("isExpand")
    var isExpand: Boolean = true,
)
