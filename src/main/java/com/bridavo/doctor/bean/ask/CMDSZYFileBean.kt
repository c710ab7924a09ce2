/*
 * Carries five nullable strings bound by Jackson to the JSON keys in their annotations.
 */
package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A JSON key that is absent leaves its field at the empty-string default.
 */
data class CMDSZYFileBean(
    @JsonProperty("groupId")
    var groupId: String? = "",
    @JsonProperty("reportUrl")
    var reportUrl: String? = "",
    @JsonProperty("reportName")
    var reportName: String? = "",
    @JsonProperty("nick")
    var nick: String? = "",
    @JsonProperty("avatar")
    var avatar: String? = "",
)
