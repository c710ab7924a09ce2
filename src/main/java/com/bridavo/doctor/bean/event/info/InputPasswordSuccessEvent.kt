/*
 * EventBus event carrying an entered password and its purpose type; receivers check the type to
 * know whether the password is meant for them.
 */
package com.bridavo.doctor.bean.event.info

import com.bridavo.doctor.bean.event.IEventBusEvent

data class InputPasswordSuccessEvent(var inputPasswordResultBean: InputPasswordResultBean? = null) : IEventBusEvent {
    /** What the password was entered for (e.g. "wallet") and the password. */
    data class InputPasswordResultBean(var type: String? = null, var password: String? = null)
}
