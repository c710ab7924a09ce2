package com.bridavo.doctor.bean.password

import com.fasterxml.jackson.annotation.JsonProperty

/** Which passwords the doctor has set. */
data class CheckPasswordSettingResp(
    @JsonProperty("wallet") var wallet: Boolean? = false,
)
