package testing

import android.os.Looper
import app.base.ApiClient
import app.doctor.core.AppConfig
import backend.BackendStub
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The backend stand-in, started once for all tests, and the app pointed at it. */
object TestBackend {
    val stub: BackendStub by lazy { BackendStub() }
    private val url: String by lazy { stub.start() }

    private var app: Any? = null

    fun use() {
        AppConfig.baseUrl = url
        // the first use in a test: answers still on their way to an earlier test arrive before this test starts
        if (RuntimeEnvironment.getApplication() !== app) {
            app = RuntimeEnvironment.getApplication()
            val end = System.currentTimeMillis() + 5_000
            while (ApiClient.plainClient.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
            Thread.sleep(20)
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            ShadowToast.reset()
        }
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // read while no request is changing the store
            if (synchronized(stub.store) { done() }) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
