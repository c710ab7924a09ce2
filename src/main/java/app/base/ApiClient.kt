/*
 * Builds and caches the app's Retrofit services and turns every kind of call failure into one
 * ApiException. create rebuilds the Retrofit instance whenever AppConfig.baseUrl differs from the
 * URL it was built on, and the OkHttp client adds the token header per request. call unwraps an
 * envelope or throws; safeCall and request catch that and toast the message. toApiException and
 * showMessage are what all the other helpers here and in RequestExt use to report errors.
 */
package app.base

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.DoctorApiService
import app.doctor.core.AppConfig
import app.http.ObjectMapperFactory
import com.blankj.utilcode.util.Utils
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.http.ApiException
import com.fasterxml.jackson.core.JsonProcessingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.io.IOException

/**
 * The app's Retrofit client on AppConfig.baseUrl. The URL is read on every use, and a changed URL
 * builds the Retrofit instance and its services again. Calls carry the logged-in token in the
 * "token" header; callbacks of enqueued calls run on the main thread.
 *
 * Failures (HTTP error, envelope status other than 200, no answer) become an ApiException: the
 * helpers below either hand it to the caller's onError or show its message as a toast.
 */
object ApiClient {

    /** status of an ApiException for a call that got no answer from the server */
    const val NETWORK_ERROR = -1

    /** status of an ApiException for an answer that could not be read, or had no body */
    const val PARSE_ERROR = -2

    /**
     * This main-looper handler is the callback executor of every Retrofit built here. It is also
     * the thread that toasts are shown on, whatever thread reports the failure.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Without the app's interceptor: for other hosts (see WebhookApiFactory.getCosService). */
    @JvmStatic
    val plainClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * The token is read on each request, so a login or logout applies to the next call without
     * rebuilding anything. With an empty token the request goes out unchanged.
     */
    private val client by lazy {
        plainClient.newBuilder().addInterceptor { chain ->
            val token = AppConfig.getToken()
            val request = chain.request()
            chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("token", token).build())
        }.build()
    }

    /**
     * retrofit, builtUrl and services are only touched inside the synchronized create.
     */
    private var retrofit: Retrofit? = null
    private var builtUrl: String? = null
    private val services = HashMap<Class<*>, Any>()

    /**
     * Retrofit rejects a base URL that does not end in '/'. Responses are read with the app's
     * Jackson mapper.
     */
    @JvmStatic
    fun retrofit(url: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperFactory.create()))
        .callbackExecutor { mainHandler.post(it) }
        .build()

    /** The service of the given Retrofit interface on the current base URL. */
    @JvmStatic
    @Synchronized
    fun <S> create(service: Class<S>): S {
        val url = AppConfig.baseUrl
        // Example: after the base URL switches from one host to another, builtUrl no longer
        // matches. A new Retrofit is then built and the cached services of the old host are
        // dropped.
        if (retrofit == null || builtUrl != url) {
            retrofit = retrofit(url, client)
            builtUrl = url
            services.clear()
        }
        // There is one proxy per interface per Retrofit. The cast is unchecked, but getOrPut
        // stored the proxy under that same class.
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { retrofit!!.create(service) as Any } as S
    }

    @JvmStatic
    fun doctorApi(): DoctorApiService = create(DoctorApiService::class.java)

    @get:JvmName("doctorApiProperty")
    val doctorApi: DoctorApiService get() = doctorApi()
    val doctorApiService: DoctorApiService get() = doctorApi()
    val apiService: DoctorApiService get() = doctorApi()
    fun getDoctorApi(): DoctorApiService = doctorApi()
    fun doctorService(): DoctorApiService = doctorApi()
    fun api(): DoctorApiService = doctorApi()
    fun service(): DoctorApiService = doctorApi()

    /** The exception for an envelope that is missing or does not report success. */
    @JvmStatic
    fun checkFailure(resp: BaseResponse<*>?): ApiException =
        if (resp == null) ApiException(PARSE_ERROR, "服务器未返回数据") else ApiException(resp.status, resp.msg)

    /**
     * JsonProcessingException extends IOException, so its branch must stay above the IOException
     * one or unreadable answers would be reported as network failures. An HttpException keeps its
     * HTTP code, such as 404, as the status.
     */
    @JvmStatic
    fun toApiException(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        is HttpException -> ApiException(e.code(), e.message())
        is JsonProcessingException -> ApiException(PARSE_ERROR, "数据解析失败")
        is IOException -> ApiException(NETWORK_ERROR, "网络连接失败，请检查网络")
        else -> ApiException(NETWORK_ERROR, e.message ?: e.toString())
    }

    /** The message to show for a failure. */
    @JvmStatic
    fun errorMessage(e: Throwable?): String = if (e == null) "" else toApiException(e).msg

    /** What a failure nobody handled does: its message as a toast. */
    @JvmStatic
    fun showError(e: Throwable) = showMessage(errorMessage(e))

    @JvmStatic
    fun showMessage(msg: String?) {
        if (msg.isNullOrEmpty()) return
        // Toasts need a looper thread, so the toast is posted to the main one.
        mainHandler.post { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }

    /** The envelope of the call in [block] when it reports success; any failure is thrown as ApiException. */
    suspend fun <T> call(block: suspend () -> BaseResponse<T>?): BaseResponse<T> {
        val resp = try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged before the Throwable branch, so a cancelled
            // coroutine is not turned into an error toast.
            throw e
        } catch (e: Throwable) {
            throw toApiException(e)
        }
        // A null envelope becomes PARSE_ERROR; an envelope that does not report success keeps its
        // own status and msg.
        if (resp == null || !resp.isSuccess()) throw checkFailure(resp)
        return resp
    }

    /**
     * The successful envelope, or null after a failure. The failure goes to [onError] first; when
     * that does not return true, its message is shown. [owner] is the calling object.
     */
    suspend fun <T> safeCall(
        owner: Any?,
        block: suspend () -> BaseResponse<T>?,
        onError: suspend (Throwable) -> Boolean = { false },
    ): BaseResponse<T>? = try {
        call(block)
    } catch (e: ApiException) {
        // When onError returns true it has handled the failure, and no toast appears.
        if (!onError(e)) showError(e)
        null
    }

    suspend fun <T> callApi(owner: Any?, block: suspend () -> BaseResponse<T>?): BaseResponse<T>? = safeCall(owner, block)

    /**
     * Like safeCall, but a failure (its message shown) gives an envelope with the failure's status
     * and message and no data instead of null.
     */
    suspend fun <T> request(owner: Any?, block: suspend () -> BaseResponse<T>?): BaseResponse<T> = try {
        call(block)
    } catch (e: ApiException) {
        showError(e)
        // Callers can read status and msg off the result instead of checking for null.
        BaseResponse(e.status, e.msg, null)
    }

    /** Runs the call in the view model's scope and gives [onResult] the envelope when it succeeds. */
    fun <T> request(owner: ViewModel, block: suspend () -> BaseResponse<T>?, onResult: (BaseResponse<T>?) -> Unit): Job =
        owner.viewModelScope.launch { safeCall(owner, block)?.let(onResult) }
}
