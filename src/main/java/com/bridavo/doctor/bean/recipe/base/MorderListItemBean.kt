/*
 * Holds one entry of an order list as a mutable record bound to JSON by Jackson, each property
 * read from and written to the key named in its annotation.
 */
package com.bridavo.doctor.bean.recipe.base

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Jackson
 * can use. A key absent from the JSON keeps its default of an empty string or 0, while an explicit
 * JSON null stores null. Equality, hashCode and copy cover all listed properties. Prices and times
 * stay as strings, and nothing here parses them.
 */
data class MorderListItemBean(
    @JsonProperty("clinicalDiagnosis") var clinicalDiagnosis: String? = "",
    @JsonProperty("id") var id: String? = "",
    @JsonProperty("parentNo") var parentNo: String? = "",
    @JsonProperty("subOrderNum") var subOrderNum: Int? = 0,
    @JsonProperty("subOrderTypeDesc") var subOrderTypeDesc: String? = "",
    @JsonProperty("feeTypeCode") var feeTypeCode: String? = "",
    @JsonProperty("feeTypeShortName") var feeTypeShortName: String? = "",
    @JsonProperty("feeTypeFullName") var feeTypeFullName: String? = "",
    @JsonProperty("patientId") var patientId: Int? = 0,
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("patientAge") var patientAge: String? = "",
    @JsonProperty("patientSex") var patientSex: String? = "",
    @JsonProperty("patientPhone") var patientPhone: String? = "",
    @JsonProperty("userPhone") var userPhone: String? = "",
    @JsonProperty("payExpireTime") var payExpireTime: String? = "",
    @JsonProperty("paymentMethod") var paymentMethod: String? = "",
    @JsonProperty("paymentMethodDesc") var paymentMethodDesc: String? = "",
    @JsonProperty("offlinePayChannel") var offlinePayChannel: String? = "",
    @JsonProperty("totalPrice") var totalPrice: String? = "",
    @JsonProperty("payTime") var payTime: String? = "",
    @JsonProperty("status") var status: String? = "",
    @JsonProperty("statusDesc") var statusDesc: String? = "",
    @JsonProperty("closeDesc") var closeDesc: String? = "",
    @JsonProperty("createdDateTime") var createdDateTime: String? = "",
    @JsonProperty("serviceTypeName") var serviceTypeName: String? = "",
    @JsonProperty("paymentChannel") var paymentChannel: String? = ""
)
