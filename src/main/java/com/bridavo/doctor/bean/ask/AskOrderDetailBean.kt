/*
 * Describes the JSON shape of one consultation order's detail: the order itself, its payment
 * record, its refund record, two IM account names and an image list. Jackson maps each JSON key to
 * the property named in its @JsonProperty annotation, and the three nested classes are reached
 * only through the outer bean's properties. Every property is a nullable var with a default, so a
 * missing key leaves a zero, an empty string, an empty list or an empty nested object. No logic
 * runs here, so callers must handle both null and default values themselves.
 */
package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM. AskOrderDetailBean() therefore yields a bean whose three nested objects are
 * all-default instances, not null. userImName, doctorImName and imageList are declared here and
 * again inside OrderAskVo under the same JSON keys, and the two copies are independent: nothing
 * here copies one into the other. As a data class with var properties, equals and hashCode cover
 * all six properties, so changing one after using the bean as a hash key changes its hash.
 */
data class AskOrderDetailBean(
    @JsonProperty("orderAskVo")
    var orderAskVo: OrderAskVo? = OrderAskVo(),// 问诊订单详情
    @JsonProperty("orderPay")
    var orderPay: OrderPay? = OrderPay(),
    @JsonProperty("refundVo")
    var refundVo: RefundVo? = RefundVo(),
    @JsonProperty("userImName")
    var userImName: String? = "",//用户im ID
    @JsonProperty("doctorImName")
    var doctorImName: String? = "",//医生im ID
    @JsonProperty("imageList")
    var imageList: List<String>? = emptyList(),//图片集合
) {
    /**
     * The money values amount, askAmount and upgradeAmount are kept as strings, so any arithmetic
     * needs a parse first, and times such as expireTime and overTime are raw strings too. Flags
     * like isOverFinish, hasTag, sharingTag and isDel are Int, not Boolean, and default to 0. A 0
     * read from here therefore cannot tell a real 0 from a missing key. orderStatus carries a code
     * and orderStatusText its display text, and each is filled from its own JSON key.
     */
    data class OrderAskVo(
        @JsonProperty("orderId")
        var orderId: Int? = 0,//订单id
        @JsonProperty("parentId")
        var parentId: Int? = 0,//父订单id
        @JsonProperty("orderNo")
        var orderNo: String? = "",//订单号
        @JsonProperty("userId")
        var userId: Int? = 0,//用户id
        @JsonProperty("userName")
        var userName: String? = "",//用户姓名
        @JsonProperty("patientId")
        var patientId: Int? = 0,//就诊人id
        @JsonProperty("patientPhone")
        var patientPhone: String? = "",//就诊人手机号码
        @JsonProperty("patientName")
        var patientName: String? = "",//就诊人 就诊人姓名
        @JsonProperty("patientAge")
        var patientAge: Int? = 0,//就诊人 就诊人年龄
        @JsonProperty("doctorId")
        var doctorId: Int? = 0,//问诊人医生Id
        @JsonProperty("doctorName")
        var doctorName: String? = "",//问诊人医生姓名
        @JsonProperty("doctorTitle")
        var doctorTitle: String? = "",//问诊人医生职称
        @JsonProperty("doctorPhoto")
        var doctorPhoto: String? = "",//问诊 问诊人医生头像
        @JsonProperty("orgId")
        var orgId: Int? = 0,//所属医院ID
        @JsonProperty("orgCode")
        var orgCode: String? = "",//所属医院code
        @JsonProperty("orgName")
        var orgName: String? = "",//所属医院名称
        @JsonProperty("deptId")
        var deptId: Int? = 0,//所属科室Id
        @JsonProperty("deptCode")
        var deptCode: String? = "",//所属科室code
        @JsonProperty("deptName")
        var deptName: String? = "",//所属科室名称
        @JsonProperty("orderStatus")
        var orderStatus: Int? = 0,//问诊状态
        @JsonProperty("orderStatusText")
        var orderStatusText: String? = "",//问诊状态文本
        @JsonProperty("isOverFinish")
        var isOverFinish: Int? = 0,//发言后是否结束问诊
        @JsonProperty("amount")
        var amount: String? = "",//当前订单实付金额
        @JsonProperty("askAmount")
        var askAmount: String? = "",//当次问诊金额
        @JsonProperty("askDetail")
        var askDetail: String? = "",//描述
        @JsonProperty("duration")
        var duration: Int? = 0,//有效时长
        @JsonProperty("hasTag")
        var hasTag: Int? = 0,//是否是免费问诊标识
        @JsonProperty("diseaseName")
        var diseaseName: String? = "",//疾病名称
        @JsonProperty("upgradeAmount")
        var upgradeAmount: String? = "",//升级后的实际问诊金额
        @JsonProperty("payChannel")
        var payChannel: String? = "",//支付渠道
        @JsonProperty("transactionId")
        var transactionId: String? = "",//交易id
        @JsonProperty("sharingTag")
        var sharingTag: Int? = 0,//是否分销标识
        @JsonProperty("isQuestionTag")
        var isQuestionTag: Int? = 0,//是否是多余问诊标识
        @JsonProperty("overTime")
        var overTime: String? = "",//问诊结束时间
        @JsonProperty("expireTime")
        var expireTime: String? = "",//截止时间
        @JsonProperty("createTime")
        var createTime: String? = "",//创建日期
        @JsonProperty("updateTime")
        var updateTime: String? = "",//更新时间
        @JsonProperty("isDel")
        var isDel: Int? = 0,//是否删除
        @JsonProperty("docPhoto")
        var docPhoto: String? = "",
        @JsonProperty("sheetPresTag")
        var sheetPresTag: Int? = 0,//处方单标识
        @JsonProperty("presRefundTag")
        var presRefundTag: Int? = 0,//处方单是否存在退款中或已退状态标识
        @JsonProperty("askType")
        var askType: String? = "",//问诊类型
        @JsonProperty("sheetStatus")
        var sheetStatus: Int? = 0,//用药评估标识
        @JsonProperty("patientSex")
        var patientSex: String? = "",//患者性别
        @JsonProperty("userImName")
        var userImName: String? = "",//用户im ID
        @JsonProperty("doctorImName")
        var doctorImName: String? = "",//医生im ID
        @JsonProperty("imageList")
        var imageList: List<String>? = emptyList(),//图片集合
        @JsonProperty("askOrderNo")
        var askOrderNo: String? = "",//问诊订单编号
        @JsonProperty("prescriptionOrderNo")
        var prescriptionOrderNo: String? = "",//处方单编号
        @JsonProperty("prescriptionOrderId")
        var prescriptionOrderId: String? = "",//处方单ID
        @JsonProperty("dosageForm")
        var dosageForm: String? = "",//剂型
        @JsonProperty("logisticsNo")
        var logisticsNo: String? = "",//处方单快递单号
        @JsonProperty("payStatus")
        var payStatus: String? = "",//支付状态
        @JsonProperty("groupId")
        var groupId: String? = "",//群组ID
        @JsonProperty("rxStatus")
        var rxStatus: Int? = 0,//处方单状态
        @JsonProperty("moStatus")
        var moStatus: Int? = 0,//用药评估状态
    )

    /**
     * totalFee is an Int here, while RefundVo declares its totalFee as a String, so the two fees
     * must be converted to a common type before they are compared. orderNo and transactionId
     * repeat keys that also appear in OrderAskVo, and each copy is bound on its own.
     */
    data class OrderPay(
        @JsonProperty("orderNo")
        var orderNo: String? = "",
        @JsonProperty("orderType")
        var orderType: String? = "",
        @JsonProperty("prePayId")
        var prePayId: String? = "",
        @JsonProperty("totalFee")
        var totalFee: Int? = 0,
        @JsonProperty("driver")
        var driver: String? = "",
        @JsonProperty("source")
        var source: String? = "",
        @JsonProperty("gateway")
        var gateway: String? = "",
        @JsonProperty("payStatus")
        var payStatus: String? = "",
        @JsonProperty("payFlagName")
        var payFlagName: String? = "",
        @JsonProperty("createdAt")
        var createdAt: String? = "",
        @JsonProperty("payTime")
        var payTime: String? = "",
        @JsonProperty("transactionId")
        var transactionId: String? = "",
        @JsonProperty("timeEnd")
        var timeEnd: String? = "",
    )

    /**
     * Every field, including totalFee and refundFee, is a String, so a refund amount defaults to
     * an empty string rather than zero and must be parsed before use. The default RefundVo() is an
     * empty record, so an order without refund data still has a non-null refundVo by default,
     * though the declared type still allows null.
     */
    data class RefundVo(
        @JsonProperty("outRefundNo")
        var outRefundNo: String? = "",
        @JsonProperty("transactionId")
        var transactionId: String? = "",
        @JsonProperty("orderNo")
        var orderNo: String? = "",
        @JsonProperty("outTradeNo")
        var outTradeNo: String? = "",
        @JsonProperty("orderType")
        var orderType: String? = "",
        @JsonProperty("totalFee")
        var totalFee: String? = "",
        @JsonProperty("refundFee")
        var refundFee: String? = "",
        @JsonProperty("refundDesc")
        var refundDesc: String? = "",
        @JsonProperty("refundStatus")
        var refundStatus: String? = "",
        @JsonProperty("refundTime")
        var refundTime: String? = "",
        @JsonProperty("createTime")
        var createTime: String? = "",
    )
}
