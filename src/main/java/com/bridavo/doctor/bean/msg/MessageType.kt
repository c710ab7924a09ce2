/*
 * Maps each message business type to the integer code the backend uses.
 */
package com.bridavo.doctor.bean.msg

/** The business type of a message of the message lists (the businessType the backend filters by). */
enum class MessageType(val code: Int) {
    REMIND(1),
    GUA_HAO(2),
    DRUGS_DELIVERY(3),
}
