/*
 * EventBus event naming a conversation by the type and peer of a ConversationTypeBean, so its
 * unread count can be refreshed.
 */
package com.bridavo.doctor.bean.event.im

import com.bridavo.doctor.bean.event.ConversationTypeBean
import com.bridavo.doctor.bean.event.IEventBusEvent

data class ConversationRefreshUnreadEvent(var conversation: ConversationTypeBean? = null) : IEventBusEvent
