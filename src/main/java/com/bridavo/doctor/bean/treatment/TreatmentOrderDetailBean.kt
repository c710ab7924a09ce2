/*
 * Holds one service order's detail as Jackson reads it from JSON, with each @JsonProperty key
 * matching its property name. The order's identity, organization, doctor and patient data sit
 * alongside money, refund, write-off and status fields, and the order's line items are held as
 * nested OrderProduct entries in products. Money values such as totalFee, refundMoney, totalPrice
 * and each product's price stay strings, and nothing here parses them or checks one against
 * another. The numeric statusFlag and feeType codes come with their own text fields,
 * statusFlagText, feeTypeString and feeTypeFullName, filled from the same JSON. The three
 * write-off Boolean flags and the refund record and image lists are plain data, and no logic in
 * this class reads or changes them. Every constructor parameter has a default value (an empty
 * string, 0, false or an empty list), so Kotlin also generates a no-argument constructor, and all
 * properties are mutable vars that callers can set after reading.
 */
package com.bridavo.doctor.bean.treatment

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 服务订单列表详情
 */
data class TreatmentOrderDetailBean(
    @JsonProperty("moid")
    var moid: String? = "",
    @JsonProperty("orderId")
    var orderId: Int? = 0,
    @JsonProperty("orderSn")
    var orderSn: String? = "",
    @JsonProperty("organizationId")
    var organizationId: Int? = 0,
    @JsonProperty("organizationCode")
    var organizationCode: String? = "",
    @JsonProperty("organizationName")
    var organizationName: String? = "",
    @JsonProperty("departmentName")
    var departmentName: String? = "",
    @JsonProperty("doctorId")
    var doctorId: Int? = 0,
    @JsonProperty("doctorName")
    var doctorName: String? = "",
    @JsonProperty("userId")
    var userId: Int? = 0,
    @JsonProperty("patientId")
    var patientId: Int? = 0,
    @JsonProperty("patientName")
    var patientName: String? = "",
    @JsonProperty("patientSex")
    var patientSex: String? = "",
    @JsonProperty("patientAge")
    var patientAge: Int? = 0,
    @JsonProperty("patientAddress")
    var patientAddress: String? = "",
    @JsonProperty("patientCardNo")
    var patientCardNo: String? = "",
    @JsonProperty("patientPhone")
    var patientPhone: String? = "",
    @JsonProperty("totalFee")
    var totalFee: String? = "",//订单总金额
    @JsonProperty("refundMoney")
    var refundMoney: String? = "",//已退款金额
    @JsonProperty("refundDateTime")
    var refundDateTime: String? = "",//退款时间
    @JsonProperty("refundDesc")
    var refundDesc: String? = "",//退款说明
    @JsonProperty("writeOffTime")
    var writeOffTime: String? = "",
    @JsonProperty("writeOffNote")
    var writeOffNote: String? = "",
    @JsonProperty("completeTime")
    var completeTime: String? = "",
    @JsonProperty("isShare")
    var isShare: String? = "",
    @JsonProperty("feeType")
    var feeType: Int? = 0,
    @JsonProperty("feeTypeString")
    var feeTypeString: String? = "",
    @JsonProperty("feeTypeFullName")
    var feeTypeFullName: String? = "",
    @JsonProperty("presSeal")
    var presSeal: String? = "",
    @JsonProperty("presTitle")
    var presTitle: String? = "",
    @JsonProperty("settledOrganizationId")
    var settledOrganizationId: Int? = 0,
    @JsonProperty("settledOrganizationCode")
    var settledOrganizationCode: String? = "",
    @JsonProperty("settledOrganizationName")
    var settledOrganizationName: String? = "",
    @JsonProperty("payTime")
    var payTime: String? = "",
    @JsonProperty("totalPrice")
    var totalPrice: String? = "",
    @JsonProperty("payMethod")
    var payMethod: String? = "",
    @JsonProperty("paymentMethodDesc")
    var paymentMethodDesc: String? = "",
    @JsonProperty("statusFlag")
    var statusFlag: Int? = 0,//订单状态
    @JsonProperty("statusFlagText")
    var statusFlagText: String? = "",
    @JsonProperty("createdDateTime")
    var createdDateTime: String? = "",
    @JsonProperty("comments")
    var comments: String? = "",
    @JsonProperty("clinicalDiagnosis")
    var clinicalDiagnosis: String? = "",
    @JsonProperty("cancelEndDateTime")
    var cancelEndDateTime: String? = "",
    @JsonProperty("products")
    var products: List<OrderProduct>? = emptyList(),
    @JsonProperty("writeOffRecordButton")
    var writeOffRecordButton: Boolean? = false,
    @JsonProperty("writeOffButton")
    var writeOffButton: Boolean? = false,
    @JsonProperty("writeOffRollbackRecordButton")
    var writeOffRollbackRecordButton: Boolean? = false,
    @JsonProperty("refundRecordList")
    var refundRecordList: List<ServiceRefundListBean>? = emptyList(),
    @JsonProperty("refundImgList")
    var refundImgList: List<Any?>? = emptyList()
) {
    // Describes one product line of the order, linked to it by orderId and carrying its productId,
    // name, prices as strings and write-off counters. Only unUseNum and useCount are non-nullable
    // Int, so callers can read them without null checks, while num, writeOffNum and
    // writeOffNumUsed are nullable. Nothing in this class works out unUseNum or useCount from the
    // other counters, so each value is only what the JSON supplied or the default of 0.
    data class OrderProduct(
        @JsonProperty("id")
        var id: Int? = 0,
        @JsonProperty("organizationId")
        var organizationId: Int? = 0,
        @JsonProperty("orderId")
        var orderId: Int? = 0,
        @JsonProperty("productId")
        var productId: Int? = 0,
        @JsonProperty("productName")
        var productName: String? = "",
        @JsonProperty("price")
        var price: String? = "",
        @JsonProperty("dictText")
        var dictText: String? = "",
        @JsonProperty("createTime")
        var createTime: String? = "",
        @JsonProperty("writeOffNum")
        var writeOffNum: Int? = 0,
        @JsonProperty("num")
        var num: Int? = 0,
        @JsonProperty("writeOffAuthority")
        var writeOffAuthority: String? = "",
        @JsonProperty("writeOffNumUsed")
        var writeOffNumUsed: Int? = 0,
        @JsonProperty("priceSum")
        var priceSum: String? = "",
        @JsonProperty("orderProductType")
        var orderProductType: String? = "",
        @JsonProperty("unUseNum")
        var unUseNum: Int = 0,
        @JsonProperty("useCount")
        var useCount: Int = 0
    )
}
