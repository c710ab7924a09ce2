/*
 * EventBus event carrying the integer orderId whose status changed.
 */
package com.bridavo.doctor.bean.event.treatment

import com.bridavo.doctor.bean.event.IEventBusEvent

data class TreatmentStatusChangeEvent(var orderId: Int? = null) : IEventBusEvent
