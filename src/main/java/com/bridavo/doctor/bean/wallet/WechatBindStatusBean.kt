package com.bridavo.doctor.bean.wallet

import com.fasterxml.jackson.annotation.JsonProperty

/** Whether a WeChat account is bound. */
data class WechatBindStatusBean(
    @JsonProperty("isBind") var isBind: Int? = 0,
    @JsonProperty("nickName") var nickName: String? = "",
)
