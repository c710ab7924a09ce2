package com.bridavo.doctor.bean.register

import com.fasterxml.jackson.annotation.JsonProperty

/** A registration order in the list. */
data class RegisterOrderListBean(
    @JsonProperty("registerOrderId") var registerOrderId: String? = "",
    @JsonProperty("registerOrderSn") var registerOrderSn: String? = "",
    @JsonProperty("patientId") var patientId: String? = "",
    @JsonProperty("presId") var presId: String? = "",
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("patientSex") var patientSex: String? = "",
    @JsonProperty("patientAge") var patientAge: Int? = 0,
    @JsonProperty("orderStatus") var orderStatus: String? = "",
    @JsonProperty("orderStatusText") var orderStatusText: String? = "",
    @JsonProperty("treatmentDateTime") var treatmentDateTime: String? = "",
    @JsonProperty("treatmentDate") var treatmentDate: String? = "",
    @JsonProperty("registerOrgName") var registerOrgName: String? = "",
    @JsonProperty("registerNumber") var registerNumber: String? = "",
    @JsonProperty("patientPhone") var patientPhone: String? = "",
)
