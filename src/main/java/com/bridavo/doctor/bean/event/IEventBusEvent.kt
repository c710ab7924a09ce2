package com.bridavo.doctor.bean.event

/**
 * Marks the EventBus events of the app; the base screens subscribe to this type and pass each
 * event to their handlers.
 */
interface IEventBusEvent
