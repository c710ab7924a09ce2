/*
 * EventBus signal with no payload that care reminders changed; receivers reload them.
 */
package com.bridavo.doctor.bean.event.follow

import com.bridavo.doctor.bean.event.IEventBusEvent

class FollowCareUpdateEvent : IEventBusEvent
