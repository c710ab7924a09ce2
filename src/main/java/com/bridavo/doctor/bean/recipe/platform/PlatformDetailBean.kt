/*
 * Holds one platform program record as read from or written to JSON by Jackson, with each property
 * tied to its JSON key through @JsonProperty. It nests a UsageBean and a list of DrugZYBean
 * entries beside flat text and number fields.
 */
package com.bridavo.doctor.bean.recipe.platform

import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.recipe.DrugZYBean
import com.bridavo.doctor.bean.recipe.UsageBean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and the
 * properties are mutable vars. A key missing from the JSON keeps its default: an empty string,
 * zero, a new UsageBean or an empty drug list. An explicit JSON null can still store null, so
 * readers must handle it.
 */
data class PlatformDetailBean(
    @JsonProperty("id")
    var id: Int?=0,
    @JsonProperty("programName")
    var programName: String?="",
    @JsonProperty("indicationsDisease")
    var indicationsDisease: String?="",
    @JsonProperty("applicableDisease")
    var applicableDisease: String?="",
    @JsonProperty("adaptiveDisease")
    var adaptiveDisease: String?="",
    @JsonProperty("usage")
    var usage: UsageBean? = UsageBean(),
    @JsonProperty("isSecrecy")
    var isSecrecy: String?="",
    @JsonProperty("price")
    var price: String?="",
    @JsonProperty("dosage")
    var dosage: String?="",
    @JsonProperty("dosageName")
    var dosageName: String?="",

    @JsonProperty("flag")
    var flag: Int?=0,
    @JsonProperty("state")
    var state: Int?=0,
    @JsonProperty("drugs")
    var drugs: List<DrugZYBean>? = listOf(),
    @JsonProperty("createdAt")
    var createdAt: String? = "",
    @JsonProperty("isTopTime")
    var isTopTime: String? = "",
    @JsonProperty("isTop")
    var isTop: Int? = 0,
    @JsonProperty("processId")
    var processId : String? = "",
    @JsonProperty("processName")
    var processName: String? = "",
    @JsonProperty("processSpecification")
    var processSpecification: String? = "",
    @JsonProperty("processUnitPrice")
    var processUnitPrice: String?="",
    @JsonProperty("processUnit")
    var processUnit: String?="",
    @JsonProperty("processTip")
    var processTip: String?="",
    @JsonProperty("isCollectTime")
    var isCollectTime: String?="",
    @JsonProperty("isCollect")
    var isCollect: Int?=0
)
