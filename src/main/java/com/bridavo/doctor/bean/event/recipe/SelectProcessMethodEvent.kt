/*
 * EventBus event carrying the chosen ProcessMethodBean; it defaults to null.
 */
package com.bridavo.doctor.bean.event.recipe

import com.bridavo.doctor.bean.event.IEventBusEvent
import com.bridavo.doctor.bean.recipe.ProcessMethodBean

data class SelectProcessMethodEvent(var processMethod: ProcessMethodBean? = null) : IEventBusEvent
