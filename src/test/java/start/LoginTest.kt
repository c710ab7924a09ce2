/*
 * Tests LoginActivity against TestBackend. The tests cover the one-time agreement dialog and the
 * input checks that stop a log-in. They also cover log-in by password and by SMS code, choosing
 * between two organisations, routing a medical assistant, and the error a failed
 * multi-organisation log-in emits. setUp records the agreement as already accepted, so the dialog
 * appears only where a test clears it. logOut clears the stored login, user and org info
 * afterwards, so that no state leaks into other tests.
 */
package start

import testing.Screens
import testing.Screens.collect
import android.widget.CheckBox
import android.widget.EditText
import app.common.UserCache
import com.bridavo.doctor.bean.login.DoLoginBean
import com.bridavo.doctor.http.ApiException
import com.bridavo.doctor.viewmodel.LoginViewModel
import com.bridavo.doctor.ui.login.LoginActivity
import com.bridavo.doctor.ui.login.MultiOrgSelectActivity
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.medicalassistant.AssistantConversationActivity
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
        agreed(true)
    }

    /** Logged out again: later tests (of any part) run without this test's doctor. */
    @After
    fun logOut() {
        Screens.freshEventBus()
        UserCache.instance.setLoginInfo(null)
        UserCache.instance.setUserInfo(null)
        UserCache.setCurOrgInfo(null)
    }

    /**
     * Writes the agreement flag to MMKV. When it is false, the dialog is shown, and tapping agree
     * stores true.
     */
    private fun agreed(yes: Boolean) = UserCache.instance.mmkv().encode("KEY_SHOW_AUTHORIZE_DIALOG", yes)

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** The next screen started (by the app, not by an activity: a cleared task). */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theFirstStartAsksForTheAgreementOnce() {
        agreed(false)
        val screen = Screens.open(LoginActivity::class.java)
        // The dialog's text includes app_name directly followed by app_short_name.
        val message = screen.getString(R.string.app_name) + screen.getString(R.string.app_short_name)
        assertTrue(Screens.texts(screen).contains(message))
        Screens.tapText(screen, "同意")
        assertTrue(UserCache.instance.mmkv().decodeBool("KEY_SHOW_AUTHORIZE_DIALOG", false))
        // Once the agreement is accepted, a second opening shows no agree button.
        assertFalse(Screens.texts(Screens.open(LoginActivity::class.java)).contains("同意"))
    }

    @Test
    fun theCodesOwnChecksStopALogInWithAnEmptyFieldOrNoAgreement() {
        val screen = Screens.open(LoginActivity::class.java)
        // The checks run in a fixed order: the mobile number first, then the password, then the
        // agreement box.
        Screens.tap(screen.findViewById(R.id.btn_login))
        assertEquals("请输入手机号码", Screens.toast())
        screen.type(R.id.et_mobile, "13800000001")
        Screens.tap(screen.findViewById(R.id.btn_login))
        assertEquals("请输入密码", Screens.toast())
        screen.type(R.id.et_password, "123456")
        Screens.tap(screen.findViewById(R.id.btn_login))
        assertFalse(screen.findViewById<CheckBox>(R.id.checkbox).isChecked)
        // With the box unchecked, nothing starts.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // a wrong password: the backend's message in the code's dialog
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        screen.type(R.id.et_password, "000000")
        Screens.tap(screen.findViewById(R.id.btn_login))
        // A wrong password shows the backend's message in an alert dialog.
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertTrue(Screens.texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains("账号或密码错误"))
    }

    @Test
    fun aDoctorOfTwoOrganisationsChoosesOneThenTheMainScreenOpens() {
        val screen = Screens.open(LoginActivity::class.java)
        screen.type(R.id.et_mobile, "13800000001")
        screen.type(R.id.et_password, "123456")
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        Screens.tap(screen.findViewById(R.id.btn_login))
        // The wait is for any started activity. The org chooser is expected.
        TestBackend.awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
        val choose = Screens.follow(screen, MultiOrgSelectActivity::class.java)
        val orgs = choose.binding.rvOrgList.adapter as com.bridavo.doctor.ui.login.adapter.MultiOrgListAdapter
        assertEquals(listOf("示范第一医院", "示范第二医院"), orgs.data.map { it.organizationName })
        Screens.tapText(choose, "进入")
        // Entering with no organisation chosen is refused with a toast.
        assertEquals("请选择执业机构", Screens.toast())
        // The item click listener is called directly to choose the second organisation.
        orgs.onItemClickListener.onItemClick(orgs, choose.binding.rvOrgList, 1)
        Screens.tapText(choose, "进入")
        TestBackend.awaitMain { choose.isFinishing }
        // The main screen is started from the application. The second org's code and the doctor's
        // name are now stored in UserCache.
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("ORG002", UserCache.getCurOrgInfo()?.organizationCode)
        assertEquals("张医生", UserCache.instance.userInfo?.doctorName)
        TestBackend.awaitMain { screen.isFinishing }
    }

    @Test
    fun aDoctorLogsInWithAnSmsCode() {
        val screen = Screens.open(LoginActivity::class.java)
        Screens.tapText(screen, "验证码登录")
        Screens.tapText(screen, "获取验证码")
        assertEquals("请输入手机号码", Screens.toast())
        screen.type(R.id.et_mobile, "13800000002")
        Screens.tapText(screen, "获取验证码")
        // Asking for a code writes it into the backend's doctors store. The test waits for it
        // there and types it in.
        TestBackend.awaitMain { Screens.stored("doctors", "doctorId", "1002").path("smsCode").asText().isNotEmpty() }
        screen.type(R.id.et_phone_code, Screens.stored("doctors", "doctorId", "1002").path("smsCode").asText())
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        Screens.tap(screen.findViewById(R.id.btn_login))
        TestBackend.awaitMain { screen.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("李医生", UserCache.instance.userInfo?.doctorName)
    }

    @Test
    fun aMedicalAssistantGoesToTheConversations() {
        val screen = Screens.open(LoginActivity::class.java)
        screen.type(R.id.et_mobile, "13800000003")
        screen.type(R.id.et_password, "111111")
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        Screens.tap(screen.findViewById(R.id.btn_login))
        TestBackend.awaitMain { screen.isFinishing }
        // A medical assistant account is routed to the assistant conversations instead of the main
        // screen.
        assertEquals(AssistantConversationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** A failed multi-organisation log-in gives its error alone, no empty answer after it. */
    @Test
    fun aFailedMultiOrganisationLogInGivesOnlyItsError() {
        val bean = DoLoginBean.buildUserPwLoginInfo("13800000001", app.ext.ViewClickUtils.md5Hex("000000"))
        // The flow is collected while the predicate it.isNotEmpty() is passed alongside.
        val values = LoginViewModel().loginMultiOrg(bean).collect { it.isNotEmpty() }
        // time for anything emitted after the error to arrive
        Thread.sleep(300)
        Screens.later()
        // Exactly one value arrives: an ApiException carrying the backend's status 20102.
        assertEquals(1, values.size)
        assertEquals(20102, (values[0] as ApiException).status)
    }
}
