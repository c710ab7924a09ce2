/*
 * Holds one order's detail as received in JSON, with each field bound to its key by @JsonProperty
 * and each sub-order held as a nested SubOrder in the subOrder list. Every property is a nullable
 * var with a default, so Kotlin also generates a no-argument constructor that yields empty
 * strings, zeros, false and an empty list. Nothing here computes or validates; status, payment and
 * fee codes stay raw strings for callers to interpret.
 */
package com.bridavo.doctor.bean.recipe.base

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Money fields mix types: totalPrice is text while hifpPay, acctPay and psnCashPay are integers.
 * Any sum or comparison between them needs a conversion first, and an empty totalPrice string must
 * be handled before parsing.
 */
data class MorderDetailBean(
    @JsonProperty("status")
    var status: String? = "",//线下订单状态 PAYED：已收款  UNPAID：未收款  CANCELED：已取消
    @JsonProperty("statusDesc")
    var statusDesc: String? = "",
    @JsonProperty("paymentMethod")
    var paymentMethod: String? = "",//支付方式：ONLINE：线上   OFFLINE：线下
    @JsonProperty("paymentMethodDesc")
    var paymentMethodDesc: String? = "",//支付方式描述
    @JsonProperty("payChannel")
    var payChannel: String? = "",//非医保患者名义 :二维码支付宝ALIPAY、二维码微信WEIXIN、现金CASH 可为空 ，后续拓展
    @JsonProperty("feeTypeCode")
    var feeTypeCode: String? = "",//患者类型编码
    @JsonProperty("feeTypeShortName")
    var feeTypeShortName: String? = "",//患者类型简称
    @JsonProperty("feeTypeFullName")
    var feeTypeFullName: String? = "",//患者类型全称
    @JsonProperty("organizationName")
    var organizationName: String? = "",//科室名称
    @JsonProperty("source")
    var source: String? = "",//来源
    @JsonProperty("patientId")
    var patientId: Int? = 0,//患者id
    @JsonProperty("patientName")
    var patientName: String? = "",//患者姓名
    @JsonProperty("patientAge")
    var patientAge: String? = "",//年龄
    @JsonProperty("patientSex")
    var patientSex: String? = "",//性别： FEMALE：女性  MALE：男性
    @JsonProperty("patientCardNo")
    var patientCardNo: String? = "",//医疗卡号
    @JsonProperty("userPhone")
    var userPhone: String? = "",//电话号码
    @JsonProperty("parentNo")
    var parentNo: String? = "",//订单号
    @JsonProperty("subOrder")
    var subOrder: List<SubOrder?>? = emptyList(),
    // 中药：lowDrug（低毒）、noLowDrug（非低毒）中成药：recipe 西药：western

    @JsonProperty("totalPrice")
    var totalPrice: String? = "",//总价格
    @JsonProperty("payTime")
    var payTime: String? = "",//支付时间,yyyy-mm-DD 24hh:mi:ss
    @JsonProperty("transactionId")
    var transactionId: String? = "",//交易ID
    @JsonProperty("createdDateTime")
    var createdDateTime: String? = "",//创建时间
    @JsonProperty("cancelButton")
    var cancelButton: Boolean? = false,//是否显示撤销按钮（true：显示   false：不显示）

    @JsonProperty("hifpPay")
    var hifpPay: Int? = 0,//医保统筹支付
    @JsonProperty("acctPay")
    var acctPay: Int? = 0,//账户支付
    @JsonProperty("psnCashPay")
    var psnCashPay: Int? = 0//现金或三方支付

) {

    // One sub-order inside the parent order. Its status codes (WAIT_MAKE, MAKED, CANCEL) differ
    // from the parent's (PAYED, UNPAID, CANCELED), so the two status fields cannot be compared
    // directly. prescriptionPrice and logisticPrice are text, like totalPrice.
    data class SubOrder(
        @JsonProperty("id")
        var id: Int? = 0,
        @JsonProperty("no")
        var no: String? = "",//子订单号
        @JsonProperty("dosageForm")
        var dosageForm: String? = "",//类型
        @JsonProperty("dosageFormName")
        var dosageFormName: String? = "",//类型名称
        @JsonProperty("status")
        var status: String? = "",//子订单状态：WAIT_MAKE：待制单    MAKED：已制单 CANCEL：已取消
        @JsonProperty("statusDesc")
        var statusDesc: String? = "",
        @JsonProperty("pharmacyName")
        var pharmacyName: String? = "",//药房名称
        @JsonProperty("pickUpMethod")
        var pickUpMethod: String? = "",//领药方式
        @JsonProperty("pickUpFullAddress")
        var pickUpFullAddress: String? = "",//领药地址
        @JsonProperty("prescriptionPrice")
        var prescriptionPrice: String? = "",//处方价
        @JsonProperty("logisticPrice")
        var logisticPrice: String? = ""//物流价
    )

}
