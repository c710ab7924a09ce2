package testing

import android.os.Looper
import app.doctor.core.AppConfig
import backend.BackendStub
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once for all tests, and the app pointed at it. */
object TestBackend {
    val stub: BackendStub by lazy { BackendStub() }
    private val url: String by lazy { stub.start() }

    fun use() {
        AppConfig.baseUrl = url
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // a request seen half-way has finished changing the store before the test reads on
            if (done()) return synchronized(stub.store) {}
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
