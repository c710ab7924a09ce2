/*
 * Holds one order entry of a cashier list as read from JSON, with patient, doctor, organization,
 * fee type, payment and status data side by side. Jackson binds each key through its @JsonProperty
 * name, which here always equals the property name. No method acts on the data; as a data class it
 * gets equals, hashCode, toString and copy over every listed property. Prices, times and most
 * codes stay strings, so any arithmetic or time comparison needs parsing by the caller.
 */
package com.bridavo.doctor.bean.mine.cashier

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and every
 * property is a var with a setter; Jackson can therefore build an empty instance and set only the
 * keys present. A key absent from the JSON keeps its default of empty string or 0, while an
 * explicit JSON null stores null, which the nullable types accept.
 */
data class CashierListItemBean(
    // 用户手机号
    @JsonProperty("userPhone")
    var userPhone: String? = "",

    // 临床诊断
    @JsonProperty("clinicalDiagnosis")
    var clinicalDiagnosis: String? = "",

    // 医生姓名
    @JsonProperty("doctorName")
    var doctorName: String? = "",

    // 医生头像
    @JsonProperty("doctorPhoto")
    var doctorPhoto: String? = "",

    // 医生职称
    @JsonProperty("doctorDicName")
    var doctorDicName: String? = "",

    // 机构编码
    @JsonProperty("organizationCode")
    var organizationCode: String? = "",

    // 机构名称
    @JsonProperty("organizationName")
    var organizationName: String? = "",

    // 机构 ID
    @JsonProperty("organizationId")
    var organizationId: String? = "",

    @JsonProperty("id")
    var id: String? = "",

    @JsonProperty("parentNo")
    var parentNo: String? = "",

    // 子项总数
    @JsonProperty("subOrderNum")
    var subOrderNum: Int? = 0,

    // 子项类型名称
    @JsonProperty("subOrderTypeDesc")
    var subOrderTypeDesc: String? = "",

    @JsonProperty("feeTypeCode")
    var feeTypeCode: String? = "",

    // 就诊类型简称
    @JsonProperty("feeTypeShortName")
    var feeTypeShortName: String? = "",

    // 就诊类型全称
    @JsonProperty("feeTypeFullName")
    var feeTypeFullName: String? = "",

    // 患者ID
    @JsonProperty("patientId")
    var patientId: Int? = 0,

    // 患者姓名
    @JsonProperty("patientName")
    var patientName: String? = "",

    // 患者年龄
    @JsonProperty("patientAge")
    var patientAge: String? = "",

    // 患者性别
    @JsonProperty("patientSex")
    var patientSex: String? = "",

    // 患者手机号
    @JsonProperty("patientPhone")
    var patientPhone: String? = "",

    // 支付超时时间
    @JsonProperty("payExpireTime")
    var payExpireTime: String? = "",

    // 支付方式
    @JsonProperty("paymentMethod")
    var paymentMethod: String? = "",

    @JsonProperty("paymentMethodDesc")
    var paymentMethodDesc: String? = "",

    // 支付渠道
    @JsonProperty("offlinePayChannel")
    var offlinePayChannel: String? = "",

    // 总价格
    @JsonProperty("totalPrice")
    var totalPrice: String? = "",

    // 支付时间
    @JsonProperty("payTime")
    var payTime: String? = "",

    // 订单状态code
    @JsonProperty("status")
    var status: String? = "",

    // 订单状态name
    @JsonProperty("statusDesc")
    var statusDesc: String? = "",

    //CLOSE原因
    @JsonProperty("closeDesc")
    var closeDesc: String? = "",

    // 创建时间
    @JsonProperty("createdDateTime")
    var createdDateTime: String? = "",

    // 退款超时时间
    @JsonProperty("cancelDateTimeLimit")
    var cancelDateTimeLimit: String? = "",

    // 服务类型名称
    @JsonProperty("serviceTypeName")
    var serviceTypeName: String? = "",
)
