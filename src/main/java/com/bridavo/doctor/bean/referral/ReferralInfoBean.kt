/*
 * Carries the details of one referral, bound from JSON by Jackson through the @JsonProperty key on
 * each property. Every property is a nullable var with a non-null default (0, "", false or an
 * empty list), so a key absent from the JSON keeps its default, yet callers must still handle null
 * because the types allow it. Several states appear twice, as an Int and as a String (status with
 * statusName, statusFlag with statusFlagText, completeStatus with completeStatusStr), and nothing
 * here keeps each pair in step. Photos and remarks are nested types, while order products reuse
 * ServiceProductBean.
 */
package com.bridavo.doctor.bean.referral

import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.treatment.ServiceProductBean

/**
 * <pre>
 *
 * 转诊单详情
</pre> *
 */
data class ReferralInfoBean(
    @JsonProperty("id")
    var id: Int? = 0,
    @JsonProperty("patientId")
    var patientId: Int? = 0,
    @JsonProperty("patientPhone")
    var patientPhone: String? = "",
    @JsonProperty("patientAddress")
    var patientAddress: String? = "",
    @JsonProperty("reason")
    var reason: String? = "",
    @JsonProperty("suggestion")
    var suggestion: String? = "",
    @JsonProperty("createTime")
    var createTime: String? = "",
    @JsonProperty("orgCode")
    var orgCode: String? = "",
    @JsonProperty("doctorId")
    var doctorId: Int? = 0,
    @JsonProperty("idCardNo")
    var idCardNo: String? = "",
    @JsonProperty("patientName")
    var patientName: String? = "",
    @JsonProperty("sexText")
    var sexText: String? = "",
    @JsonProperty("ageText")
    var ageText: String? = "",
    @JsonProperty("referralPhotoList")
    var referralPhotoList: List<ReferralPhoto>? = emptyList(),
    @JsonProperty("referralRemarkList")
    var referralRemarkList: List<ReferralRemark>? = emptyList(),
    @JsonProperty("referralSn")
    var referralSn: String? = "",
    @JsonProperty("trasOrderId")
    var trasOrderId: Int? = 0,
    @JsonProperty("moid")
    var moid: String? = "",
    @JsonProperty("completeStatus")
    var completeStatus: Int? = 0,
    @JsonProperty("completeStatusStr")
    var completeStatusStr: String? = "",
    @JsonProperty("orderProductList")
    var orderProductList: List<ServiceProductBean>? = emptyList(),
    @JsonProperty("price")
    var price: String? = "",
    @JsonProperty("status")
    var status: Int? = 0,
    @JsonProperty("statusName")
    var statusName: String? = "",
    @JsonProperty("cureItem")
    var cureItem: String? = "", // 就诊项目
    @JsonProperty("arrivalTime")
    var arrivalTime: String? = "",
    @JsonProperty("markTime")
    var markTime: String? = "",
    @JsonProperty("statusRemark")
    var statusRemark: String? = "",
    @JsonProperty("statusFlag")
    var statusFlag: Int? = 0,
    @JsonProperty("statusFlagText")
    var statusFlagText: String? = "",
    @JsonProperty("payMethod")
    var payMethod: String? = "", // 支付方式
    @JsonProperty("contactInfo")
    var contactInfo: String? = "", // 联系方式
    @JsonProperty("orderDetailButton")
    var orderDetailButton: Boolean? = false, // 是否显示就诊单按钮
) {
    // One entry of referralPhotoList, holding an image url. Its referralId is a plain value with
    // no check against the enclosing bean's id, so consistency depends on the JSON supplied.
    data class ReferralPhoto(
        @JsonProperty("id")
        var id: Int? = 0,
        @JsonProperty("referralId")
        var referralId: Int? = 0,
        @JsonProperty("url")
        var url: String? = ""
    )

    // One entry of referralRemarkList with its own createTime string, kept apart from the
    // referral's createTime. List order is whatever the JSON array gives, since no sorting happens
    // here.
    data class ReferralRemark(
        @JsonProperty("id")
        var id: Int? = 0,
        @JsonProperty("referralId")
        var referralId: Int? = 0,
        @JsonProperty("remark")
        var remark: String? = "",
        @JsonProperty("createTime")
        var createTime: String? = ""
    )
}
