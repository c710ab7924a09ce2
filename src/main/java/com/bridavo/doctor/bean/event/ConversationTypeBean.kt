package com.bridavo.doctor.bean.event

import com.tencent.imsdk.TIMConversationType

/** Names one IM conversation: its type and the peer (user or group id). */
data class ConversationTypeBean(
    var type: TIMConversationType? = null,
    var peer: String? = null,
)
