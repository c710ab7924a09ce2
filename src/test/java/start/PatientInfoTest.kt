/*
 * Drives the patient profile screen against the TestBackend data. Each test opens it for a patient
 * id, waits for the patient's name to render, then taps controls and checks either the intent the
 * screen starts or what the backend's store now holds. setUp must run before any screen opens, and
 * @After replaces the EventBus again. The third test edits stored JSON nodes and the cached
 * current organisation, which later tests share, so it restores all three in a finally block.
 */
package start

import testing.Screens
import android.content.Intent
import app.common.UserCache
import app.doctor.core.AppConfig
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.fasterxml.jackson.databind.node.ObjectNode
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.ui.msg.TXSFChatActivity
import com.bridavo.doctor.ui.patient.PatientInfoActivity
import com.bridavo.doctor.ui.patient.group.SelectGroupActivity
import com.bridavo.doctor.ui.patient.record.PatientRelatedRecordActivity
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class PatientInfoTest {

    @Before
    fun setUp() {
        // Needed before Screens.stored in the third test, which reads the backend's store before
        // any screen is opened.
        TestBackend.use()
        Screens.freshEventBus()
    }

    /** Main-thread events this test left undelivered must not hold up the next test's bus. */
    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    /**
     * Starts the profile screen as a caller would, with the patient id and canOperation=true as
     * extras; Screens.open builds, creates and resumes it through Robolectric.
     */
    private fun open(patientId: String) = Screens.open(PatientInfoActivity::class.java,
        Intent().putExtra("patientId", patientId).putExtra("canOperation", true))

    /**
     * Reads every shown text of the latest AlertDialog's window; the !! fails at once if there is
     * no window, so call it only after waiting for the dialog to show.
     */
    private fun dialogText() = Screens.texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView)

    @Test
    fun aPatientsProfileRemarkPicturesGroupsAndTheScreensItOpens() {
        val screen = open("503")
        // The name appears only once the backend's answer has arrived and been bound, so every
        // later assertion waits on it first.
        Screens.awaitText(screen, "赵强")
        assertTrue(Screens.texts(screen).containsAll(listOf("330106197201011234", "13900000003", "浙江省/杭州市/西湖区", "文三路1号",
            "高血压老年", "高血压病史十年", "长期随访", "快速开方", "发起随访")))
        // The picture list's adapter must hold exactly two items for this patient.
        assertEquals(2, screen.binding.rvPics.adapter!!.itemCount)

        Screens.tapText(screen, "问诊记录")
        // Screens.started waits up to ten seconds and throws if a screen of another class started;
        // the type extra tells the record screen which kind of records to list.
        assertEquals("record_ask", Screens.started(screen, PatientRelatedRecordActivity::class.java).getStringExtra("type"))
        Screens.tap(screen.binding.tvSelectGroup)
        // The patient's group ids reach the group picker as a string array, in this order.
        assertArrayEquals(arrayOf("1", "2"), Screens.started(screen, SelectGroupActivity::class.java).getStringArrayExtra("groupIds"))
        Screens.tapText(screen, "快速开方")
        // The untyped getParcelableExtra is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val info = Screens.started(screen, RecipeCreateActivity::class.java).getParcelableExtra<OpenRecipeInfo>("openRecipeInfo")
        assertEquals("503", info?.patientId)
    }

    @Test
    fun aFollowUpStartsANewChatOrOpensTheOneThereIs() {
        val screen = open("503")
        Screens.awaitText(screen, "赵强")
        Screens.tapText(screen, "发起随访")
        // The dialog appears only after an asynchronous step, so the main looper is polled until
        // it shows.
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertTrue(dialogText().contains("您确认现在要发起交流？"))
        Screens.confirmDialog()
        // The chat screen starts only after a backend answer, hence the wait before started()
        // reads its intent.
        TestBackend.awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
        val chat = Screens.started(screen, TXSFChatActivity::class.java)
        // chatType 0 with chatId "SF" plus the patient id is the new-chat case; a missing extra
        // would read -1 and fail.
        assertEquals(0, chat.getIntExtra("chatType", -1))
        assertEquals("SF503", chat.getStringExtra("chatId"))

        val other = open("504")
        Screens.awaitText(other, "孙丽")
        Screens.tapText(other, "发起随访")
        // Matching the dialog's text as well keeps the wait from passing on a different dialog,
        // such as the one from the first patient.
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && dialogText().any { it.contains("是否要跳转交流") } }
        Screens.confirmDialog()
        val existing = Screens.started(other, TXSFChatActivity::class.java)
        // chatType 1 marks the chat that already exists.
        assertEquals(1, existing.getIntExtra("chatType", -1))
        assertEquals("SF504", existing.getStringExtra("chatId"))
    }

    @Test
    fun aFollowUpWhereTheOrganisationStoppedCooperatingSwitchesToAnotherOfTheDoctors() {
        // The store hands back live ObjectNodes, so edits here change what the backend answers;
        // the deep copy is what the profile is restored from.
        val org = Screens.stored("orgs", "organizationCode", "ORG001") as ObjectNode
        val profile = Screens.stored("doctorProfiles", "doctorId", "1001") as ObjectNode
        val before = profile.deepCopy()
        UserCache.setCurOrgInfo(OrgInfoBean(organizationId = "11", organizationCode = "ORG001"))
        profile.put("lastOrgCode", "ORG001")
        // cooperateStatus 3 puts ORG001 into the stopped-cooperating case this test is about; the
        // finally block sets it back to 1.
        org.put("cooperateStatus", 3)
        try {
            val screen = open("501")
            Screens.awaitText(screen, "李明")
            Screens.tapText(screen, "发起随访")
            TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            // The first confirm answers the follow-up dialog; the second dialog reports that the
            // organisation stopped cooperating, and confirming it makes the app switch
            // organisation.
            Screens.confirmDialog()
            TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && dialogText().contains("该机构已停止与您的合作") }
            Screens.confirmDialog()
            // the doctor's other, cooperating organisation
            TestBackend.awaitMain { AppConfig.currentOrgCode() == "ORG002" }
            // The switch is written back to the stored profile as well as to AppConfig.
            assertEquals("ORG002", profile.path("lastOrgCode").asText())
        } finally {
            org.put("cooperateStatus", 1)
            // Copies the saved values back onto the same node the store holds, so the backend
            // keeps its object.
            profile.setAll<ObjectNode>(before)
            UserCache.setCurOrgInfo(null)
        }
    }
}
