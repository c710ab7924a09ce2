package com.bridavo.doctor.bean.mine

import com.fasterxml.jackson.annotation.JsonProperty

/** The QR code of a clinic. */
data class ClinicQRCodeBean(
    @JsonProperty("organizationName") var organizationName: String? = "",
    @JsonProperty("qrCode") var qrCode: String? = "",
)
