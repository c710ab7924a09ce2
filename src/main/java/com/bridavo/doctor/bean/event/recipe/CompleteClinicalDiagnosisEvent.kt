/*
 * EventBus event carrying an entrance string that receivers can match against.
 */
package com.bridavo.doctor.bean.event.recipe

import com.bridavo.doctor.bean.event.IEventBusEvent

data class CompleteClinicalDiagnosisEvent(var entrance: String? = null) : IEventBusEvent
