/*
 * Drives the main screen under Robolectric against the backend that TestBackend.use sets up before
 * each test, and Screens.finish closes what was opened afterwards. Each screen test opens
 * MainActivity through Screens. It then waits on the main looper with TestBackend.awaitMain until
 * asynchronous work shows up in the UI, in AppConfig or in the backend's stored records read
 * through Screens.stored. That work includes the IM login, lists loaded from the network and
 * organisation switches. The last test opens no screen: it calls the group and IM listeners
 * directly and checks what reaches EventBus and UserCache.
 */
package maincycle

import testing.Screens
import android.os.Looper
import android.view.View
import app.doctor.core.AppConfig
import app.common.UserCache
import com.bridavo.doctor.bean.event.IEventBusEvent
import com.bridavo.doctor.bean.event.cloudgroup.GroupDismissEvent
import com.bridavo.doctor.bean.event.cloudgroup.GroupOnKickedEvent
import com.bridavo.doctor.ui.main.GroupEventListener
import com.bridavo.doctor.ui.main.ImEventHandler
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.main.fragment.HomeFragment
import com.bridavo.doctor.ui.main.fragment.MessageFragment
import com.bridavo.doctor.widget.NormalWebViewActivity
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() = TestBackend.use()

    @org.junit.After
    fun tearDown() = Screens.finish()

    /**
     * Reads the first record of the backend's doctorProfiles store again on every call, so
     * assertions see what the app wrote back, such as lastOrgCode after a switch.
     */
    private fun doctor() = Screens.stored("doctorProfiles").first()

    @Test
    fun theMainScreenShowsItsFiveTabsLogsIntoImAndBadgesTheUnreadMessages() {
        val main = Screens.open(MainActivity::class.java)
        // The tab layout and the pager adapter are counted separately, so a tab without a page, or
        // a page without a tab, fails here.
        assertEquals(5, main.binding.tlMain.tabCount)
        assertEquals(5, main.binding.vpMain.adapter!!.count)
        // IM: the account of the backend logs in; the push alias is freed on the server first
        TestBackend.awaitMain { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        // The IM user name must be the backend account of doctor 1001, which ties the login to
        // that profile.
        assertEquals("doctor_1001", UserCache.instance.getImUserInfo()?.userName)
        TestBackend.awaitMain { Screens.stored("pushAliases").none { it.asText() == "alias1001a" } }
        // the home page lists the consultations waiting to be taken
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        Screens.awaitText(home.requireView(), "WZ202612050001")
        // The second consultation number must stay off the home list, so the list does not simply
        // show every stored consultation.
        assertFalse(Screens.texts(home.requireView()).contains("WZ202612050002"))
        // the message tab: the organisations' unread messages (3 + 1) badge the tab
        main.binding.vpMain.currentItem = 2
        // Waiting for the badge to become visible first keeps the test from reading its text
        // before the unread counts have arrived.
        TestBackend.awaitMain { main.messageBadge?.visibility == View.VISIBLE }
        assertEquals("4", main.messageBadge?.text.toString())
        assertTrue(main.supportFragmentManager.fragments.any { it is MessageFragment })
    }

    @Test
    fun switchingTheOrganisationRecordsItAndABlockedOneIsRefused() {
        val main = Screens.open(MainActivity::class.java)
        main.switchOrganization("ORG002")
        TestBackend.awaitMain { AppConfig.currentOrgCode() == "ORG002" }
        assertEquals("ORG002", doctor().path("lastOrgCode").asText())
        // the third organisation ended its cooperation: the switch is refused, nothing changes
        main.switchOrganization("ORG003")
        // Advances the paused main looper by two seconds so that delayed work after the refused
        // switch, such as the toast, can run before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestBackend.awaitMain { Screens.toast() == "机构切换失败，被切换机构已经终止和您的合作" }
        // Both the app config and the stored profile must still hold ORG002, so the refusal
        // changed neither side.
        assertEquals("ORG002", AppConfig.currentOrgCode())
        assertEquals("ORG002", doctor().path("lastOrgCode").asText())
        // Switching to ORG001 afterwards shows that a refusal does not block later switches.
        main.switchOrganization("ORG001")
        TestBackend.awaitMain { AppConfig.currentOrgCode() == "ORG001" }
    }

    @Test
    fun theCustomerServiceEntryOpensItsPageForTheDoctor() {
        val main = Screens.open(MainActivity::class.java)
        Screens.tap(main.binding.ivAdvisory)
        var next: android.content.Intent? = null
        // Polls the started intents until one targets the web page activity; the lambda assigns
        // next so that the matching intent is kept for the checks below.
        TestBackend.awaitMain { next = Screens.nextStarted(main); next?.component?.className == NormalWebViewActivity::class.java.name }
        // Finds the URL by scanning every extra for a string that starts with http, so the test
        // does not depend on the extra's key name.
        val url = next!!.extras!!.keySet().map { next!!.extras!!.get(it) }.filterIsInstance<String>().first { it.startsWith("http") }
        // Only the prefix up to uid= is checked, so the id appended after it may vary.
        assertTrue(url, url.startsWith("http://127.0.0.1/kefu?uid="))
    }

    /**
     * Sets userID by reflection on the SDK class's declared field; if that field were renamed,
     * getDeclaredField would throw.
     */
    private fun member(id: String) = V2TIMGroupMemberInfo().also { info ->
        V2TIMGroupMemberInfo::class.java.getDeclaredField("userID").apply { isAccessible = true }.set(info, id)
    }

    @Test
    fun groupAndImEventsReachTheApp() {
        val seen = ArrayList<IEventBusEvent>()
        // The @Subscribe method takes IEventBusEvent, so every event of that type that is posted
        // while the subscriber is registered is added to seen in order.
        val subscriber = object {
            @Subscribe
            fun on(event: IEventBusEvent) {
                seen.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        // The current IM user name is what a kick list is compared against to decide whether this
        // doctor was removed.
        UserCache.instance.setImUserInfo(com.bridavo.doctor.bean.main.ImUserInfoBean(userName = "doctor_1001"))
        val listener = GroupEventListener()
        listener.onGroupDismissed("G1", null)
        val me = member("doctor_1001")
        val other = member("someone")
        // G2 removes only another member and must post nothing; G3 includes doctor_1001 and must
        // post a kick event for G3.
        listener.onMemberKicked("G2", null, mutableListOf(other))
        listener.onMemberKicked("G3", null, mutableListOf(other, me))
        // Unregistering before the assertion keeps later posts out of seen and stops the
        // subscriber from lingering into other tests.
        EventBus.getDefault().unregister(subscriber)
        // Compared as a whole list, so both the order and the absence of any G2 event count; this
        // relies on the event classes' equals.
        assertEquals(listOf(GroupDismissEvent("G1"), GroupOnKickedEvent("G3")), seen)

        // signed in elsewhere: the session ends
        UserCache.instance.setUserInfo(com.bridavo.doctor.bean.mine.UserBean(doctorId = "1001"))
        ImEventHandler().onForceOffline()
        // A forced offline must clear the stored user, so getUserInfo gives null.
        assertEquals(null, UserCache.instance.getUserInfo())
    }
}
