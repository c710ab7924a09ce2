/*
 * Covers the cashier flow: a doctor lists orders awaiting payment, asks a patient to pay over a
 * call, and waits for an answer. The tests drive the list and waiting screens through Screens and
 * the stubbed backend. They read the stored order's connectStatus to see whether a request was
 * sent (1) or withdrawn (0). Camera and microphone permissions decide whether tapping an order
 * sends the request at all, and the wait text depends on the IM account being logged in.
 */
package orders

import testing.Screens
import android.Manifest
import android.app.Application
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.bridavo.doctor.bean.mine.WaitAnswerInfo
import com.bridavo.doctor.ui.mine.cashier.WaitAnswerActivity
import com.bridavo.doctor.ui.mine.cashier.WaitPayRecipeListActivity
import com.example.sodoctor.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class CashierTest {

    @Before
    fun setUp() = TestBackend.use()

    /**
     * Finds a stored cashier order by id and uses the first match.
     */
    private fun cashierOrder(id: String) = Screens.stored("cashierOrders").first { it.path("id").asText() == id }

    @Test
    fun theCashierListsOrdersWaitingForPaymentAndAsksThePatientToPay() {
        val list = Screens.open(WaitPayRecipeListActivity::class.java)
        val rv = list.binding.includeList.rvList
        TestBackend.awaitMain { list.adapter.data.size == 2 }
        val first = Screens.texts(Screens.row(rv, 0))
        // The patient line joins name, sex and age with three spaces between each.
        assertTrue(first.containsAll(listOf("MO202612010001", "待支付", "李四   男   45岁", "自费", "西药处方", "¥128.50")))
        // a patient without an age: nothing before 岁
        assertTrue(Screens.texts(Screens.row(rv, 1)).contains("王芳   女   岁"))

        // Searching by patient name leaves one order, so row 0 below is that order.
        list.binding.etSearch.setText("王芳")
        TestBackend.awaitMain { list.adapter.data.size == 1 }
        assertEquals("M1002", list.adapter.data[0].id)

        // The permissions are granted before the tap; the denied case in the last test shows a
        // dialog instead of sending.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Screens.tap(Screens.row(rv, 0))
        // The stored order's connectStatus becomes 1 once the request is sent.
        TestBackend.awaitMain { cashierOrder("M1002").path("connectStatus").asInt() == 1 }
        // Follows the waiting screen that was started, which receives the order's info.
        val answer = Screens.follow(list, WaitAnswerActivity::class.java)
        assertEquals("M1002", answer.waitAnswerInfo?.moid)
        Screens.awaitText(answer.binding.root, "MO202612010002")
        assertTrue(Screens.texts(answer.binding.root).containsAll(listOf("张医生", "主治医师", "王芳 女 13900000002", "医保", "66.00")))

        // hanging up withdraws the request
        Screens.tap(answer.binding.ivHangUp)
        TestBackend.awaitMain { cashierOrder("M1002").path("connectStatus").asInt() == 0 && answer.isFinishing }
    }

    @Test
    fun whileTheImAccountIsLoggedOutTheWaitTextIsEmptyUntilItLogsIn() {
        // A precondition rather than an assertion: the IM SDK must start out logged out.
        check(V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT)
        val info = WaitAnswerInfo(moid = "M1001", parentNo = "MO202612010001", doctorName = "张医生")
        // The info travels as a bundle inside the intent, under the same key.
        val intent = android.content.Intent().putExtra("waitAnswerInfo", androidx.core.os.bundleOf("waitAnswerInfo" to info))
        val answer = Screens.open(WaitAnswerActivity::class.java, intent)
        assertEquals("", answer.binding.tvWaitAnswer.text.toString())
        // Posting the login event on the default EventBus is what fills the wait text.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.bridavo.doctor.bean.event.im.ImLoginSuccessEvent())
        TestBackend.awaitMain { answer.binding.tvWaitAnswer.text.isNotEmpty() }
        assertEquals(View.VISIBLE, answer.findViewById<View>(R.id.tv_wait_answer).visibility)
    }

    @Test
    fun withoutCameraAndMicrophoneThePatientIsNotAskedToPay() {
        val list = Screens.open(WaitPayRecipeListActivity::class.java)
        TestBackend.awaitMain { list.adapter.data.size >= 1 }
        // The status is read before the tap so it can be compared afterwards.
        val before = cashierOrder("M1001").path("connectStatus").asInt()
        shadowOf(RuntimeEnvironment.getApplication())
            .denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Screens.tap(Screens.row(list.binding.includeList.rvList, 0))
        // the hint dialog asks first; nothing is sent
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() != null)
        assertEquals(before, cashierOrder("M1001").path("connectStatus").asInt())
        // No screen is started when the permissions are denied.
        assertEquals(null, shadowOf(list).nextStartedActivity)
    }
}
