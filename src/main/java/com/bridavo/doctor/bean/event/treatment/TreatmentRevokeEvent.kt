/*
 * EventBus event carrying the integer orderId of a revoked treatment.
 */
package com.bridavo.doctor.bean.event.treatment

import com.bridavo.doctor.bean.event.IEventBusEvent

data class TreatmentRevokeEvent(var orderId: Int? = null) : IEventBusEvent
