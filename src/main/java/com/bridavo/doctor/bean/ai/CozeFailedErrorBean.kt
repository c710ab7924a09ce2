/*
 * Jackson binds the JSON "code" and "msg" keys, and absent keys keep empty strings.
 */
package com.bridavo.doctor.bean.ai

import com.fasterxml.jackson.annotation.JsonProperty

data class CozeFailedErrorBean(
    @JsonProperty("code")var code:String?="",
    @JsonProperty("msg")var msg:String?=""
)
