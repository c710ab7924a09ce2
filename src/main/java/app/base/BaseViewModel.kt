/*
 * Gives view models two request styles. The LiveData ones are built on liveRequest in RequestExt,
 * and their call starts when the LiveData gains an observer. The callback one launches
 * ApiClient.safeCall in viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bridavo.doctor.base.BaseResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model with the request helpers. The LiveData ones run the call when first observed and emit
 * once: the data of a successful envelope (the envelope itself when it has no data), or null after
 * a failure, whose message is then shown.
 */
open class BaseViewModel : ViewModel() {

    /** true while a call started with isLoading / showLoading runs */
    val loading = MutableLiveData(false)

    /**
     * hashMapOf keeps the last value of a repeated key: "page" to 1 followed by "page" to 2 gives
     * page 2.
     */
    fun buildParams(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = hashMapOf(*pairs)

    fun paramsOf(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = buildParams(*pairs)

    fun toParamMap(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = buildParams(*pairs)

    /** [block] may also give a plain value, which is emitted as it is. */
    fun request(block: suspend () -> Any?): LiveData<Any?> = liveRequest(block)

    /**
     * Same as request: each call makes a new LiveData and therefore a new request.
     */
    fun requestLiveData(block: suspend () -> Any?): LiveData<Any?> = liveRequest(block)

    fun livedata(block: suspend () -> Any?): LiveData<Any?> = liveRequest(block)

    /**
     * This overload never touches loading.
     */
    fun <T> launchRequest(block: suspend () -> BaseResponse<out T>?): LiveData<T> = launchRequest(block, false)

    /** As request, typed by the caller; T is not checked. */
    @Suppress("UNCHECKED_CAST")
    fun <T> launchRequest(block: suspend () -> BaseResponse<out T>?, isLoading: Boolean = false): LiveData<T> =
        liveRequest(block, isLoading) as LiveData<T>

    /**
     * Runs the call in the view model's scope; [onSuccess] gets the envelope when it succeeds,
     * [onFailed] the ApiException when it fails (its message is shown unless it returns true).
     */
    fun <T> request(
        block: suspend () -> BaseResponse<T>?,
        onSuccess: (BaseResponse<T>?) -> Unit,
        onFailed: suspend (Throwable) -> Boolean = { false },
    ): Job = viewModelScope.launch { ApiClient.safeCall(this@BaseViewModel, block, onFailed)?.let(onSuccess) }
}
