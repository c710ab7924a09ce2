package com.bridavo.doctor.bean.wallet

import com.fasterxml.jackson.annotation.JsonProperty

/** The WeChat account just bound. */
data class WechatBindBean(
    @JsonProperty("nickName") var nickName: String? = "",
)
