package com.bridavo.doctor.bean.reserve

import com.fasterxml.jackson.annotation.JsonProperty

/** A reservation order. */
data class ReserveOrderDetailBean(
    @JsonProperty("reserveOrderSn") var reserveOrderSn: String? = "",
    @JsonProperty("patientId") var patientId: String? = "",
    @JsonProperty("presId") var presId: String? = "",
    @JsonProperty("orderStatus") var orderStatus: String? = "",
    @JsonProperty("orderStatusText") var orderStatusText: String? = "",
    @JsonProperty("reserveFee") var reserveFee: String? = "",
    @JsonProperty("reserveOrgName") var reserveOrgName: String? = "",
    @JsonProperty("reserveNo") var reserveNo: String? = "",
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("patientSex") var patientSex: String? = "",
    @JsonProperty("patientAge") var patientAge: Int? = 0,
    @JsonProperty("patientPhone") var patientPhone: String? = "",
    @JsonProperty("treatmentDate") var treatmentDate: String? = "",
    @JsonProperty("treatmentStartHour") var treatmentStartHour: String? = "",
    @JsonProperty("treatmentEndHour") var treatmentEndHour: String? = "",
    @JsonProperty("receiveTime") var receiveTime: String? = "",
    @JsonProperty("reason") var reason: String? = "",
    @JsonProperty("refundFee") var refundFee: String? = "",
    @JsonProperty("refundCreateTime") var refundCreateTime: String? = "",
    @JsonProperty("refundOrderSn") var refundOrderSn: String? = "",
    @JsonProperty("payMethodText") var payMethodText: String? = "",
    @JsonProperty("payTime") var payTime: String? = "",
    @JsonProperty("outTradeNo") var outTradeNo: String? = "",
)
