/*
 * EventBus signal with no payload; the event type alone carries the meaning.
 */
package com.bridavo.doctor.bean.event.recipe

import com.bridavo.doctor.bean.event.IEventBusEvent

class RecipeSuccessEvent : IEventBusEvent
