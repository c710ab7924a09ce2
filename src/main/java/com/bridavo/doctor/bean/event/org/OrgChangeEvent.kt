/*
 * EventBus signal with no payload that the current organization changed.
 */
package com.bridavo.doctor.bean.event.org

import com.bridavo.doctor.bean.event.IEventBusEvent

class OrgChangeEvent : IEventBusEvent
