package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/** The QR code the patient scans to pay. */
data class MiniProgramQRCodeBean(
    @JsonProperty("qrCode") var qrCode: String? = "",
)
