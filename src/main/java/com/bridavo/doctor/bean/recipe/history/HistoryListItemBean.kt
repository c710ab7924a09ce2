/*
 * Holds one record of a history list as Jackson reads it from JSON, each property bound to the key
 * of the same name. Every property is nullable with a default of 0 or an empty string, so a
 * missing key leaves the default while an explicit JSON null stores null.
 */
package com.bridavo.doctor.bean.recipe.history

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. The
 * data-class equals, hashCode and copy cover all seventeen properties.
 */
data class HistoryListItemBean(
    @JsonProperty("id")
    var id: Int?=0,
    @JsonProperty("patientId")
    var patientId: Int?=0,
    @JsonProperty("patientName")
    var patientName: String?="",
    @JsonProperty("patientAge")
    var patientAge: String?="",
    @JsonProperty("patientSex")
    var patientSex: String?="",
    @JsonProperty("clinicalDiagnosis")
    var clinicalDiagnosis: String?="",
    @JsonProperty("no")
    var no: String?="",
    @JsonProperty("createdDateTime")
    var createdDateTime: String?="",
    @JsonProperty("dosageForm")
    var dosageForm: String?="",
    @JsonProperty("dosageFormName")
    var dosageFormName: String?="",
    @JsonProperty("source")
    var source: String?="",
    @JsonProperty("sourceNo")
    var sourceNo: String?="",
    @JsonProperty("createMode")
    var createMode: String?="",
    @JsonProperty("programmeType")
    var programmeType: String?="",
    @JsonProperty("programmeId")
    var programmeId: String?="",
    @JsonProperty("programmeName")
    var programmeName: String?="",
    @JsonProperty("content")
    var content: String?=""
)
