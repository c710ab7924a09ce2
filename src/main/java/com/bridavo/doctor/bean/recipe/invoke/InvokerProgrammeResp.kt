/*
 * Carries one programme record mapped to and from JSON by Jackson, grouping dosing text, price, a
 * processing choice and a secrecy flag with its drug and processing-method lists.
 */
package com.bridavo.doctor.bean.recipe.invoke

import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.recipe.ProcessMethodBean
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor. Every property is
 * nullable, so an explicit JSON null replaces the default (0, "" or an empty list) and callers
 * must still handle null. Price stays a String rather than a number.
 */
data class InvokerProgrammeResp(
    // 每次用量
    @JsonProperty(value = "number") var number: Int? = 0,
    /*服用方式*/
    @JsonProperty(value = "medicineUsage") var medicineUsage: String? = "",
    /*频次 服药频次*/
    @JsonProperty(value = "medicineFreq") var medicineFreq: String? = "",

    /*每日早中晚用量*/
    @JsonProperty(value = "dosage") var dosage: String? = "",
    /*不良反应*/
    @JsonProperty(value = "contraindications") var contraindications: String? = "",
    /*服药时机*/
    @JsonProperty(value = "medicationTime") var medicationTime: String? = "",
    /*方案id*/
    @JsonProperty(value = "id") var id: Int? = 0,
    /*方案名称*/
    @JsonProperty(value = "programName") var programName: String? = "",
    /*剂型*/
    @JsonProperty(value = "dosageForm") var dosageForm: String? = "",
    /*价格*/
    @JsonProperty(value = "price") var price: String? = "",
    /*加工方法*/
    @JsonProperty(value = "processId") var processId: Int? = 0,
    /*是否保密*/
    @JsonProperty(value = "isSecrecy") var isSecrecy: Int? = 0,
    /*中药方剂药品*/
    @JsonProperty(value = "drugs") var drugs: MutableList<ProductZYDrugItem>? = mutableListOf(),
    /*加工方法*/
    @JsonProperty(value = "processList") var processList: MutableList<ProcessMethodBean>? = mutableListOf(),

    /*理由*/
    @JsonProperty(value = "reason") var reason: String? = "",
)
