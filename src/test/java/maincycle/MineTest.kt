/*
 * Robolectric tests of the "mine" tab of MainActivity against TestBackend. The helper `mine` opens
 * the main screen on pager page 4 and waits for the doctor's name to load. `choose` finds a menu
 * entry in either of the two menu lists, fires that row's click and reports which activity was
 * started. The tests cover the menu targets, the wallet's password check and an organisation whose
 * share entry is refused.
 */
package maincycle

import testing.Screens
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.bean.event.info.InputPasswordSuccessEvent
import com.bridavo.doctor.consts.MineMenu
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.main.adapter.MineMenuAdapter
import com.bridavo.doctor.ui.main.fragment.MineFragment
import com.bridavo.doctor.ui.mine.AttentionMeActivity
import com.bridavo.doctor.ui.mine.MyWalletActivity
import com.bridavo.doctor.ui.mine.QrCodeCardActivity
import com.bridavo.doctor.ui.password.InputPayPasswordActivity
import com.bridavo.doctor.ui.referral.AddReferralActivity
import com.bridavo.doctor.ui.referral.ReferralRecordActivity
import com.bridavo.doctor.widget.NormalWebViewActivity
import com.example.sodoctor.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Before
    fun setUp() = TestBackend.use()

    @org.junit.After
    fun tearDown() = Screens.finish()

    /**
     * Set by `mine`; `choose` and the wallet test read the started intents from it, so `mine` must
     * run first.
     */
    private lateinit var main: MainActivity

    private fun mine(): MineFragment {
        // The current organisation is set before the main screen opens, so the tab loads with org
        // "11".
        app.common.UserCache.setCurOrgInfo(com.bridavo.doctor.bean.org.OrgInfoBean(organizationId = "11", organizationCode = "ORG001"))
        main = Screens.open(MainActivity::class.java)
        // Page 4 of the pager holds MineFragment; the fragment is found by type and not by its
        // place.
        main.binding.vpMain.currentItem = 4
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // The doctor's name shows up only after the backend answers, so the tab counts as ready
        // only then.
        Screens.awaitText(mine.requireView(), "张明")
        return mine
    }

    /** Taps the menu entry [menu] in the list that holds it; gives the screen it started. */
    private fun choose(mine: MineFragment, menu: MineMenu): String? {
        // An entry can be in either list; the loop tries both in order and skips a list whose data
        // lacks it.
        for (id in intArrayOf(R.id.rv_mine_menu, R.id.rv_mine_menu_other)) {
            val list = mine.requireView().findViewById<RecyclerView>(id)
            val adapter = list.adapter as MineMenuAdapter
            val position = adapter.data.indexOf(menu)
            if (position < 0) continue
            // the row's own click, as a tap on it gives
            adapter.onItemClickListener.onItemClick(adapter, View(main), position)
            var next: android.content.Intent? = null
            // Starting the screen can follow a backend answer, so the test polls until
            // MainActivity has a next started intent.
            TestBackend.awaitMain { next = Screens.nextStarted(main); next != null }
            return next?.component?.className
        }
        // Fails the test when neither list holds the entry.
        error("no menu $menu")
    }

    @Test
    fun theMineTabShowsTheDoctorAndEachMenuEntryOpensItsScreen() {
        val mine = mine()
        val texts = Screens.texts(mine.requireView())
        assertTrue(texts.containsAll(listOf("张明", "主治医师", "三甲")))
        assertEquals(AttentionMeActivity::class.java.name, choose(mine, MineMenu.ATTENTION_ME))
        assertEquals(AddReferralActivity::class.java.name, choose(mine, MineMenu.PATIENT_REFERRAL))
        assertEquals(ReferralRecordActivity::class.java.name, choose(mine, MineMenu.REFERRAL_RECORD))
        // the organisation can be shared: its card opens
        assertEquals(QrCodeCardActivity::class.java.name, choose(mine, MineMenu.ORG_SHARE))
        // the privacy policy opens the backend's page
        assertEquals(NormalWebViewActivity::class.java.name, choose(mine, MineMenu.PRIVACY_POLICY))
    }

    @Test
    fun theWalletAsksForItsPasswordAndOpensOnlyWithTheRightOne() {
        val mine = mine()
        Screens.tap(mine.requireView().findViewById<View>(R.id.ll_wallet))
        var next: android.content.Intent? = null
        TestBackend.awaitMain { next = Screens.nextStarted(main); next != null }
        assertEquals(InputPayPasswordActivity::class.java.name, next!!.component!!.className)
        // The password screen is told what it guards through the "type" extra, and the success
        // event carries the same type back.
        assertEquals("wallet", next!!.getStringExtra("type"))

        // The password screen is skipped: its result is posted on the event bus directly, as
        // MineFragment would receive it.
        val bean = InputPasswordSuccessEvent.InputPasswordResultBean("wallet", "000000")
        EventBus.getDefault().post(InputPasswordSuccessEvent(bean))
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // With password "000000" an alert shows and no screen is started.
        assertEquals(null, Screens.nextStarted(main, 0))

        // The same event with password "123456" opens the wallet.
        EventBus.getDefault().post(InputPasswordSuccessEvent(bean.copy(password = "123456")))
        TestBackend.awaitMain { next = Screens.nextStarted(main); next != null }
        assertEquals(MyWalletActivity::class.java.name, next!!.component!!.className)
    }

    /** An organisation that cannot be shared: its alert shows and the loading popup goes away. */
    @Test
    fun anOrganisationThatCannotBeSharedHidesTheLoading() {
        val mine = mine()
        // The organisation changes after the tab has loaded; the assert below confirms that
        // AppConfig reads it from UserCache.
        app.common.UserCache.setCurOrgInfo(com.bridavo.doctor.bean.org.OrgInfoBean(organizationId = "12", organizationCode = "ORG002"))
        assertEquals("12", app.doctor.core.AppConfig.getOrgId())
        val adapter = mine.requireView().findViewById<RecyclerView>(R.id.rv_mine_menu).adapter as MineMenuAdapter
        adapter.onItemClickListener.onItemClick(adapter, View(main), adapter.data.indexOf(MineMenu.ORG_SHARE))
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(null, Screens.nextStarted(main, 0))
        // The screen's texts are listed in the failure message, so a leftover loading popup
        // ("请稍后...") can be seen there.
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).none { it == "请稍后..." })
    }
}
