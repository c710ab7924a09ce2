/*
 * Holds one audit violation result that Jackson reads from JSON. It carries the rule, content,
 * amount, status, severity and evidence strings, plus its detail rows as AuditViolationDetailBean
 * items. Unlike the detail bean, it is not Parcelable.
 */
package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

data class AuditViolationResp(

    @param:JsonProperty("jrId")
    var jrId: String? = "",

    @param:JsonProperty("ruleName")
    var ruleName: String? = "",

    @param:JsonProperty("volaCont")
    var volaCont: String? = "",

    @param:JsonProperty("volaAmt")
    var volaAmt: String? = "",

    @param:JsonProperty("volaAmtStas")
    var volaAmtStas: String? = "",

    @param:JsonProperty("sevDeg")
    var sevDeg: String? = "",

    @param:JsonProperty("volaEvid")
    var volaEvid: String? = "",

    @param:JsonProperty("judgeResultDetailDtos")
    var judgeResultDetailDtos : List<AuditViolationDetailBean>? = emptyList()

)
