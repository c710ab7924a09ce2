package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 描述：快速复诊处方数据信息
 */
data class FastRecipeListInfoBean(
    /**
     * 处方ID
     */
    @JsonProperty("sheetId")
    var sheetId: Int? = 0,
    /**
     * 处方单号
     */
    @JsonProperty("sheetNo")
    var sheetNo: String? = "",
    /**
     * 病历记录号
     */
    @JsonProperty("medRdNo")
    var medRdNo: String? = "",
    /**
     * 医生姓名
     */
    @JsonProperty("doctorName")
    var doctorName: String? = "",
    /**
     * 职称
     */
    @JsonProperty("doctorTitleName")
    var doctorTitleName: String? = "",
    /**
     * 医生头像
     */
    @JsonProperty("doctorPhoto")
    var doctorPhoto: String? = "",
    /**
     * 医院id
     */
    @JsonProperty("organizationId")
    var organizationId: String? = "",
    /**
     * 开药机构编码
     */
    @JsonProperty("organizationCode")
    var organizationCode: String? = "",
    /**
     * 医院名称
     */
    @JsonProperty("organizationName")
    var organizationName: String? = "",
    /**
     * 科室名称
     */
    @JsonProperty("deptName")
    var deptName: String? = "",
    /**
     * 就诊人id
     */
    @JsonProperty("patientId")
    var patientId: Int? = 0,
    /**
     * 就诊人姓名
     */
    @JsonProperty("patientName")
    var patientName: String? = "",
    /**
     * 就诊人性别
     */
    @JsonProperty("patientSex")
    var patientSex: String? = "",
    /**
     * 就诊人年龄
     */
    @JsonProperty("patientAge")
    var patientAge: Int? = 0,
    /**
     * 就诊人电话
     */
    @JsonProperty("patientPhone")
    var patientPhone: String? = "",
    /**
     * 就诊人身份证号
     */
    @JsonProperty("patientIdCardNo")
    var patientIdCardNo: String? = "",
    /**
     * 1为待支付，2为已支付，3为已过期，4为已退款，5为自取，6为配送
     */
    @JsonProperty("payStatus")
    var payStatus: Int? = 0,
    /**
     * 状态 1待审核，2已过期，3审核未通过，4-作废，5-已发放（对于急诊处方已成功退款使用此状态），
     * 6-已撤销（未支付或支付失败的处方单），
     * 7-已取消（已支付，机构取消处方单）8部分已撤销-存在线上支付的处方，部分退款成功
     */
    @JsonProperty("sheetStatus")
    var sheetStatus: Int? = 0,
    /**
     * 审核状态   0-待审核  1-审核通过  2-审核不通过  3-有效期内可用  4-已过期
     */
    @JsonProperty("auditStatus")
    var auditStatus: Int? = 0,
    /**
     * 处方状态 0已作废|2待审核|3已发放|4已过期|5自取待付|6配送待付
     */
    @JsonProperty("appointmentSheetStatus")
    var appointmentSheetStatus: String? = "",
    /**
     * 处方金额
     */
    @JsonProperty("price")
    var price: String? = "",
    /**
     * 配送标志 0到店取药  1物流配送 2无需取药
     */
    @JsonProperty("deliveryTag")
    var deliveryTag: Int? = 0,
    /**
     * 物流单号
     */
    @JsonProperty("logisticsNo")
    var logisticsNo: String? = "",
    /**
     * 物流地址
     */
    @JsonProperty("address")
    var address: String? = "",
    /**
     * 开方时间
     */
    @JsonProperty("presDate")
    var presDate: String? = "",
    /**
     * 开方时刻
     */
    @JsonProperty("presTime")
    var presTime: String? = "",
    /**
     * 开方星期几
     */
    @JsonProperty("presWeekDay")
    var presWeekDay: String? = "",
    /**
     * 剂型
     */
    @JsonProperty("dosageForm")
    var dosageForm: String? = "",
    /**
     * 处方来源 F：购药平台 P:医生平台 Z:家庭医生 J:急诊处方 H:基层处方
     */
    @JsonProperty("platformSource")
    var platformSource: String? = "",
    /**
     * 支付方式 1线上  2线下
     */
    @JsonProperty("paymentPolicy")
    var paymentPolicy: Int? = 0,
    /**
     * 是否有病历 1有
     */
    @JsonProperty("hasEmr")
    var hasEmr: Int? = -1,
    /**
     * HIS返回的处方支付单号
     */
    @JsonProperty("hisPayCode")
    var hisPayCode: String? = "",
    /**
     * 支付渠道
     */
    @JsonProperty("paymentChannel")
    var paymentChannel: String? = "",
    /**
     * 患者费用性质
     */
    @JsonProperty("feeTypeFullName")
    var feeTypeFullName: String? = "",
    /**
     * 患者手机号
     */
    @JsonProperty("userPhone")
    var userPhone: String? = "",
    /**
     * 下单时间
     */
    @JsonProperty("orderTime")
    var orderTime: String? = "",
    /**
     * 处方类型
     */
    @JsonProperty("presType")
    var presType: String? = "",
    /**
     * 手机号脱敏
     */
    @JsonProperty("patientPhoneMask")
    var patientPhoneMask: String? = "",
)
