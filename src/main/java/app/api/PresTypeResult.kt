package app.api

/**
 * A marker that a prescription step emits beside its data: "RespResultFinish" when the last
 * result of a step is in, "RespResultIntercept" with the server's reason when it refused.
 */
data class PresTypeResult(val type: String, val reason: String? = null)
