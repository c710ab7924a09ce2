/*
 * EventBus event carrying the groupId of a dismissed group; it defaults to null.
 */
package com.bridavo.doctor.bean.event.cloudgroup

import com.bridavo.doctor.bean.event.IEventBusEvent

data class GroupDismissEvent(var groupId: String? = null) : IEventBusEvent
