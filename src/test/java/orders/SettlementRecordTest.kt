/*
 * Opens the settlement record screen by seqNo and checks three things: which settlement kinds
 * show, how their parts fold open and closed on tap, and what an unknown record shows. The screen
 * loads from TestBackend, so visibility is awaited before any check.
 */
package orders

import testing.Screens
import android.content.Intent
import android.view.View
import com.bridavo.doctor.ui.msg.SettlementRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class SettlementRecordTest {

    @Before
    fun setUp() = TestBackend.use()

    private fun open(seqNo: String) = Screens.open(SettlementRecordActivity::class.java, Intent().putExtra("seqNo", seqNo))

    @Test
    fun aSettlementRecordShowsItsKindsAndOpensTheirDiseasesAndVisits() {
        val screen = open("S001")
        val b = screen.binding
        // Record S001 holds only the kind under llMzmtbRoot, so the other kind's root and the
        // empty view stay GONE.
        TestBackend.awaitMain { b.llMzmtbRoot.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.llPtmzRoot.visibility)
        assertEquals(View.GONE, b.includeEmpty.root.visibility)

        Screens.tap(b.tvMzmtb)
        assertEquals(View.VISIBLE, b.llMzmtbInfo.visibility)
        // Each of these taps unfolds one more nested part, the diseases and then the visits, whose
        // texts are checked together below.
        Screens.tap(b.tvMzmtbDssick)
        Screens.tap(b.tvMzmtbDsinfo)
        // The unfolded parts are laid out again before their texts are read.
        Screens.layout(b.root, 6000)
        assertTrue(Screens.texts(b.root).containsAll(listOf("高血压", "I10", "第一门诊部", "H001", "2026-11-02")))
        // a second tap folds the part again
        Screens.tap(b.tvMzmtb)
        assertEquals(View.GONE, b.llMzmtbInfo.visibility)
    }

    @Test
    fun anUnknownRecordShowsTheBackendsMessage() {
        val screen = open("S999")
        // For S999 the backend's own message appears as a toast, and the kind part never becomes
        // visible.
        TestBackend.awaitMain { Screens.toast() == "未查询到结算记录" }
        assertEquals(View.GONE, screen.binding.llMzmtbRoot.visibility)
    }
}
