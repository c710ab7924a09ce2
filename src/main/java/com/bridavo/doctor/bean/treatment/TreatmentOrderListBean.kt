/*
 * Holds one row of a treatment order list, with each property bound by @JsonProperty to the JSON
 * key of the same name. Order, patient, doctor, payment and write-off display data sit together in
 * one flat object. Every property is a nullable var with a default of an empty string, zero, false
 * or an empty mutable list.
 */
package com.bridavo.doctor.bean.treatment

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because every parameter has a default, the class can be built with no arguments. As a data
 * class, its equals and copy use every property, including the list contents. Amounts, times and
 * isShare are strings, so they must be parsed before any arithmetic or test.
 */
data class TreatmentOrderListBean(
    //挂靠机构
    @JsonProperty("settledOrganizationName") var settledOrganizationName: String? = "",
    //病人姓名
    @JsonProperty("patientName") var patientName: String? = "",
    //病人性别
    @JsonProperty("patientSex") var patientSex: String? = "",
    //订单所属机构
    @JsonProperty("organizationName") var organizationName: String? = "",
    //订单id
    @JsonProperty("orderId") var orderId: Int? = 0,
    //订单号
    @JsonProperty("orderSn") var orderSn: String? = "",
    //支付状态
    @JsonProperty("statusFlagText") var statusFlagText: String? = "",
    //病人手机号
    @JsonProperty("patientPhone") var patientPhone: String? = "",
    //所属医生
    @JsonProperty("doctorName") var doctorName: String? = "",
    //实付总金额
    @JsonProperty("payAmount") var payAmount: String? = "",
    //过期时间
    @JsonProperty("expireTime") var expireTime: String? = "",
    //商品总额
    @JsonProperty("totalFee") var totalFee: String? = "",
    //创建时间
    @JsonProperty("createTime") var createTime: String? = "",
    //支付方式
    @JsonProperty("payMethod") var payMethod: String? = "",
    //支付方式文字
    @JsonProperty("payMethodText") var payMethodText: String? = "",
    //是否有共享处方
    @JsonProperty("isShare") var isShare: String? = "",
    //病人年龄
    @JsonProperty("patientAge") var patientAge: Int? = 0,
    //支付状态
    @JsonProperty("statusFlag") var statusFlag: Int? = 0,
    //退款总金额
    @JsonProperty("refundAmount") var refundAmount: String? = "",
    //查询核销记录按钮是否可见
    @JsonProperty("writeOffRecordButton") var writeOffRecordButton: Boolean? = false,
    //进行核销按钮是否可见
    @JsonProperty("writeOffButton") var writeOffButton: Boolean? = false,
    //核销回退记录按钮是否可见
    @JsonProperty("writeOffRollbackRecordButton") var writeOffRollbackRecordButton: Boolean? = false,
    //产品列表
    @JsonProperty("productNameList") var productNameList: MutableList<String>? = mutableListOf()
)
