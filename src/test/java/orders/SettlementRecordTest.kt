package orders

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

    private fun open(seqNo: String) = Ui.open(SettlementRecordActivity::class.java, Intent().putExtra("seqNo", seqNo))

    @Test
    fun aSettlementRecordShowsItsKindsAndOpensTheirDiseasesAndVisits() {
        val screen = open("S001")
        val b = screen.binding
        TestBackend.awaitMain { b.llMzmtbRoot.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.llPtmzRoot.visibility)
        assertEquals(View.GONE, b.includeEmpty.root.visibility)

        Ui.tap(b.tvMzmtb)
        assertEquals(View.VISIBLE, b.llMzmtbInfo.visibility)
        Ui.tap(b.tvMzmtbDssick)
        Ui.tap(b.tvMzmtbDsinfo)
        Ui.layout(b.root)
        assertTrue(Ui.texts(b.root).containsAll(listOf("高血压", "I10", "第一门诊部", "H001", "2026-11-02")))
        // a second tap folds the part again
        Ui.tap(b.tvMzmtb)
        assertEquals(View.GONE, b.llMzmtbInfo.visibility)
    }

    @Test
    fun anUnknownRecordShowsTheBackendsMessage() {
        val screen = open("S999")
        TestBackend.awaitMain { Ui.toast() == "未查询到结算记录" }
        assertEquals(View.GONE, screen.binding.llMzmtbRoot.visibility)
    }
}
