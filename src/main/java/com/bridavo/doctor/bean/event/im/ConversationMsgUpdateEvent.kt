/*
 * EventBus event carrying the TIMMessage that updated a conversation.
 */
package com.bridavo.doctor.bean.event.im

import com.bridavo.doctor.bean.event.IEventBusEvent
import com.tencent.imsdk.TIMMessage

data class ConversationMsgUpdateEvent(var message: TIMMessage? = null) : IEventBusEvent
