/*
 * Robolectric tests of the consultation detail screen, opened by sheet_id against the test
 * backend. A waiting consultation shows its payment, and tapping the status receives it. That
 * changes the stored sheetStatus and starts the group chat. A completed consultation links to its
 * prescription list, its rating and its medical record, and each link passes a different
 * identifier. Each test begins and ends with a fresh EventBus.
 */
package start

import testing.Screens
import com.bridavo.doctor.ui.diagnosis.PatientDiagnosisDetailActivity
import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.main.OrderCommentActivity
import com.bridavo.doctor.ui.msg.TXChatActivity
import com.bridavo.doctor.ui.recipe.RecipeListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class DiagnosisDetailTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    /** Main-thread events this test left undelivered must not hold up the next test's bus. */
    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    @Test
    fun aWaitingConsultationShowsItsPaymentAndIsReceivedIntoItsChat() {
        val screen = Screens.open(PatientDiagnosisDetailActivity::class.java, "sheet_id" to "ASK2024050101")
        Screens.awaitText(screen, "ASK2024050101")
        assertTrue(Screens.texts(screen).containsAll(listOf("待接诊", "图文问诊", "城东中医诊所", "王小明    男    35", "20.00", "微信支付", "WX2024050101")))
        // Receiving it sets the stored sheetStatus to 2, starts TXChatActivity for the group
        // "G501" and changes the status text to the in-progress one.
        Screens.tap(screen.binding.tvOrderStatus)
        TestBackend.awaitMain { Screens.stored("askOrders", "orderNo", "ASK2024050101").path("sheetStatus").asInt() == 2 }
        // The chat starts only after the backend answers, so the test waits until a started
        // activity is queued before reading it.
        TestBackend.awaitMain { org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null }
        val chat = Screens.started(screen, TXChatActivity::class.java)
        assertEquals("G501", chat.getStringExtra("groupId"))
        Screens.awaitText(screen, "问诊中")
    }

    @Test
    fun aCompletedConsultationOpensItsPrescriptionRatingAndRecord() {
        val screen = Screens.open(PatientDiagnosisDetailActivity::class.java, "sheet_id" to "ASK2024042001")
        Screens.awaitText(screen, "ASK2024042001")
        assertTrue(Screens.texts(screen).containsAll(listOf("已完成", "电话问诊", "30.00", "无", "ALI2024042001")))
        Screens.tapText(screen, "查看处方")
        assertEquals("ASK2024042001", Screens.started(screen, RecipeListActivity::class.java).getStringExtra("orderNo"))
        Screens.tapText(screen, "查看评价")
        // The rating screen is given the order id "302", not the sheet number that the
        // prescription and record links use.
        assertEquals("302", Screens.started(screen, OrderCommentActivity::class.java).getStringExtra("orderId"))
        Screens.tap(screen.binding.tvCheckDoctorAdvice)
        assertEquals("ASK2024042001", Screens.started(screen, EmrDetailActivity::class.java).getStringExtra("sourceNo"))
    }
}
