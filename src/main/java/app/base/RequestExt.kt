/*
 * Top-level request helpers around ApiClient that can be used in any coroutine, plus the LiveData
 * machinery of BaseViewModel. Every suspend variant is safeCall: success gives the envelope, and
 * failure gives null with a toast unless an onError handles it. liveRequest and resultOf decide
 * what a BaseViewModel LiveData emits.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api.DoctorApiService
import com.bridavo.doctor.base.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Each of these goes through ApiClient.create, so they follow base URL changes.
 */
fun doctorApi(): DoctorApiService = ApiClient.doctorApi()

val doctorApi: DoctorApiService get() = ApiClient.doctorApi()

fun apiService(): DoctorApiService = ApiClient.doctorApi()

val apiService: DoctorApiService get() = ApiClient.doctorApi()

/** The successful envelope, or null after a failure (its message shown). */
suspend fun <T> request(block: suspend () -> BaseResponse<T>?): BaseResponse<T>? = ApiClient.safeCall(null, block)

/**
 * The same inside a coroutine builder (async, launch): in a BaseViewModel it is found before the
 * member request, which gives a LiveData.
 */
suspend fun <T> CoroutineScope.request(block: suspend () -> BaseResponse<T>?): BaseResponse<T>? =
    ApiClient.safeCall(this, block)

suspend fun <T> awaitRequest(block: suspend () -> BaseResponse<T>?): BaseResponse<T>? = ApiClient.safeCall(null, block)

/** [onError] gets the ApiException of a failure; its message is shown unless it returns true. */
suspend fun <T> awaitRequest(block: suspend () -> BaseResponse<T>?, onError: suspend (Throwable) -> Boolean): BaseResponse<T>? =
    ApiClient.safeCall(null, block, onError)

suspend fun <T> BaseViewModel.launchOnlyResult(block: suspend () -> BaseResponse<T>?): BaseResponse<T>? =
    ApiClient.safeCall(this, block)

/**
 * A lambda as the second argument picks this extension, because the member launchRequest takes a
 * Boolean in that position.
 */
fun <T> BaseViewModel.launchRequest(block: suspend () -> BaseResponse<T>?, onResult: (BaseResponse<T>?) -> Unit): Job =
    request(block, onResult)

fun <T> BaseViewModel.requestWithSuccess(block: suspend () -> BaseResponse<T>?, onSuccess: (BaseResponse<T>?) -> Unit): Job =
    request(block, onSuccess)

fun <T> BaseViewModel.requestWithError(
    block: suspend () -> BaseResponse<T>?,
    onSuccess: (BaseResponse<T>?) -> Unit,
    onError: suspend (Throwable) -> Boolean,
): Job = request(block, onSuccess, onError)

/** See BaseViewModel: emits the data, the envelope when it has no data, or null after a failure. */
fun BaseViewModel.liveRequest(block: suspend () -> Any?, showLoading: Boolean = false): LiveData<Any?> = liveData {
    // The liveData block runs on the main dispatcher, so loading can be set directly.
    if (showLoading) loading.value = true
    emit(resultOf(block))
    if (showLoading) loading.value = false
}

internal suspend fun resultOf(block: suspend () -> Any?): Any? {
    val value = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Thrown failures, mapped by toApiException, are only shown and never rethrown.
        ApiClient.showError(e)
        return null
    }
    // A value that is not an envelope is emitted as it is, even when it is null.
    if (value !is BaseResponse<*>) return value
    if (!value.isSuccess()) {
        ApiClient.showError(ApiClient.checkFailure(value))
        return null
    }
    // Example: a success envelope whose data is null emits the envelope itself, so observers can
    // tell success without data from failure.
    return value.data ?: value
}
