/*
 * Maps a JSON payload about one patient visit onto Kotlin objects through Jackson, each property
 * bound to its key by JsonProperty. Flat text and number fields sit beside sections wrapped in
 * EmrItemInfo, which carries a name, code, single value and loosely typed values. Clinical
 * diagnosis alone uses ClinicalDiagnosisInfo, whose values are a typed list of
 * ClinicalDiagnosisBean.
 */
package com.bridavo.doctor.bean.emr

import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * key absent from the JSON keeps its default, such as 0 or an empty string, while an explicit JSON
 * null stores null.
 */
data class EmrResp(
    @JsonProperty("id")
    var id: Int? = 0,
    @JsonProperty("presTitle")
    var presTitle: String? = "",
    @JsonProperty("patientId")
    var patientId: Int? = 0,
    @JsonProperty("patientName")
    var patientName: String? = "",
    @JsonProperty("patientSex")
    var patientSex: String? = "",
    @JsonProperty("patientAge")
    var patientAge: Int? = 0,
    @JsonProperty("visitType")
    var visitType: String? = "",
    @JsonProperty("deptName")
    var deptName: String? = "",
    @JsonProperty("askDateTime")
    var askDateTime: String? = "",
    @JsonProperty("diseaseDate")
    var diseaseDate: EmrItemInfo? = null,
    @JsonProperty("clinicalDiagnosis")
    var clinicalDiagnosis: ClinicalDiagnosisInfo? = null,
    @JsonProperty("clinicalDiagnosisOriginal")
    var clinicalDiagnosisOriginal: EmrItemInfo? = null,
    @JsonProperty("principalAction")
    var principalAction: EmrItemInfo? = null,
    @JsonProperty("presentMedicalHistory")
    var presentMedicalHistory: EmrItemInfo? = null,
    @JsonProperty("pastMedicalHistory")
    var pastMedicalHistory: EmrItemInfo? = null,
    @JsonProperty("fourDiagnostic")
    var fourDiagnostic: EmrItemInfo? = null,
    @JsonProperty("disposalOpinion")
    var disposalOpinion: EmrItemInfo? = null,
    @JsonProperty("assistCheck")
    var assistCheck: EmrItemInfo? = null,
    @JsonProperty("weight")
    var weight: EmrItemInfo? = null,
    @JsonProperty("temperature")
    var temperature: EmrItemInfo? = null,
    @JsonProperty("diastolicPressure")
    var diastolicPressure: EmrItemInfo? = null,
    @JsonProperty("systolicPressure")
    var systolicPressure: EmrItemInfo? = null,
    @JsonProperty("heartRate")
    var heartRate: EmrItemInfo? = null,
    @JsonProperty("bloodSugar")
    var bloodSugar: EmrItemInfo? = null,
    @JsonProperty("attachments")
    var attachments: EmrItemInfo? = null,
    @JsonProperty("doctorSign")
    var doctorSign: String? = "",
    @JsonProperty("reportImgs")
    var reportImgs: String? = ""
) {
    // Because values is typed Any, Jackson fills it with whatever shape the JSON holds, such as a
    // map, list, string or number. Its default is a bare Any instance rather than null, so a
    // missing key is not seen as null.
    data class EmrItemInfo(
        @JsonProperty("name")
        var name: String? = "",
        @JsonProperty("code")
        var code: String? = "",
        @JsonProperty("value")
        var value: String? = "",
        @JsonProperty("values")
        var values: Any? = Any()
    )


    // Same four keys as EmrItemInfo, but values is read as a list of ClinicalDiagnosisBean and
    // defaults to an empty ArrayList.
    data class ClinicalDiagnosisInfo(
        @JsonProperty("name")
        var name: String? = "",
        @JsonProperty("code")
        var code: String? = "",
        @JsonProperty("value")
        var value: String? = "",
        @JsonProperty("values")
        var values: List<ClinicalDiagnosisBean>? = arrayListOf()
    )


}
