/*
 * EventBus signal with no payload that the doctor's profile changed; listeners reload it.
 */
package com.bridavo.doctor.bean.event.info

import com.bridavo.doctor.bean.event.IEventBusEvent

class UserInfoUpdateEvent : IEventBusEvent
