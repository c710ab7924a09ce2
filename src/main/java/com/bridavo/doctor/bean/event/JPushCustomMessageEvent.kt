/*
 * EventBus event that wraps a push message; subscribers switch on its code string.
 */
package com.bridavo.doctor.bean.event

/** A custom push message; code tells what happened (e.g. "set_manage", "imcloud_agree"). */
data class JPushCustomMessageEvent(var messageBean: MessageBean? = null) : IEventBusEvent {
    data class MessageBean(var code: String? = "")
}
