package com.bridavo.doctor.bean.wallet

import com.fasterxml.jackson.annotation.JsonProperty

/** The wallet balance. */
data class WalletBalanceDetailBean(
    @JsonProperty("balance") var balance: String? = "",
)
