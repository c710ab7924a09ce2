/*
 * Covers the followers and wallet lists, the nearest-organisation suggestion, the split of the
 * mine menu, some small formatting rules, and the list adapters of the login and mine screens.
 * Screen tests open activities through Screens against the backend from TestBackend.use and wait
 * for expected text in their RecyclerViews. Rule tests call the code directly with fixed inputs.
 * Adapter tests host each adapter in a list with Screens.host, feed it data with setNewData, and
 * read the bound rows back with Screens.row.
 */
package maincycle

import testing.Screens
import testing.Screens.await
import app.common.DecimalFormatter
import app.recipe.viewmodel2.OrgViewModel
import com.bridavo.doctor.bean.login.MultiOrgInfoBean
import com.bridavo.doctor.bean.main.HospitalType
import com.bridavo.doctor.bean.mine.FollowInfo
import com.bridavo.doctor.bean.mine.MyArticleBean
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.bridavo.doctor.consts.MineMenu
import com.bridavo.doctor.ui.login.adapter.MultiOrgListAdapter
import com.bridavo.doctor.ui.mine.AttentionMeActivity
import com.bridavo.doctor.ui.mine.MyWalletActivity
import com.bridavo.doctor.ui.mine.adapter.FollowFragmentAdapter
import com.bridavo.doctor.ui.mine.adapter.MyArticleAdapter
import com.bridavo.doctor.widget.DotView
import com.doctor.core.config.MineMenuProvider
import com.example.sodoctor.R
import com.tencent.map.geolocation.TencentLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class MineScreensAndRulesTest {

    @Before
    fun setUp() = TestBackend.use()

    @org.junit.After
    fun tearDown() = Screens.finish()

    @Test
    fun followersAndWalletBillsAreListed() {
        val followers = Screens.open(AttentionMeActivity::class.java)
        Screens.awaitText(followers.binding.includeList.rvList, "王芳")
        assertTrue(Screens.texts(followers.binding.includeList.rvList).contains("关注时间：2026-12-01 10:00:00"))
        val wallet = Screens.open(MyWalletActivity::class.java)
        // The expected bill is doctor 1001's record with the greatest paymentTime, compared as
        // text; if there is no matching bill, maxByOrNull gives null and the !! fails the test.
        val first = Screens.stored("billFlows").filter { it.path("doctorId").asText() == "1001" }.maxByOrNull { it.path("paymentTime").asText() }!!
        Screens.awaitText(wallet.binding.includeList.rvList, first.path("recordFlowNo").asText())
        // The amount must appear with a ¥ prefix followed by the stored value's text unchanged, so
        // an amount formatted differently would not match.
        assertTrue(Screens.texts(wallet.binding.includeList.rvList).contains("¥" + first.path("totalBillFlowAmount").asText()))
    }

    @Test
    fun theClosestOrganisationIsOfferedOnlyWhenItIsNotTheCurrentOne() {
        // The current organisation is ORG001 with id 11, and the suggestion below is measured
        // against it.
        app.common.UserCache.setCurOrgInfo(OrgInfoBean(organizationId = "11", organizationCode = "ORG001"))
        val vm = OrgViewModel()
        // The stub location takes longitude first and latitude second, matching the argument order
        // of the calls below.
        fun at(lng: Double, lat: Double) = object : TencentLocation {
            override fun getLatitude() = lat
            override fun getLongitude() = lng
        }
        // in Shanghai the second organisation is closer
        val hint = vm.checkChangeOrg(at(121.4, 31.2)).await()
        // The suggestion carries the closer organisation's code and a hint text that names it.
        assertEquals("ORG002", hint?.organizationCode)
        assertTrue(hint!!.hintString!!.contains("第二医院"))
        // in Beijing the current one is the closest; without a location nothing is asked
        assertNull(vm.checkChangeOrg(at(116.4, 39.9)).await())
        // A null location must give null rather than fail.
        assertNull(vm.checkChangeOrg(null).await())
    }

    @Test
    fun menusAreSplitAndTheOtherRulesHold() {
        val top = MineMenuProvider.getTopMenus()
        val other = MineMenuProvider.getOtherMenus()
        // The other list holds exactly these five entries, in this order.
        assertEquals(listOf(MineMenu.USE_HELP, MineMenu.USER_PROTOCOL, MineMenu.PRIVACY_POLICY, MineMenu.COMPLAINT_REPORT, MineMenu.FEEDBACK), other)
        assertFalse(top.contains(MineMenu.GUA_HAO))
        // Together the two lists hold two entries fewer than MineMenu.getAll, and GUA_HAO must be
        // missing from the top list.
        assertEquals(MineMenu.getAll().size - 2, top.size + other.size)
        assertEquals("三甲", HospitalType.getName("1"))
        // An unknown hospital type code maps to an empty string, not to null.
        assertEquals("", HospitalType.getName("9"))
        // Worked cases: 1.234 gives 1.23, .5 gains a leading zero as 0.5, and 012 loses its
        // leading zero to become 12.
        assertEquals("1.23", DecimalFormatter.format("1.234"))
        assertEquals("0.5", DecimalFormatter.format(".5"))
        assertEquals("12", DecimalFormatter.format("012"))
        val dot = DotView(RuntimeEnvironment.getApplication())
        // Counts above 99 are capped, so 120 shows as 99+.
        dot.setUnReadCount(120)
        assertEquals("99+", dot.text.toString())
    }

    @Test
    fun theLoginAndMineAdaptersBindTheirRows() {
        val orgs = MultiOrgListAdapter()
        val list = Screens.host(orgs)
        orgs.setNewData(listOf(MultiOrgInfoBean(organizationCode = "ORG001", organizationName = "示范第一医院"),
            MultiOrgInfoBean(organizationCode = "ORG002", organizationName = "示范第二医院")))
        // Setting selectedOrg to the second data item after the data is loaded must mark that
        // row's choice icon and leave the first row unselected.
        orgs.selectedOrg = orgs.data[1]
        assertFalse(Screens.row(list, 0).findViewById<android.view.View>(R.id.iv_is_choice).isSelected)
        assertTrue(Screens.row(list, 1).findViewById<android.view.View>(R.id.iv_is_choice).isSelected)

        val follow = FollowFragmentAdapter()
        val followList = Screens.host(follow)
        follow.setNewData(listOf(FollowInfo.FollowBean(doctorName = "赵主任", doctorLevel = "", totalNum = 12, organizationName = "示范第一医院", organizationLevel = "三甲")))
        val row = Screens.texts(Screens.row(followList, 0))
        // The row must show the doctor name, the count 12 behind its text prefix, and the
        // organisation level; the empty doctor level is not checked.
        assertTrue(row.toString(), row.containsAll(listOf("赵主任", "问诊量12", "三甲")))

        val articles = MyArticleAdapter()
        val articleList = Screens.host(articles)
        articles.setNewData(listOf(MyArticleBean("冬季养生", "多喝水", "2026-12-01", 12)))
        // The fourth constructor argument, 12, is shown followed by its suffix text.
        assertTrue(Screens.texts(Screens.row(articleList, 0)).contains("12已看"))
    }
}
