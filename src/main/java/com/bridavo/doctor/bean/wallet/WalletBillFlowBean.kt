/*
 * Jackson-mapped wallet bill-flow record whose JSON keys match the property names; amounts and
 * times stay nullable strings defaulting to empty, with a nested per-fund-type breakdown list.
 */
package com.bridavo.doctor.bean.wallet

import com.fasterxml.jackson.annotation.JsonProperty

data class WalletBillFlowBean(
    @JsonProperty("recordFlowNo") var recordFlowNo: String? = "",
    @JsonProperty("organizationName") var organizationName: String? = "",
    @JsonProperty("paymentTime") var paymentTime: String? = "",
    @JsonProperty("totalBillFlowAmount") var totalBillFlowAmount: String? = "",
    @JsonProperty("list") var list: List<FundProjectTypeBean>? = emptyList(),
    @JsonProperty("fundProjectTypeName")var fundProjectTypeName: String? ="",
    @JsonProperty("isRevoke") var isRevoke: String? = "",
    @JsonProperty("revokeNote") var revokeNote: String? = "" // 撤销原因
){
    /**
     * Breakdown entry whose amount is kept as text, so any arithmetic must parse it first.
     */
    data class FundProjectTypeBean(
        @JsonProperty("fundProjectTypeName")  var fundProjectTypeName: String? = "",
        @JsonProperty("billFlowAmount") var billFlowAmount: String? = ""
    )
}
