package com.bridavo.doctor.bean.mine

import com.fasterxml.jackson.annotation.JsonProperty

/** The QR code patients scan to register themselves. */
data class ImportQRCodeBean(
    @JsonProperty("qrCode") var qrCode: String? = "",
)
