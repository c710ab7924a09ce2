package com.bridavo.doctor.bean.treatment

import com.fasterxml.jackson.annotation.JsonProperty

/** A refund of a service order. */
data class ServiceRefundListBean(
    @JsonProperty("refundTime") var refundTime: String? = "",
    @JsonProperty("refundAmount") var refundAmount: String? = "",
    @JsonProperty("refundReason") var refundReason: String? = "",
)
