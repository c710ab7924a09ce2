/*
 * Holds one entry of an EMR list as read from JSON, each property bound by the name in its
 * JsonProperty annotation; every property is nullable and defaults to an empty string or zero.
 */
package com.bridavo.doctor.bean.emr

import com.fasterxml.jackson.annotation.JsonProperty

data class EmrListBean(
    @param:JsonProperty("clinicalDiagnosis") var clinicalDiagnosis: String? = "",
    @param:JsonProperty("createdDateTime") var createdDateTime: String? = "",
    @param:JsonProperty("moid") var moid: Int? = 0,
    @param:JsonProperty("emrid") var emrid: Int? = 0,
    @param:JsonProperty("deptName") var deptName: String? = "",
    @param:JsonProperty("visitType") var visitType: String? = "",
    @param:JsonProperty("principalAction") var principalAction: String? = "",
    @param:JsonProperty("diseaseDate") var diseaseDate: String? = "",
)
