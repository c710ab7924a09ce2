/*
 * Exercises the consultation room info screen for three stored groups: one the current doctor
 * owns, one open to anyone, and one that verifies applications. Each test opens RoomInfoActivity
 * with a groupId extra, waits for the room's name, taps controls and then polls the backend store
 * until the change lands, or checks the intent the screen started. group and members read the
 * backend's JSON directly, so assertions see what the screen sent rather than what it shows.
 */
package start

import testing.Screens
import android.widget.EditText
import android.widget.TextView
import com.bridavo.doctor.ui.consultation.RoomInfoActivity
import com.bridavo.doctor.ui.consultation.RoomMemberListActivity
import com.bridavo.doctor.ui.consultation.TXConsultationRoomChatActivity
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class RoomTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    /** Main-thread events this test left undelivered must not hold up the next test's bus. */
    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    /**
     * The first stored group with that id; first throws if there is none.
     */
    private fun group(id: String) = Screens.stored("cloudGroups", "groupId", id)

    /**
     * All membership rows for the group, filtered afresh on each call so the polling waits see
     * rows added after the tap.
     */
    private fun members(id: String) = TestBackend.stub.store.path("cloudGroupMembers").filter { it.path("groupId").asText() == id }

    @Test
    fun theOwnerSeesTheRoomPinsItAndChangesHowDoctorsJoin() {
        val screen = Screens.open(RoomInfoActivity::class.java, "groupId" to "G100")
        Screens.awaitText(screen, "头痛专病诊室")
        assertTrue(Screens.texts(screen).containsAll(listOf("G100", "头痛、眩晕的会诊", "每周三下午集中会诊", "需要验证", "张医生", "刘洋", "诊室管理")))
        // two members, then the add and remove buttons
        assertEquals(4, screen.binding.rvMemeberList.adapter!!.itemCount)

        Screens.tap(screen.binding.sbTop)
        TestBackend.awaitMain { group("G100").path("isTop").asInt() == 2 }

        // Opens the chooser for how doctors join and taps one option; the two waits check both the
        // stored verifyType and that the screen shows the chosen option.
        Screens.tap(screen.binding.tvVerifyMethod)
        Screens.tapText(screen, "允许任何人加入")
        TestBackend.awaitMain { group("G100").path("verifyType").asInt() == 1 }
        Screens.awaitText(screen, "允许任何人加入")

        Screens.tap(screen.binding.tvRoomMemberCount)
        // Tapping the member count opens the member list for the same group id.
        assertEquals("G100", Screens.started(screen, RoomMemberListActivity::class.java).getStringExtra("groupId"))
    }

    @Test
    fun aDoctorJoinsAnOpenRoomStraightAwayAndItsChatOpens() {
        val screen = Screens.open(RoomInfoActivity::class.java, "groupId" to "G200")
        Screens.awaitText(screen, "针灸交流室")
        // The menu area is not shown before the doctor has joined.
        assertFalse(screen.binding.clMenuRoot.isShown)
        Screens.tap(screen.binding.tvApplyJoin)
        // Joining an open room adds doctor 1001 straight to the stored members; the screen then
        // finishes itself and starts the room's chat.
        TestBackend.awaitMain { members("G200").any { it.path("doctorId").asText() == "1001" } }
        TestBackend.awaitMain { screen.isFinishing }
        assertEquals("G200", Screens.started(screen, TXConsultationRoomChatActivity::class.java).getStringExtra("groupId"))
    }

    @Test
    fun aRoomThatVerifiesTakesAnApplicationWithItsMessage() {
        val screen = Screens.open(RoomInfoActivity::class.java, "groupId" to "G300")
        Screens.awaitText(screen, "儿科会诊室")
        // the room is pinned by the system: no pin switch
        assertFalse(screen.binding.groupTop.visibility == android.view.View.VISIBLE)

        // an empty message: the backend refuses it and its message shows
        Screens.tap(screen.binding.tvApplyJoin)
        // tv_confirm belongs to the apply popup that tvApplyJoin opens over the activity, so it is
        // looked up from the decor view, not the binding.
        Screens.tap(screen.window.decorView.findViewById(R.id.tv_confirm))
        // Screens.toast idles the looper on each poll, so the toast posted after the backend's
        // refusal can be read.
        TestBackend.awaitMain { Screens.toast() == "请填写验证信息" }

        Screens.tap(screen.binding.tvApplyJoin)
        screen.window.decorView.findViewById<EditText>(R.id.et_verify_msg).setText("我是张医生")
        Screens.tap(screen.window.decorView.findViewById(R.id.tv_confirm))
        // The application row must carry both the group id and the typed message.
        TestBackend.awaitMain { TestBackend.stub.store.path("cloudGroupApplies").any { it.path("groupId").asText() == "G300" && it.path("verifyMsg").asText() == "我是张医生" } }
        // Once the application is sent, the apply button stays disabled.
        TestBackend.awaitMain { !screen.binding.tvApplyJoin.isEnabled }
    }
}
