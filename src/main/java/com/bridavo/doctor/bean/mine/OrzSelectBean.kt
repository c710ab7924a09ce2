package com.bridavo.doctor.bean.mine

import com.fasterxml.jackson.annotation.JsonProperty

/** The promotion QR code of the current organization. */
data class OrzSelectBean(
    @JsonProperty("organizationName") var organizationName: String? = "",
    @JsonProperty("qrCode") var qrCode: String? = "",
)
