/*
 * Declares the same eleven keys, types and defaults as CozeOutBean, field for field, so one JSON
 * message object deserializes alike into either class.
 */
package com.bridavo.doctor.bean.ai

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data-class equality and hashCode cover all eleven properties, including reasoningContent and
 * createdAt.
 */
data class CozeOutCompleteBean(
    @JsonProperty("id")var id: String? = "",
    @JsonProperty("conversation_id")var conversationId: String? = "", // 对话id
    @JsonProperty("bot_id")var botId: String? = "",
    @JsonProperty("role")var role: String? = "",
    @JsonProperty("type")var type: String? = "",
    @JsonProperty("content")var content: String? = "",
    @JsonProperty("content_type")var contentType: String? = "",
    @JsonProperty("chat_id")var chatId: String? = "", // chat对话id
    @JsonProperty("section_id")var sectionId: String? = "",
    @JsonProperty("reasoning_content")var reasoningContent: String? = "",
    @JsonProperty("created_at")var createdAt: Int? = 0,
    )
