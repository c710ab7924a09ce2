/*
 * Points the app under test at one shared local HTTP backend and lets a test wait for the
 * backend's answers. Each test calls use() first, which sets the app's base URL, publishes the
 * count of running HTTP calls under IN_FLIGHT, and clears recorded toasts when the application
 * instance has changed. awaitMain then runs the main looper until a condition holds.
 */
package testing

import android.os.Looper
import app.base.ApiClient
import app.doctor.core.AppConfig
import backend.BackendStub
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.function.IntSupplier

/** The backend stand-in, started once for all tests, and the app pointed at it. */
object TestBackend {
    val stub: BackendStub by lazy { BackendStub() }
    /**
     * Lazy, so the server starts on the first use() only, and every later test gets the same base
     * URL.
     */
    private val url: String by lazy { stub.start() }

    private var app: Any? = null

    /** The system property under which DrainBetweenTests finds the number of calls under way. */
    const val IN_FLIGHT = "testing.callsInFlight"

    fun use() {
        AppConfig.baseUrl = url
        System.getProperties()[IN_FLIGHT] = IntSupplier { ApiClient.plainClient.dispatcher.runningCallsCount() }
        // the first use in a test: no toast of an earlier test
        if (RuntimeEnvironment.getApplication() !== app) {
            app = RuntimeEnvironment.getApplication()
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
            // Checked after the condition, so a condition that already holds returns even past the
            // deadline; otherwise this throws IllegalStateException "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
