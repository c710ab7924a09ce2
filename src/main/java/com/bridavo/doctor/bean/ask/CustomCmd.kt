/*
 * Holder for a custom IM message: a command string and its typed payload.
 */
package com.bridavo.doctor.bean.ask

/** A custom IM message: its command ("cmd") and the command's data. */
class CustomCmd<T> {
    var cmd: String? = null
    var data: T? = null
}
