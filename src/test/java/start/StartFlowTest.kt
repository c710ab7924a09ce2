/*
 * Walks the app from its launcher intent through log-in, the main screen's Mine tab and the two
 * order lists it opens, taking each hop from the intent the previous screen started. setUp stores
 * the same authorise-dialog flag that Screens.launcher stores before opening the log-in screen.
 * tearDown clears the cached log-in, user and current organisation and logs the IM SDK out, since
 * these live in process-wide singletons that a later test would otherwise inherit.
 */
package start

import testing.Screens
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.UserCache
import com.bridavo.doctor.ui.guahao.GHOrderDetailActivity
import com.bridavo.doctor.ui.guahao.GuaHaoListActivity
import com.bridavo.doctor.ui.login.LoginActivity
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.main.fragment.MineFragment
import com.bridavo.doctor.ui.reserve.ReserveActivityListActivity
import com.bridavo.doctor.ui.reserve.ReserveOrderListActivity
import com.example.sodoctor.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestBackend

/** The start: the launcher's log-in, the main screen, and the order screens reached from its Mine tab. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
        UserCache.instance.mmkv().encode("KEY_SHOW_AUTHORIZE_DIALOG", true)
    }

    @After
    fun tearDown() {
        Screens.freshEventBus()
        UserCache.instance.setLoginInfo(null)
        UserCache.instance.setUserInfo(null)
        UserCache.setCurOrgInfo(null)
        // the main screen logged into IM: log out again for later tests
        V2TIMManager::class.java.getDeclaredField("loginUser").apply { isAccessible = true }.set(V2TIMManager.getInstance(), null)
    }

    @Test
    fun fromTheLauncherThroughLogInToTheOrderScreensOfTheMineTab() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher must be the log-in screen, or the rest of the walk would start
        // somewhere else.
        assertEquals(LoginActivity::class.java.name, launcher.component?.className)

        val login = Screens.open(LoginActivity::class.java, launcher)
        login.findViewById<EditText>(R.id.et_mobile).setText("13800000002")
        login.findViewById<EditText>(R.id.et_password).setText("654321")
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        Screens.tap(login.findViewById(R.id.btn_login))
        // The same steps as Screens.logIn, but this account is expected to go straight to the main
        // screen, so only the log-in screen's finishing is waited for.
        TestBackend.awaitMain { login.isFinishing }
        // The main screen is started through the application, so its intent is taken from the
        // application's shadow, not from the log-in activity's.
        val main = Screens.open(MainActivity::class.java, shadowOf(app).nextStartedActivity)

        // Page 4 of the view pager is the Mine tab; the fragment is then found by type rather than
        // by position.
        main.binding.vpMain.currentItem = 4
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // Waiting for the doctor's name means the Mine tab has loaded its profile before its
        // buttons are tapped.
        Screens.awaitText(main, "李华")
        Screens.tap(mine.requireView().findViewById(R.id.tv_guahao))
        val orders = Screens.follow(main, GuaHaoListActivity::class.java)
        // the Mine tab opens the waiting orders; all of them are on the first tab
        orders.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 0
        // Idling lets the pager settle so that exactly one page fragment is resumed; single()
        // throws if none or more than one is.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rv = orders.supportFragmentManager.fragments.single { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val all = rv.adapter as com.bridavo.doctor.ui.guahao.adapter.GHOrderListAdapter
        TestBackend.awaitMain { all.data.any { it.patientName == "王小明" } }
        // The first row's order number is kept so it can be found on the detail screen that the
        // row opens.
        val first = all.data[0].registerOrderSn!!
        Screens.tap(Screens.row(rv, 0))
        Screens.awaitText(Screens.follow(orders, GHOrderDetailActivity::class.java), first)

        Screens.tap(mine.requireView().findViewById(R.id.tv_reserve))
        val activities = Screens.follow(main, ReserveActivityListActivity::class.java)
        Screens.awaitText(activities, "进行中")
        val list = activities.binding.includeList.rvList
        val adapter = list.adapter as com.bridavo.doctor.ui.reserve.adapter.ReserveActivityListAdapter
        // The row is chosen by reserveId 71, not by position, as the order comes from the backend;
        // if no row matches, indexOfFirst gives -1 and row() fails.
        Screens.tap(Screens.row(list, adapter.data.indexOfFirst { it.reserveId == "71" }))
        val reserved = Screens.follow(activities, ReserveOrderListActivity::class.java)
        Screens.awaitText(reserved, "赵强")
    }
}
