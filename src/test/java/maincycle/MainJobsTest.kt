/*
 * Robolectric journeys through the main screen against the test backend. Each test logs a doctor
 * in, opens a tab, list or Mine entry, acts on it, and checks either what the screen shows or what
 * the backend stored. Helpers find the tab fragments, tap views inside list rows and read stored
 * records. setUp and tearDown reset the event bus, the user cache, the session's organisation
 * state, the last location and the IM manager's logged-in user, since all of these outlive a
 * single test.
 */
package maincycle

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.UserCache
import app.doctor.core.AppConfig
import app.session.UserSession
import com.bridavo.doctor.bean.ask.AskOrderListBean
import com.bridavo.doctor.bean.cloudgroup.ClinicListBean
import com.bridavo.doctor.consts.MineMenu
import com.bridavo.doctor.ui.diagnosis.DiagnosisOrderListActivity
import com.bridavo.doctor.ui.diagnosis.PatientDiagnosisDetailActivity
import com.bridavo.doctor.ui.login.LoginActivity
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.main.OrderCommentActivity
import com.bridavo.doctor.ui.main.adapter.MineMenuAdapter
import com.bridavo.doctor.ui.main.fragment.HomeFragment
import com.bridavo.doctor.ui.main.fragment.MineFragment
import com.bridavo.doctor.ui.mine.AttentionMeActivity
import com.bridavo.doctor.ui.mine.MyWalletActivity
import com.bridavo.doctor.ui.msg.TXChatActivity
import com.bridavo.doctor.ui.patient.MyPatientActivity
import com.bridavo.doctor.ui.reserve.ReserveActivityListActivity
import com.bridavo.doctor.ui.reserve.adapter.ReserveActivityListAdapter
import com.bridavo.doctor.ui.treatment.ServiceOrderActivity
import com.bridavo.doctor.ui.wallet.BankCardManageActivity
import com.bridavo.doctor.ui.password.InputPayPasswordActivity
import com.bridavo.doctor.ui.password.SetupPasswordActivity
import com.bridavo.doctor.ui.recipe.RecipeListActivity
import com.bridavo.doctor.wxapi.WXEntryActivity
import com.example.sodoctor.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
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
import java.time.Duration

/** The main screen's jobs, each from the launcher's log-in. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    /**
     * The Robolectric application, used for permissions, the location service and started
     * activities.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
        // Stores true under this key in the cache's MMKV before any screen opens.
        UserCache.instance.mmkv().encode("KEY_SHOW_AUTHORIZE_DIALOG", true)
        // Marks the organisation as already chosen. Tests that need the location-based proposal
        // set this back to false after logging in.
        UserSession.orgSelected = true
    }

    @After
    fun tearDown() {
        Screens.freshEventBus()
        UserCache.instance.setLoginInfo(null)
        UserCache.instance.setUserInfo(null)
        UserCache.setCurOrgInfo(null)
        UserSession.orgs = emptyList()
        AppConfig.lastLocation = null
        // The IM manager is a singleton that outlives the test, so its private loginUser field is
        // cleared by reflection.
        V2TIMManager::class.java.getDeclaredField("loginUser").apply { isAccessible = true }.set(V2TIMManager.getInstance(), null)
    }

    private fun launcher() = Screens.launcher()

    /** The device's location: by the second hospital (ORG002). */
    private fun nearTheSecondHospital() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time so it reads as fresh. Its coordinates lie by
        // the second organisation of the test data.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            longitude = 121.4; latitude = 31.2; time = System.currentTimeMillis()
        })
    }

    /**
     * Opens the main screen with the intent Screens.logIn returns for these credentials. org picks
     * the organisation by index, the first by default.
     */
    private fun logIn(phone: String, password: String, org: Int = 0) = Screens.open(MainActivity::class.java, Screens.logIn(phone, password, org))

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView()

    private fun mine(main: MainActivity): View {
        // Selecting page 4 of the pager creates the Mine fragment before it is looked up.
        main.binding.vpMain.currentItem = 4
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().requireView()
    }

    private fun orders(list: RecyclerView) = (list.adapter as com.bridavo.doctor.ui.main.adapter.PatientDiagnosisAdapter).data

    /** Taps the view [id] of a list's row [position], scrolled to and laid out as the screen shows it. */
    private fun tapIn(list: RecyclerView, position: Int, id: Int) {
        list.scrollToPosition(position)
        // A second of looper time lets the scroll and layout finish; the view holder only exists
        // once the row is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The !! fails the test if the row is still not on screen.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The backend's stored order with this order number, read from its askOrders collection.
     */
    private fun stored(orderNo: String) = Screens.stored("askOrders", "orderNo", orderNo)

    @Test
    fun aWaitingOrderOfTheHomePageOpensAndIsAccepted() {
        val main = logIn("13800000002", "654321")
        val list = home(main).findViewById<RecyclerView>(R.id.rv_diagnosis)
        TestBackend.awaitMain { orders(list).any { it.orderNo == "ASK2024050301" } }
        val at = orders(list).indexOfFirst { it.orderNo == "ASK2024050301" }
        // A waiting order's row shows no refund label.
        assertFalse(Screens.texts(Screens.row(list, at)).contains("退款状态："))
        tapIn(list, at, R.id.tv_action_btn)
        val detail = Screens.follow(main, PatientDiagnosisDetailActivity::class.java)
        Screens.awaitText(detail, "ASK2024050301")
        Screens.tap(detail.findViewById(R.id.tv_order_status))
        // Tapping the status button on the detail screen must move the stored order's sheetStatus
        // to 2.
        TestBackend.awaitMain { stored("ASK2024050301").path("sheetStatus").asInt() == 2 }
    }

    @Test
    fun theHomePageListsOnlyTheDoctorsOrdersAtItsOrganisation() {
        val main = logIn("13800000002", "654321")
        val list = home(main).findViewById<RecyclerView>(R.id.rv_diagnosis)
        TestBackend.awaitMain { orders(list).isNotEmpty() }
        // The expected set comes straight from the stub store: the numbers of orders whose
        // doctorId is 1002. Every listed order must be one of them and must have sheetStatus 1.
        val mine = TestBackend.stub.store.path("askOrders").filter { it.path("doctorId").asText() == "1002" }.map { it.path("orderNo").asText() }
        assertTrue(orders(list).all { it.orderNo in mine && it.sheetStatus == 1 })
    }

    @Test
    fun theOrganisationListHoldsTheDoctorsOwn() {
        val main = logIn("13800000002", "654321")
        Screens.tap(home(main).findViewById(R.id.tv_org_name))
        val orgs = home(main).findViewById<RecyclerView>(R.id.rv_org)
        TestBackend.awaitMain { orgs.adapter!!.itemCount > 0 }
        // Doctor 1002 practises at ORG001 only, so that code is the whole list.
        assertEquals(listOf("ORG001"), (orgs.adapter as com.bridavo.doctor.ui.main.adapter.OrgListAdapter).data.map { it.organizationCode })
    }

    @Test
    fun aSwitchedOrganisationStaysAfterTheProfileReloads() {
        val main = logIn("13800000001", "123456")
        val header = home(main).findViewById<android.widget.TextView>(R.id.tv_org_name)
        Screens.tap(header)
        val orgs = home(main).findViewById<RecyclerView>(R.id.rv_org)
        TestBackend.awaitMain { orgs.adapter!!.itemCount == 2 }
        // Doctor 1001 has two organisations. Tapping the second must make ORG002 current, rename
        // the header, and narrow the order list to that organisation's single order.
        Screens.tap(Screens.row(orgs, 1))
        TestBackend.awaitMain { AppConfig.currentOrgCode() == "ORG002" }
        assertEquals("第二医院", header.text.toString())
        val list = home(main).findViewById<RecyclerView>(R.id.rv_diagnosis)
        TestBackend.awaitMain { orders(list).map { it.orderNo } == listOf("WZ202612060001") }
        // Reloading the profile must keep ORG002 rather than restore an older organisation.
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().loadUserInfo()
        TestBackend.awaitMain { UserCache.instance.userInfo?.lastOrgCode == "ORG002" }
        assertEquals("第二医院", AppConfig.getCurrentOrg().organizationSimpleName)
        // Switching back is checked in the backend's stored profile, not only locally.
        main.switchOrganization("ORG001")
        TestBackend.awaitMain { Screens.stored("doctorProfiles", "doctorId", "1001").path("lastOrgCode").asText() == "ORG001" }
    }

    @Test
    fun theHealthTabShowsTheRecommendationsAndTheArticles() {
        val main = logIn("13800000002", "654321")
        main.binding.vpMain.currentItem = 3
        Screens.awaitText(main, "120浏览")
        Screens.awaitText(main, "脾胃病医案一则")
        val articles = main.findViewById<RecyclerView>(R.id.rv_article)
        // the articles of the doctor's organisation only
        TestBackend.awaitMain { articles.adapter!!.itemCount == TestBackend.stub.store.path("information").count { it.path("organizationId").asText() == "11" } }
        assertFalse(Screens.texts(articles).contains("冬季进补须知"))
        // the classic cases: the pinned ones of that type, with their authors
        val classic = main.findViewById<RecyclerView>(R.id.rv_classic)
        TestBackend.awaitMain { Screens.adapterOf(classic).data.size == 2 }
        // Digit-only texts such as counts are dropped before comparing titles and authors; the
        // authors carry a leading space.
        assertEquals(listOf("脾胃病医案一则", " 陈明", "失眠医案一则", " 陈静"), Screens.texts(classic).filter { !it.all(Char::isDigit) })
        // scrolling the tab (on a screen shorter than it, taller than the recommendations) moves the customer service button aside
        Screens.layout(main.window.decorView, 1280)
        shadowOf(Looper.getMainLooper()).idle()
        Screens.layout(main.window.decorView, 1280)
        val t = android.os.SystemClock.uptimeMillis()
        val scroll = main.findViewById<View>(R.id.scroll_healthy_tab)
        // A fake drag scrolls the content up: down at y 400, moves to 300 and 100, up at 100, all
        // with one timestamp.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 300f, y, 0))
        }
        assertTrue(scroll.scrollY > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second, the customer service button must have slid right, with a positive
        // translationX.
        assertTrue(main.binding.ivAdvisory.translationX > 0)
    }

    @Test
    fun aRoomIsJoinedOrAskedForWithTheVerificationMessage() {
        val main = logIn("13800000002", "654321")
        main.binding.vpMain.currentItem = 1
        val list = main.findViewById<RecyclerView>(R.id.rv_room)
        val rooms = list.adapter as com.bridavo.doctor.ui.main.adapter.ConsultationRoomListAdapter
        TestBackend.awaitMain { rooms.data.any { it.groupId == "G300" } }
        fun room(id: String): ClinicListBean = rooms.data.first { it.groupId == id }
        fun enter(id: String) = tapIn(list, rooms.data.indexOf(room(id)), R.id.tv_enter)
        // the owner's room is joined for its owner, not for this doctor
        assertEquals(1, room("G100").isInto)
        enter("G200")
        // Entering G200 needs no message; its isInto simply changes to 3.
        TestBackend.awaitMain { room("G200").isInto == 3 }
        enter("G300")
        val popup = main.window.decorView.findViewById<EditText>(R.id.et_verify_msg)
        popup.setText("我是李医生")
        // G300 asks for a verification message in a popup on the main window. Confirming it
        // changes isInto to 2, and the room shows the waiting text.
        Screens.tap(main.window.decorView.findViewById(R.id.tv_confirm))
        TestBackend.awaitMain { room("G300").isInto == 2 }
        Screens.awaitText(main, "等待审核")
    }

    @Test
    fun theNearestOrganisationIsProposedFromTheLocation() {
        nearTheSecondHospital()
        val main = logIn("13800000001", "123456")
        // Clearing the flag after log-in lets opening tab 1 start the organisation check.
        UserSession.orgSelected = false
        main.binding.vpMain.currentItem = 1
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertTrue(Screens.texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).any { it.contains("第二医院") })
        Screens.confirmDialog()
        TestBackend.awaitMain { AppConfig.currentOrgCode() == "ORG002" }
        // the home page, shown again, names it without being left
        val header = home(main).findViewById<android.widget.TextView>(R.id.tv_org_name)
        TestBackend.awaitMain { main.binding.vpMain.currentItem == 0 && header.text.toString() == "第二医院" }
        // The location the proposal used is kept in AppConfig.
        assertEquals(121.4, AppConfig.getLocation()!!.longitude, 0.0)
        main.switchOrganization("ORG001")
        TestBackend.awaitMain { AppConfig.currentOrgCode() == "ORG001" }
    }

    @Test
    fun aDoctorIsOfferedAndSwitchedToTheirOwnOrganisationsOnly() {
        nearTheSecondHospital()
        // 13800000002 works at the first hospital only: the second, nearer one, is neither offered nor taken
        val main = logIn("13800000002", "654321")
        UserSession.orgSelected = false
        main.binding.vpMain.currentItem = 1
        // The private orgChecking flag is read by reflection, so the test can wait for the check
        // to end before asserting that no dialog appeared.
        val checking = MainActivity::class.java.getDeclaredField("orgChecking").apply { isAccessible = true }
        TestBackend.awaitMain { !checking.getBoolean(main) }
        assertFalse(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
        main.switchOrganization("ORG002")
        // Switching to an organisation where the doctor does not practise must show this toast.
        // ORG001 must stay current both locally and in the stored profile.
        TestBackend.awaitMain { Screens.toast() == "您未在该机构执业" }
        assertEquals("ORG001", AppConfig.currentOrgCode())
        assertEquals("ORG001", Screens.stored("doctorProfiles", "doctorId", "1002").path("lastOrgCode").asText())
    }

    @Test
    fun weChatLogsInTheDoctorItsCodeBelongsTo() {
        // Stands in for WeChat's reply. It taps the WeChat button, takes the intent that started
        // WXEntryActivity, and opens it again with a code and the app's log-in state, which
        // WXEntryActivity compares with the request's state.
        fun answer(login: LoginActivity, code: String) {
            Screens.tap(login.findViewById(R.id.tv_wx_login))
            val asked = Screens.started(login, WXEntryActivity::class.java)
            Screens.open(WXEntryActivity::class.java, asked.putExtra("code", code).putExtra("state", AppConfig.WX_LOGIN_STATE))
        }
        val login = launcher()
        // A code the backend does not know must end in a dialog, not a log-in.
        answer(login, "wx-code-unknown")
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertTrue(Screens.texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains("该微信未绑定医生账号"))
        answer(login, "wx-code-1002")
        // A known code finishes the log-in screen, and the next activity it started is opened as
        // the main screen.
        TestBackend.awaitMain { login.isFinishing }
        val main = Screens.open(MainActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("李华", UserCache.instance.userInfo?.realName)
        assertEquals("1002", UserCache.instance.getLoginInfo()?.doctorId)
        // a session as the password log-in's: the doctor's organisation heads the main screen
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView()
        assertEquals("第一医院", home.findViewById<android.widget.TextView>(R.id.tv_org_name).text.toString())
    }

    @Test
    fun theWalletPasswordIsSetThenOpensTheWallet() {
        val main = logIn("13800000002", "654321")
        val mine = mine(main)
        Screens.tap(mine.findViewById(R.id.ll_wallet))
        // With no wallet password yet, tapping the wallet shows a dialog, and confirming it leads
        // to the setup screen.
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        Screens.confirmDialog()
        val setup = Screens.follow(main, SetupPasswordActivity::class.java)
        setup.binding.etPassword.setText("246810")
        Screens.tap(setup.binding.tvConfirm)
        TestBackend.awaitMain { setup.isFinishing }
        // The backend must hold the new password exactly as typed.
        assertEquals("246810", Screens.stored("doctorProfiles", "doctorId", "1002").path("walletPassword").asText())

        fun enter(password: String) {
            Screens.tap(mine.findViewById(R.id.ll_wallet))
            val input = Screens.follow(main, InputPayPasswordActivity::class.java)
            input.binding.etPassword.setText(password)
            Screens.tap(input.binding.tvConfirm)
        }
        enter("000000")
        // A wrong password keeps the doctor out with an error dialog, which is dismissed before
        // the next try.
        TestBackend.awaitMain { Screens.texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains("钱包密码错误，请重新输入") }
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        enter("246810")
        assertEquals(MyWalletActivity::class.java.name, Screens.started(main, MyWalletActivity::class.java).component?.className)
    }

    @Test
    fun theConsultationOrdersOfEveryStatusAreListedAndOpen() {
        val main = logIn("13800000002", "654321")
        Screens.tap(mine(main).findViewById(R.id.tv_diagnosis))
        val screen = Screens.follow(main, DiagnosisOrderListActivity::class.java)
        val list = screen.binding.includeList.rvList
        // Waits until statuses 2, 3 and 6 all appear. Every listed order number carries the ASK
        // prefix.
        TestBackend.awaitMain { orders(list).map { it.sheetStatus }.containsAll(listOf(2, 3, 6)) }
        assertTrue(orders(list).all { it.orderNo!!.startsWith("ASK") })
        fun at(status: Int) = orders(list).indexOfFirst { it.sheetStatus == status }
        // Scrolls to the first order with that status before reading its row, so the row is laid
        // out.
        fun row(status: Int) = at(status).let { list.scrollToPosition(it); Screens.row(list, it) }
        // only the refunded order shows its refund
        assertEquals(listOf("退款状态：", "已退款"), Screens.texts(row(6)).takeLast(2))
        assertFalse(Screens.texts(row(3)).contains("退款状态："))
        tapIn(list, at(2), R.id.tv_in_process)
        // The in-process button opens the chat for the order's groupId.
        val chat = Screens.started(screen, TXChatActivity::class.java)
        assertEquals(orders(list)[at(2)].groupId, chat.getStringExtra("groupId"))
        tapIn(list, at(3), R.id.tv_view_comment)
        // The comment button hands the order id 302 to the comment screen.
        assertEquals("302", Screens.started(screen, OrderCommentActivity::class.java).getStringExtra("orderId"))
        // the completed one's 查看处方: the doctor's medicine order of that consultation
        Screens.tap(row(3))
        val detail = Screens.follow(screen, PatientDiagnosisDetailActivity::class.java)
        Screens.awaitText(detail, "查看处方")
        Screens.tapText(detail, "查看处方")
        val recipes = Screens.follow(detail, RecipeListActivity::class.java)
        Screens.awaitText(recipes, "MO202404200001")
    }

    /** Taps the Mine tab's menu [item]. */
    private fun tapMenu(main: MainActivity, item: MineMenu) {
        // Menu entries are split between two lists, so the adapter that holds the item is found
        // first.
        val menu = intArrayOf(R.id.rv_mine_menu, R.id.rv_mine_menu_other).map { mine(main).findViewById<RecyclerView>(it).adapter as MineMenuAdapter }
            .first { item in it.data }
        // Calls the adapter's click listener directly with the item's index and a bare View, so
        // the row does not need to be on screen.
        menu.onItemClickListener.onItemClick(menu, View(main), menu.data.indexOf(item))
    }

    @Test
    fun theFollowersAreTheDoctorsOwn() {
        val main = logIn("13800000002", "654321")
        tapMenu(main, MineMenu.ATTENTION_ME)
        val followers = Screens.follow(main, AttentionMeActivity::class.java)
        // A follower of this doctor must show, and a follower of another doctor must not.
        Screens.awaitText(followers, "赵六")
        assertFalse(Screens.texts(followers).contains("李四"))
    }

    @Test
    fun thePatientsAreTheDoctorsOwn() {
        val main = logIn("13800000002", "654321")
        tapMenu(main, MineMenu.MINE_PATIENT)
        val patients = Screens.follow(main, MyPatientActivity::class.java)
        // The same check for patients: this doctor's own patient shows, and another doctor's does
        // not.
        Screens.awaitText(patients, "赵强")
        assertFalse(Screens.texts(patients).contains("李四"))
    }

    @Test
    fun theReservationActivitiesAreTheOrganisationsOwn() {
        // org = 1 logs doctor 1001 in at the second organisation, whose only reservation activity
        // has reserveId 74.
        val main = logIn("13800000001", "123456", org = 1)
        Screens.tap(mine(main).findViewById(R.id.tv_reserve))
        val activities = Screens.follow(main, ReserveActivityListActivity::class.java)
        val adapter = activities.binding.includeList.rvList.adapter as ReserveActivityListAdapter
        TestBackend.awaitMain { adapter.data.isNotEmpty() }
        assertEquals(listOf("74"), adapter.data.map { it.reserveId })
    }

    @Test
    fun theServiceOrdersAndBankCardsAreTheDoctorsOwn() {
        val main = logIn("13800000002", "654321")
        Screens.tap(mine(main).findViewById(R.id.tv_service))
        val orders = Screens.follow(main, ServiceOrderActivity::class.java)
        // The service orders and the bank cards both show this doctor's entries and leave out
        // another doctor's.
        Screens.awaitText(orders, "赵强")
        assertFalse(Screens.texts(orders).contains("李四"))
        tapMenu(main, MineMenu.BANK_MANAGE)
        val cards = Screens.follow(main, BankCardManageActivity::class.java)
        Screens.awaitText(cards, "中国建设银行")
        assertFalse(Screens.texts(cards).contains("中国工商银行"))
    }
}
