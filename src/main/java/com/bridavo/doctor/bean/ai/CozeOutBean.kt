/*
 * Maps one JSON message object's snake_case keys onto camelCase properties through explicit
 * @JsonProperty names. Every property is nullable with an empty or zero default, so an absent key
 * keeps its default while an explicit null stays null.
 */
package com.bridavo.doctor.bean.ai

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * createdAt is an Int, so Jackson rejects any created_at value outside the 32-bit range.
 */
data class CozeOutBean(
    @JsonProperty("id") var id: String? = "",
    @JsonProperty("conversation_id") var conversationId: String? = "", // 对话id
    @JsonProperty("bot_id") var botId: String? = "",
    @JsonProperty("role") var role: String? = "",
    @JsonProperty("type") var type: String? = "",

    @JsonProperty("content") var content: String? = "",
    @JsonProperty("content_type") var contentType: String? = "",

    @JsonProperty("chat_id") var chatId: String? = "", // chat对话id
    @JsonProperty("section_id") var sectionId: String? = "",
    @JsonProperty("reasoning_content") var reasoningContent: String? = "",
    @JsonProperty("created_at") var createdAt: Int? = 0,
    )
