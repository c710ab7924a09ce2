/*
 * Tests inviting doctors into a consultation room and cancelling a manager, using screens built
 * with Robolectric over the stubbed backend. The open helper passes the room id, the verify type
 * and the user's cloud role as intent extras. The members helper reads one room's rows from a
 * named collection in the stub store. Each test can then check whether an action produced a
 * membership, an application or a role change.
 */
package messages

import testing.Screens
import android.content.Intent
import android.view.View
import com.bridavo.doctor.ui.consultation.RoomAddMemberActivity
import com.bridavo.doctor.ui.consultation.RoomSetMangerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class RoomsTest {

    @Before
    fun setUp() = TestBackend.use()

    /**
     * Builds the add-member screen and sets it up, which takes it through create, start and
     * resume.
     */
    private fun open(groupId: String, verifyType: Int, cloudRole: Int) = Robolectric.buildActivity(
        RoomAddMemberActivity::class.java,
        Intent().putExtra("groupId", groupId).putExtra("verifyType", verifyType).putExtra("cloudRole", cloudRole)
    ).setup().get()

    /**
     * Keeps only the stored rows whose groupId matches.
     */
    private fun members(collection: String, groupId: String) =
        TestBackend.stub.store.withArray(collection).filter { it.path("groupId").asText() == groupId }

    @Test
    fun searchedDoctorsAreInvitedToTheRoom() {
        val activity = open("g2", 0, 0)
        val b = activity.binding
        b.etSearch.setText("陈")
        Screens.awaitText(b.root, "陈静")
        // Search goes by name, so a doctor who does not match the typed text is not listed.
        assertFalse(Screens.texts(b.root).contains("刘洋"))
        // Row 1 is the second search result; choosing it puts the chosen count into the done
        // button's text.
        Screens.tap(Screens.row(b.includeList.rvList, 1))
        assertEquals("完成（1）", b.titleBarView.rightBtn.text.toString())
        Screens.tap(b.titleBarView.rightBtn)
        // With verify type 0 the invited doctor is added straight to the room's members, and the
        // screen closes.
        TestBackend.awaitMain { activity.isFinishing }
        assertEquals(listOf("陈静"), members("cloudGroupMembers", "g2").map { it.path("doctorName").asText() })
    }

    @Test
    fun aBlankSearchClearsTheListWithoutAsking() {
        val activity = open("g2", 0, 0)
        val b = activity.binding
        b.etSearch.setText("陈")
        TestBackend.awaitMain { activity.binding.includeList.rvList.adapter!!.itemCount == 2 }
        b.etSearch.setText("  ")
        // A blank search clears the list at once, without waiting for the backend.
        assertEquals(0, b.includeList.rvList.adapter!!.itemCount)
        // nothing chosen: done is hidden, and a tap on it closes without inviting
        assertEquals(View.GONE, b.titleBarView.rightBtn.visibility)
    }

    @Test
    fun aRoomThatVerifiesGetsAnApplicationWithTheMessage() {
        // Verify type 3 makes the room require approval, so done opens a popup for a verification
        // message.
        val activity = open("g3", 3, 1)
        val b = activity.binding
        b.etSearch.setText("刘")
        Screens.awaitText(b.root, "刘洋")
        Screens.tap(Screens.row(b.includeList.rvList, 0))
        Screens.tap(b.titleBarView.rightBtn)
        val popup = activity.window.decorView.findViewById<View>(com.example.sodoctor.R.id.et_verify_msg)
        (popup as android.widget.EditText).setText("我是刘医生")
        // Confirming sends an application rather than adding a member.
        Screens.tap(activity.findViewById(com.example.sodoctor.R.id.tv_confirm))
        assertEquals("已发送，等待验证", Screens.toast())
        TestBackend.awaitMain { activity.isFinishing }
        // Exactly one application is stored, carrying the typed message.
        assertEquals("我是刘医生", members("cloudGroupApplies", "g3").single().path("verifyMsg").asText())
        assertTrue(members("cloudGroupMembers", "g3").isEmpty())
    }

    @Test
    fun aManagerIsCancelledFromTheManagerList() {
        val activity = Robolectric.buildActivity(RoomSetMangerActivity::class.java, Intent().putExtra("groupId", "g1")).setup().get()
        val b = activity.binding
        // The header shows the manager count, one before the cancel and zero after it.
        Screens.awaitText(b.root, "管理员（1）")
        Screens.awaitText(b.root, "刘洋")
        assertEquals(View.VISIBLE, b.titleBarView.rightBtn.visibility)
        // A long press on a manager row shows the option to cancel that manager.
        Screens.row(b.includeList.rvList, 0).performLongClick()
        Screens.tap(activity.findViewById(com.example.sodoctor.R.id.tv_cancel_manger))
        Screens.awaitText(b.root, "管理员（0）")
        // The member row stays in the store, but its manager flag is cleared.
        assertFalse(members("cloudGroupMembers", "g1").first { it.path("doctorId").asText() == "2003" }.path("manager").asBoolean())
    }
}
