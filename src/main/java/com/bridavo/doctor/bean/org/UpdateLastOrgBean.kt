package com.bridavo.doctor.bean.org

/**
 * Outcome of switching the doctor's current organization: [isSuccess] when the switch was
 * recorded, or the [errorMessage] telling why the organization blocked it.
 */
data class UpdateLastOrgBean(
    var isSuccess: Boolean? = null,
    var errorMessage: String? = null
) {
    /** Whether the switch went through (same as [isSuccess]). */
    val result: Boolean? get() = isSuccess

    /** Why it did not (same as [errorMessage]). */
    val errMsg: String? get() = errorMessage
}
