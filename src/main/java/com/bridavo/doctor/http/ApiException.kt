/*
 * Carries a failed call's status; msg is never null, because a null message becomes an empty
 * string.
 */
package com.bridavo.doctor.http

/**
 * A failed backend call: the status of the envelope (or the HTTP code) and its message. Failures
 * that never got an answer carry a negative status (see ApiClient).
 */
class ApiException(val status: Int, msg: String?) : RuntimeException(msg) {
    val msg: String = msg ?: ""
}
