/*
 * Holds one consultation order record as exchanged in JSON, with each constructor property tied by
 * @JsonProperty to a JSON key of exactly the same spelling, so renaming a Kotlin property leaves
 * its JSON key unchanged.
 */
package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is a nullable var with a non-null default: empty string for text, zero for
 * numbers and an empty list for imageList. Callers must still handle null, because the types allow
 * a null to be stored later or passed in. Being a data class, equality, hashCode and toString
 * cover all these constructor properties, so two records match only if every field matches. For
 * example, copy(orderStatus = 2) returns a new record that differs only in that field. The four
 * Long time fields carry no unit in this file, so compare them only with values from the same
 * source.
 */
data class CMDEntityRecordBean(
    @JsonProperty("deptName")
    var deptName: String? = "",
    @JsonProperty("patientSex")
    var patientSex: String? = "",
    @JsonProperty("orderId")
    var orderId: Int? = 0,
    @JsonProperty("patientId")
    var patientId: Int? = 0,
    @JsonProperty("groupId")
    var groupId: String? = "",
    @JsonProperty("overTime")
    var overTime: Long? = 0,
    @JsonProperty("isOverFinish")
    var isOverFinish: Int? = 0,
    @JsonProperty("orderStatus")
    var orderStatus: Int? = 0,
    @JsonProperty("docPhoto")
    var docPhoto: String? = "",
    @JsonProperty("orgId")
    var orgId: Int? = 0,
    @JsonProperty("sharingTag")
    var sharingTag: Int? = 0,
    @JsonProperty("doctorName")
    var doctorName: String? = "",
    @JsonProperty("moStatus")
    var moStatus: Int? = 0,
    @JsonProperty("unionCode")
    var unionCode: String? = "",
    @JsonProperty("doctorId")
    var doctorId: Int? = 0,
    @JsonProperty("orgCode")
    var orgCode: String? = "",
    @JsonProperty("askType")
    var askType: String? = "",
    @JsonProperty("userImName")
    var userImName: String? = "",
    @JsonProperty("doctorImName")
    var doctorImName: String? = "",
    @JsonProperty("patientAge")
    var patientAge: Int? = 0,
    @JsonProperty("sheetPresTag")
    var sheetPresTag: Int? = 0,
    @JsonProperty("askAmount")
    var askAmount: Int? = 0,
    @JsonProperty("sheetStatus")
    var sheetStatus: Int? = 0,
    @JsonProperty("patientName")
    var patientName: String? = "",
    @JsonProperty("amount")
    var amount: Int? = 0,
    @JsonProperty("orderNo")
    var orderNo: String? = "",
    @JsonProperty("doctorTitle")
    var doctorTitle: String? = "",
    @JsonProperty("orgName")
    var orgName: String? = "",
    @JsonProperty("hasTag")
    var hasTag: Int? = 0,
    @JsonProperty("isQuestionTag")
    var isQuestionTag: Int? = 0,
    @JsonProperty("deptId")
    var deptId: Int? = 0,
    @JsonProperty("updateTime")
    var updateTime: Long? = 0,
    @JsonProperty("userName")
    var userName: String? = "",
    @JsonProperty("userId")
    var userId: Int? = 0,
    @JsonProperty("patientPhone")
    var patientPhone: String? = "",
    @JsonProperty("transactionId")
    var transactionId: String? = "",
    @JsonProperty("orderStatusText")
    var orderStatusText: String? = "",
    @JsonProperty("doctorPhoto")
    var doctorPhoto: String? = "",
    @JsonProperty("expireTime")
    var expireTime: Long? = 0,
    @JsonProperty("createTime")
    var createTime: Long? = 0,
    @JsonProperty("payChannel")
    var payChannel: String? = "",
    @JsonProperty("presRefundTag")
    var presRefundTag: Int? = 0,
    @JsonProperty("rxStatus")
    var rxStatus: Int? = 0,
    @JsonProperty("isDel")
    var isDel: Int? = 0,
    @JsonProperty("imageList")
    var imageList: List<String>? = listOf(),
    @JsonProperty("deptCode")
    var deptCode: String? = "",
)
