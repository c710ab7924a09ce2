/*
 * EventBus event carrying a RecipeProjectBean, plus a source string that receivers can filter on.
 */
package com.bridavo.doctor.bean.event.treatment

import com.bridavo.doctor.bean.event.IEventBusEvent
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean

data class AddTreatmentEvent(var source: String? = null, var projectBean: RecipeProjectBean? = null) : IEventBusEvent
