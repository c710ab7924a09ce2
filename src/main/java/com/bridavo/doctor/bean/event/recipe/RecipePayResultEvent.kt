/*
 * EventBus event pairing a sheetId with the payMethod code that was used.
 */
package com.bridavo.doctor.bean.event.recipe

import com.bridavo.doctor.bean.event.IEventBusEvent

data class RecipePayResultEvent(var sheetId: String? = null, var payMethod: String? = null) : IEventBusEvent
