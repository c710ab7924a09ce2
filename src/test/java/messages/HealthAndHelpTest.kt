/*
 * Checks the help sort popup and the health recommendation page on a plain FragmentActivity built
 * by Robolectric. The popup is given sorts fetched directly through ApiClient and hands the chosen
 * one back through its callback. The health fragment is added with commitNow, and its sections,
 * loaded from the backend for organisation "11", are awaited by their seeded texts.
 */
package messages

import testing.Screens
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.ApiClient
import app.base.doctorApi
import com.bridavo.doctor.bean.help.HelpSortListBean
import com.bridavo.doctor.ui.healthy.ExpertListActivity
import com.bridavo.doctor.ui.healthy.fragment.HealthyRecommendFragment
import com.bridavo.doctor.ui.usehelp.HelpChoiceSortPopupView
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class HealthAndHelpTest {

    @Before
    fun setUp() = TestBackend.use()

    @Test
    fun theHelpSortPopupHandsBackTheChosenSort() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Fetches the first page of 20 sorts synchronously with runBlocking; the `!!` fails the
        // test if the reply has no data.
        val sorts = runBlocking { ApiClient.call { doctorApi().getHelpSortAppList(hashMapOf("page" to 1, "pageSize" to 20)) } }.data!!.list
        var chosen: HelpSortListBean? = null
        // The callback stores the tapped sort so it can be asserted after the tap.
        val popup = HelpChoiceSortPopupView(activity, sorts) { chosen = it }
        XPopup.Builder(activity).atView(activity.window.decorView).asCustom(popup).show()
        val root = activity.window.decorView
        Screens.awaitText(root, "账户")
        assertTrue(Screens.texts(root).containsAll(listOf("开方", "问诊", "账户")))
        // Row 1 is the second sort.
        Screens.tap(Screens.row(popup.findViewById(R.id.rv_content), 1))
        assertEquals("问诊", chosen?.sortName)
        // After a choice the popup has removed itself from the view tree.
        assertNull(popup.parent)
    }

    @Test
    fun theHealthPageShowsItsSectionsAndOpensTheirLists() {
        app.common.UserCache.setCurOrgInfo(com.bridavo.doctor.bean.org.OrgInfoBean(organizationId = "11")) // the first hospital's items
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment's view at once, so the waits below poll a view that
        // already exists.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HealthyRecommendFragment()).commitNow()
        val root = activity.window.decorView
        Screens.awaitText(root, "120浏览")
        Screens.awaitText(root, "舌诊入门")
        Screens.awaitText(root, "冬季养生")
        Screens.awaitText(root, "脾胃病医案一则")
        assertTrue(Screens.texts(root).contains("中医杂志第12期"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.banner).visibility)
        Screens.tap(activity.findViewById(R.id.ll_expert_more))
        // The expert list is reached through the intent the activity started, read from its
        // shadow.
        assertEquals(ExpertListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
