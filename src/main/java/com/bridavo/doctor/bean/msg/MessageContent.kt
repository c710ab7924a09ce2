/*
 * Maps one message of the message lists with Jackson; the nested content keeps its data as raw
 * JSON text for the screen to parse per business type.
 */
package com.bridavo.doctor.bean.msg

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/** A message of the message lists: its time and content, whose data is a JSON text per business type. */
data class MessageContent(
    @JsonProperty("id") var id: String? = "",
    @JsonProperty("businessType") var businessType: Int = 0,
    @JsonProperty("createTime") var createTime: String? = "",
    @JsonProperty("msgContent") var msgContent: MsgContentBean? = null,
) {
    /**
     * dataBean is never read or written by Jackson, so it stays null until a screen parses data
     * and stores the result.
     */
    data class MsgContentBean(
        @JsonProperty("title") var title: String? = "",
        @JsonProperty("content") var content: String? = "",
        @JsonProperty("data") var data: String? = "",
        @JsonProperty("msgTime") var msgTime: String? = "",
    ) {
        /** The data parsed by the screen (GuaHaoMsgContent, NewAskRemindBean, ...). */
        @JsonIgnore
        var dataBean: Any? = null
    }
}
