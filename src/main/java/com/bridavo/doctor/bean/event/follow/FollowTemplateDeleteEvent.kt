/*
 * EventBus event carrying the planId of a deleted follow-up template.
 */
package com.bridavo.doctor.bean.event.follow

import com.bridavo.doctor.bean.event.IEventBusEvent

data class FollowTemplateDeleteEvent(var planId: Int? = null) : IEventBusEvent
