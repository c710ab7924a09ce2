/*
 * Checks that title bar right buttons appear when a screen configures them. On the feedback screen
 * the right text is visible and tapping it starts the feedback records screen. The common-phrase
 * screen shows its right text as well. setUp installs the stubbed backend and a fresh event bus
 * first.
 */
package messages

import android.view.View
import com.bridavo.doctor.ui.commonphrase.CommonPhraseEditActivity
import com.bridavo.doctor.ui.feedback.FeedBackActivity
import com.bridavo.doctor.ui.feedback.FeedBackRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class TitleBarButtonsTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    @Test
    fun aRightButtonGivenItsTextAndClickIsShownAndOpensItsScreen() {
        val feedback = Screens.open(FeedBackActivity::class.java)
        val records = feedback.binding.titleBarView.rightTextView
        assertEquals(View.VISIBLE, records.visibility)
        Screens.tap(records)
        Screens.started(feedback, FeedBackRecordActivity::class.java)
        assertEquals(View.VISIBLE, Screens.open(CommonPhraseEditActivity::class.java).binding.titleBarView.rightTextView.visibility)
    }
}
