/*
 * EventBus event carrying only the groupId of the group the user was kicked from.
 */
package com.bridavo.doctor.bean.event.cloudgroup

import com.bridavo.doctor.bean.event.IEventBusEvent

data class GroupOnKickedEvent(var groupId: String? = null) : IEventBusEvent
