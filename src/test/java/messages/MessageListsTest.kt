/*
 * Drives the three message-list screens under Robolectric against the stubbed backend that
 * TestBackend.use installs before each test. Each test builds an activity, then uses
 * TestBackend.awaitMain to poll until the adapter holds the expected rows, and checks on-screen
 * text through Screens. The registration test first seeds 21 messages in the stub store, so paging
 * and refreshing run against a known total.
 */
package messages

import testing.Screens
import android.content.Intent
import android.view.MotionEvent
import com.bridavo.doctor.ui.msg.DrugsDeliveryActivity
import com.bridavo.doctor.ui.msg.GuaHaoMessageActivity
import com.bridavo.doctor.ui.msg.WenZhenMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class MessageListsTest {

    @Before
    fun setUp() = TestBackend.use()

    @Test
    fun consultationMessagesShowTheRemindersOfTheBackend() {
        val activity = Robolectric.buildActivity(WenZhenMessageActivity::class.java, Intent()).setup().get()
        // Loading is asynchronous, so the adapter is polled rather than read right after setup.
        TestBackend.awaitMain { activity.adapter.data.size >= 2 }
        val root = activity.window.decorView
        Screens.awaitText(root, "王芳：咳嗽三天，夜间加重")
        assertTrue(Screens.texts(root).contains("问诊消息"))
        // the registration message is not among them
        assertTrue(activity.adapter.data.none { it.title == "挂号成功" })
    }

    @Test
    fun registrationMessagesPageOnLoadMoreAndStopAtTheTotal() {
        val messages = TestBackend.stub.store.withArray("messages")
        repeat(21) {
            // The seeded messages get ids gh0 to gh20 and businessType 2, and their creation day
            // cycles through 1 to 9 via it % 9 + 1, so message 10 gets day 2.
            val m = messages.addObject().put("id", "gh$it").put("doctorId", "1001").put("businessType", 2).put("createTime", "2026-12-0${it % 9 + 1}")
            m.putObject("msgContent").put("title", "挂号$it").put("data", "{\"patientName\":\"患者$it\",\"deptName\":\"针灸科\",\"visitDate\":\"2026-12-20\"}")
        }
        val activity = Robolectric.buildActivity(GuaHaoMessageActivity::class.java, Intent()).setup().get()
        // The first page holds 20 rows although the store has more, so a page is 20 rows.
        TestBackend.awaitMain { activity.adapter.data.size == 20 }
        // The first row's content is cast to GuaHaoMsgContent and its patient, department and
        // visit date are joined with spaces.
        assertEquals("赵敏 中医内科 2026-12-05", (activity.adapter.data[0].dataBean as com.bridavo.doctor.bean.msg.GuaHaoMsgContent).let { "${it.patientName} ${it.deptName} ${it.visitDate}" })
        // pull up: the next page comes after the first
        val layout = activity.refresh_layout
        // A down at y 900 followed by an up at y 100 is an upward drag, which the refresh layout
        // treats as loading more.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 900f, 0))
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, 100f, 0))
        // The 20 rows plus a second page of 2 give 22, which is the whole total, so no further
        // page exists.
        TestBackend.awaitMain { activity.adapter.data.size == 22 }
        assertEquals(2, activity.pageNo)
        Screens.awaitText(activity.window.decorView, "挂号成功")
        // pull down: back to the first page
        layout.autoRefresh()
        // autoRefresh reloads page one and replaces the rows rather than appending them, so the
        // count falls back to 20 and pageNo falls back to 1.
        TestBackend.awaitMain { activity.adapter.data.size == 20 }
        assertEquals(1, activity.pageNo)
    }

    @Test
    fun drugDeliveryShowsItsEmptyList() {
        val activity = Robolectric.buildActivity(DrugsDeliveryActivity::class.java, Intent()).setup().get()
        val texts = Screens.texts(activity.window.decorView)
        assertTrue(texts.contains("药品配送"))
        assertTrue(activity.adapter.data.isEmpty())
    }
}
