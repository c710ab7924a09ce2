/*
 * EventBus event with a moid and whether the change was a cancel.
 */
package com.bridavo.doctor.bean.event.recipe

import com.bridavo.doctor.bean.event.IEventBusEvent

data class RecipeStatusChangeEvent(var moid: String? = null, var isCancelOperation: Boolean = false) : IEventBusEvent
