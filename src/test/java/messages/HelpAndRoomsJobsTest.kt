/*
 * Covers choosing a help sort from the popup on the help list, the room's chain of management
 * screens, and inviting a doctor into room G100. Screens.follow moves on to the screen a tap
 * started, so each step opens the next activity in order. The invitation writes to the stored
 * group members, and the test removes exactly what it added so the seeded room stays the same for
 * other tests.
 */
package messages

import com.bridavo.doctor.ui.consultation.RoomAddMemberActivity
import com.bridavo.doctor.ui.consultation.RoomInfoActivity
import com.bridavo.doctor.ui.consultation.RoomManageActivity
import com.bridavo.doctor.ui.consultation.RoomSetMangerActivity
import com.bridavo.doctor.ui.usehelp.UseHelpListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class HelpAndRoomsJobsTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    @Test
    fun aHelpSortIsChosenFromThePopup() {
        val help = Screens.open(UseHelpListActivity::class.java)
        Screens.awaitText(help, "开方")
        Screens.tap(help.binding.tvSort)
        Screens.tapText(help, "账户")
        // Choosing a sort shows its name on the sort label.
        assertEquals("账户", help.binding.tvSort.text.toString())
    }

    @Test
    fun theRoomsManagementOpensItsManagers() {
        val room = Screens.open(RoomInfoActivity::class.java, "groupId" to "G100")
        Screens.awaitText(room, "诊室管理")
        Screens.tap(room.binding.tvRoomManger)
        val manage = Screens.follow(room, RoomManageActivity::class.java)
        Screens.tapText(manage, "设置管理员")
        val managers = Screens.follow(manage, RoomSetMangerActivity::class.java)
        Screens.awaitText(managers, "刘洋")
        // The managers screen lists the seeded manager and a count of one.
        Screens.awaitText(managers, "管理员（1）")
    }

    @Test
    fun invitedDoctorsShowInTheRoomsMembers() {
        // The members array is taken before the invitation so the finally block can clean it up.
        val members = TestBackend.stub.store.withArray("cloudGroupMembers")
        val room = Screens.open(RoomInfoActivity::class.java, "groupId" to "G100")
        Screens.awaitText(room, "刘洋")
        val grid = room.binding.rvMemeberList
        // The second-to-last cell of the member grid is the one that leads to the invite screen,
        // as the follow below requires.
        Screens.tap(Screens.row(grid, grid.adapter!!.itemCount - 2))
        val invite = Screens.follow(room, RoomAddMemberActivity::class.java)
        invite.binding.etSearch.setText("陈静")
        // The search must narrow the candidates to exactly one doctor before row 0 is picked.
        TestBackend.awaitMain { invite.binding.includeList.rvList.adapter!!.itemCount == 1 }
        Screens.tap(Screens.row(invite.binding.includeList.rvList, 0))
        // The title bar's right button confirms the invitation. The cleanup in finally walks the
        // indexes from the end down to 0, so removing one matching member never shifts the indexes
        // still to be checked.
        try {
            Screens.tap(invite.binding.titleBarView.rightBtn)
            Screens.awaitText(room, "陈静")
        } finally {
            (members.size() - 1 downTo 0).filter { members[it].path("groupId").asText() == "G100" && members[it].path("doctorName").asText() == "陈静" }
                .forEach { members.remove(it) }
        }
    }
}
