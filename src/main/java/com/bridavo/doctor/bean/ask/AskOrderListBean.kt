package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/** One consultation order in the order list (also the payload of the order card in chat). */
data class AskOrderListBean(
    @JsonProperty("orderId") var orderId: Int? = 0,
    @JsonProperty("orderNo") var orderNo: String? = "",
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("patientSex") var patientSex: String? = "",
    @JsonProperty("patientAge") var patientAge: Int? = 0,
    @JsonProperty("orgName") var orgName: String? = "",
    @JsonProperty("askType") var askType: String? = "",
    @JsonProperty("askDetail") var askDetail: String? = "",
    @JsonProperty("createTime") var createTime: String? = "",
    @JsonProperty("expireTime") var expireTime: String? = "",
    @JsonProperty("amount") var amount: String? = "",
    @JsonProperty("sheetStatus") var sheetStatus: Int = 0,
    @JsonProperty("isOverFinish") var isOverFinish: Int? = 0,
    @JsonProperty("orderStatusText") var orderStatusText: String? = "",
    @JsonProperty("groupId") var groupId: String? = "",
    @JsonProperty("imageList") var imageList: List<String>? = emptyList(),
)
