/*
 * Holds four nullable strings, each bound by Jackson to the JSON key in its annotation.
 */
package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to an empty string, not null.
 */
data class CMDEntityButtonBean(
    @JsonProperty("no")
    var no: String? = "",
    @JsonProperty("orderNo")
    var orderNo: String? = "",
    @JsonProperty("button")
    var button: String? = "",
    @JsonProperty("text")
    var text: String? = "",
)
