/*
 * Holds one order's detail record as deserialized from JSON with Jackson: the patient, diagnosis
 * and organization, the total price with its prescription and logistic parts, payment, fee type,
 * status and refund. Prices, ages and date-times are kept as strings, so this class does no
 * numeric or date parsing.
 */
package com.bridavo.doctor.bean.recipe.base

import com.fasterxml.jackson.annotation.JsonProperty

data class PasOrderDetailResp(
    @JsonProperty("patientSex")
    var patientSex: String? = "",

    @JsonProperty("id")
    var id: Int? = 0,

    @JsonProperty("no")
    var no: String? = "",

    @JsonProperty("clinicalDiagnosis")
    var clinicalDiagnosis: String? = "",

    @JsonProperty("organizationName")
    var organizationName: String? = "",

    @JsonProperty("patientId")
    var patientId: Int? = 0,

    @JsonProperty("patientName")
    var patientName: String? = "",

    @JsonProperty("patientPhone")
    var patientPhone: String? = "",

    @JsonProperty("patientCardNo")
    var patientCardNo: String? = "",

    @JsonProperty("patientAge")
    var patientAge: String? = "",

    @JsonProperty("createdDateTime")
    var createdDateTime: String? = "",

    @JsonProperty("totalPrice")
    var totalPrice: String? = "",

    @JsonProperty("prescriptionPrice")
    var prescriptionPrice: String? = "",

    @JsonProperty("logisticPrice")
    var logisticPrice: String? = "",

    @JsonProperty("paymentMethodDesc")
    var paymentMethodDesc: String? = "",

    @JsonProperty("offlinePayChannel")
    var offlinePayChannel: String? = "",

    @JsonProperty("payTime")
    var payTime: String? = "",

    @JsonProperty("transactionId")
    var transactionId: String? = "",

    @JsonProperty("feeTypeCode")
    var feeTypeCode: String? = "",

    @JsonProperty("feeTypeShortName")
    var feeTypeShortName: String? = "",

    @JsonProperty("feeTypeFullName")
    var feeTypeFullName: String? = "",

    @JsonProperty("status")
    var status: String? = "",

    @JsonProperty("statusDesc")
    var statusDesc: String? = "",

    @JsonProperty("refundDateTime")
    var refundDateTime: String? = "",

    @JsonProperty("refundMoney")
    var refundMoney: String? = "",

    @JsonProperty("refundDesc")
    var refundDesc: String? = ""
)
