/*
 * Covers patient tasks that depend on the logged-in doctor and the current organisation: starting
 * a follow-up chat, saving the patient import code, viewing a consultation record and listing
 * follow-up groups. setUp logs in doctor 1001 against the stub backend before each test. org
 * switches the current organisation before a screen opens, so each screen opens under the
 * organisation the test chose. Confirmation dialogs are found as Robolectric's latest alert
 * dialog.
 */
package patients

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.UserCache
import com.bridavo.doctor.bean.login.MultiOrgInfoBean
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.fastrecipe.QrImportPatientActivity
import com.bridavo.doctor.ui.followup.patient.FollowPatientGroupActivity
import com.bridavo.doctor.ui.msg.TXSFChatActivity
import com.bridavo.doctor.ui.patient.PatientInfoActivity
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.Screens
import testing.TestBackend

/** Starting a follow-up, the import code's saving, a consultation's record, the organisation's groups. */
@RunWith(RobolectricTestRunner::class)
class PatientJobsTest {

    @Before
    fun setUp() {
        TestBackend.use()
        testing.Screens.freshEventBus()
        UserCache.instance.setLoginInfo(MultiOrgInfoBean(doctorId = "1001"))
    }

    private fun org(id: String, code: String) = UserCache.setCurOrgInfo(OrgInfoBean(organizationId = id, organizationCode = code))

    /**
     * Reads every text in the latest alert dialog's window; it fails when no dialog has been shown
     * yet.
     */
    private fun dialogTexts() = Screens.texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView)

    /**
     * Polls until the latest dialog is showing and holds the text. A newer dialog replaces the
     * older one as latest, so a chain of dialogs is awaited step by step.
     */
    private fun awaitDialog(text: String) =
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && dialogTexts().contains(text) }

    @Test
    fun aFollowUpStartsItsChatInTheCurrentOrganisationElseAsksToSwitch() {
        // Under organisation 13 the confirmed follow-up ends in a second dialog instead of a chat.
        // Under 11 the same steps start TXSFChatActivity with chat id SF502 for patient 502.
        org("13", "ORG003")
        val stopped = Screens.open(PatientInfoActivity::class.java, "patientId" to "501", "canOperation" to true)
        Screens.awaitText(stopped, "李明")
        testing.Screens.tapText(stopped, "发起随访")
        awaitDialog("您确认现在要发起交流？")
        testing.Screens.confirmDialog()
        awaitDialog("该机构已停止与您的合作")

        org("11", "ORG001")
        val screen = Screens.open(PatientInfoActivity::class.java, "patientId" to "502", "canOperation" to true)
        Screens.awaitText(screen, "王芳")
        testing.Screens.tapText(screen, "发起随访")
        awaitDialog("您确认现在要发起交流？")
        testing.Screens.confirmDialog()
        val chat = testing.Screens.started(screen, TXSFChatActivity::class.java)
        assertEquals("SF502", chat.getStringExtra("chatId"))
    }

    @Test
    fun savingTheImportCodeAsksTheSystemForStorage() {
        val screen = Screens.open(QrImportPatientActivity::class.java)
        Screens.awaitText(screen, "扫码登记就诊人信息")
        // The title bar's right text saves the code, and the screen first explains the storage
        // request in a dialog.
        testing.Screens.tap(screen.binding.titleBarView.rightTextView)
        awaitDialog("为方便分享患者下载患者导入码，系统将获取存储权限")
        testing.Screens.confirmDialog()
        // declared: the permission library asks the system (its own screen) instead of refusing
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(asked?.component?.className.orEmpty().contains("UtilsTransActivity"))
        assertFalse(dialogTexts().contains("获取权限失败，请开启权限后重试！"))
    }

    @Test
    fun aConsultationsRecordShowsItsLabelsPatientAndReportImages() {
        val screen = Screens.open(EmrDetailActivity::class.java, "sourceNo" to "ASK20261120001")
        Screens.awaitText(screen, "发病时间：")
        assertTrue(Screens.texts(screen).containsAll(listOf("李明", "男", "35", "内科", "初诊", "2026-11-20 09:30:00", "2026-11-18", "初步诊断：")))
        // Fields missing from the record must not appear as the text null.
        assertFalse(Screens.texts(screen).contains("null"))
        assertTrue(screen.findViewById<RecyclerView>(R.id.rv_report_imgs).adapter!!.itemCount > 0)
    }

    @Test
    fun theGroupsAreThoseOfTheCurrentOrganisation() {
        // Organisation 12 lists its own group and not the 高血压随访 group that FollowUpTest opens.
        org("12", "ORG002")
        val screen = Screens.open(FollowPatientGroupActivity::class.java)
        Screens.awaitText(screen, "糖尿病随访")
        assertFalse(Screens.texts(screen).contains("高血压随访"))
    }
}
