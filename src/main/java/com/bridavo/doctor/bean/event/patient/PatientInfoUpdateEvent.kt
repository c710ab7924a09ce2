/*
 * EventBus event with an integer project field, which is zero by default.
 */
package com.bridavo.doctor.bean.event.patient

import com.bridavo.doctor.bean.event.IEventBusEvent

data class PatientInfoUpdateEvent(var project: Int? = 0) : IEventBusEvent
