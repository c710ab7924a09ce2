/*
 * EventBus signal with no payload that an IM log-in is required.
 */
package com.bridavo.doctor.bean.event.im

import com.bridavo.doctor.bean.event.IEventBusEvent

class IMNeedLoginEvent : IEventBusEvent
