package com.bridavo.doctor.bean.his

import com.fasterxml.jackson.annotation.JsonProperty

/** A way an order can be paid (Pay_code, Pay_sms, Pay_offline, ...). */
data class PayMethodBean(
    @JsonProperty("payMethodCode") var payMethodCode: String? = "",
    @JsonProperty("payMethodName") var payMethodName: String? = "",
)
