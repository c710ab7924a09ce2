/*
 * EventBus signal with no payload that the common phrases changed; lists should reload.
 */
package com.bridavo.doctor.bean.event.phrase

import com.bridavo.doctor.bean.event.IEventBusEvent

class CommonPhraseChangeEvent : IEventBusEvent
