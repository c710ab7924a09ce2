package com.bridavo.doctor.base

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The envelope every backend call answers with: a status code (200 on success), a message and the
 * payload.
 */
data class BaseResponse<T>(
    @JsonProperty("status") var status: Int = 0,
    @JsonProperty("msg") var msg: String? = "",
    @JsonProperty("data") var data: T? = null,
) {
    /** The total count that some list endpoints send beside a list. */
    @JsonProperty("total") var total: Int = 0

    @JsonIgnore
    fun isSuccess(): Boolean = status == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
