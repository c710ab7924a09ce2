/*
 * EventBus signal with no payload; subscribers must fetch the room info again themselves.
 */
package com.bridavo.doctor.bean.event.cloudgroup

import com.bridavo.doctor.bean.event.IEventBusEvent

class RoomInfoChangeEvent : IEventBusEvent
