/*
 * EventBus signal with no payload that a bank card was added.
 */
package com.bridavo.doctor.bean.event.wallet

import com.bridavo.doctor.bean.event.IEventBusEvent

class BankInfoAddEvent : IEventBusEvent
