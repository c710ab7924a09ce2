package com.bridavo.doctor.bean.file

import com.fasterxml.jackson.annotation.JsonProperty

/** A signed address of a file in the cloud storage, and the bucket it belongs to. */
data class CosAuthBean(
    @JsonProperty("bucketName") var bucketName: String = "",
    @JsonProperty("url") var url: String? = "",
)
