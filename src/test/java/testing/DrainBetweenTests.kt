/*
 * A JUnit RunListener that, after each test, waits up to five seconds for the in-flight count that
 * TestBackend stores in the system properties to reach zero, then sleeps 50 ms more.
 */
package testing

import java.util.function.IntSupplier
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Between two tests (surefire's listener): the answers still on their way to the test that ended arrive
 * before the next one sets up, whose new main looper drops them, so none reaches a closed screen then.
 */
class DrainBetweenTests : RunListener() {
    override fun testFinished(description: Description) {
        // With no IntSupplier stored under that key, nothing is waited for.
        val inFlight = System.getProperties()[TestBackend.IN_FLIGHT] as? IntSupplier ?: return
        val end = System.currentTimeMillis() + 5_000
        // The deadline bounds the wait, so a count that never falls delays the next test by at
        // most five seconds.
        while (inFlight.asInt > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(50)
    }
}
