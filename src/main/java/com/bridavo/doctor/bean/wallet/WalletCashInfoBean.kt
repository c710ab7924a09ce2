package com.bridavo.doctor.bean.wallet

import com.fasterxml.jackson.annotation.JsonProperty

/** Income figures of the wallet. */
data class WalletCashInfoBean(
    @JsonProperty("totalOrder") var totalOrder: String? = "",
    @JsonProperty("totalReceiveAmount") var totalReceiveAmount: String? = "",
    @JsonProperty("todayReceivedAmount") var todayReceivedAmount: String? = "",
    @JsonProperty("halfMonthAmount") var halfMonthAmount: String? = "",
    @JsonProperty("currentYearAmount") var currentYearAmount: String? = "",
)
