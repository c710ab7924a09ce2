package com.bridavo.doctor.bean.register

import com.fasterxml.jackson.annotation.JsonProperty

/** A registration order. */
data class RegisterDetailBean(
    @JsonProperty("registerOrderId") var registerOrderId: String? = "",
    @JsonProperty("registerOrderSn") var registerOrderSn: String? = "",
    @JsonProperty("patientId") var patientId: String? = "",
    @JsonProperty("doctorPhoto") var doctorPhoto: String? = "",
    @JsonProperty("doctorName") var doctorName: String? = "",
    @JsonProperty("doctorTitle") var doctorTitle: String? = "",
    @JsonProperty("registerOrgName") var registerOrgName: String? = "",
    @JsonProperty("workInstName") var workInstName: String? = "",
    @JsonProperty("deptName") var deptName: String? = "",
    @JsonProperty("orderStatus") var orderStatus: String? = "",
    @JsonProperty("orderStatusText") var orderStatusText: String? = "",
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("patientSex") var patientSex: String? = "",
    @JsonProperty("patientAge") var patientAge: Int? = 0,
    @JsonProperty("patientPhone") var patientPhone: String? = "",
    @JsonProperty("registerNumber") var registerNumber: String? = "",
    @JsonProperty("treatmentDate") var treatmentDate: String? = "",
    @JsonProperty("treatmentDateTime") var treatmentDateTime: String? = "",
    @JsonProperty("clinicAddress") var clinicAddress: String? = "",
    @JsonProperty("totalFee") var totalFee: String? = "",
    @JsonProperty("receiveTime") var receiveTime: String? = "",
    @JsonProperty("payMethodText") var payMethodText: String? = "",
    @JsonProperty("payTime") var payTime: String? = "",
    @JsonProperty("reason") var reason: String? = "",
    @JsonProperty("errorMessage") var errorMessage: String? = "",
    @JsonProperty("cancelTime") var cancelTime: String? = "",
    @JsonProperty("refundTime") var refundTime: String? = "",
    @JsonProperty("refundFee") var refundFee: String? = "",
)
