package com.bridavo.doctor.bean.file

import com.fasterxml.jackson.annotation.JsonProperty

/** Where to upload a file ([url]) and the address it can be read from afterwards ([returnUrl]). */
data class CosUploadUrlBean(
    @JsonProperty("url") var url: String? = "",
    @JsonProperty("returnUrl") var returnUrl: String? = "",
)
