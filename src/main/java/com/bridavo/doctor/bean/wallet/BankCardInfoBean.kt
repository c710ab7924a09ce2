package com.bridavo.doctor.bean.wallet

import com.fasterxml.jackson.annotation.JsonProperty

/** A bank card of the doctor. */
data class BankCardInfoBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("bankName") var bankName: String? = "",
    @JsonProperty("cardNo") var cardNo: String? = "",
)
