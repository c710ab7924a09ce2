/*
 * Robolectric tests that drive the registration and reservation order screens against the stubbed
 * store in TestBackend. Each test opens an activity with its extras and waits for a known text,
 * because loading is asynchronous. It then checks rows or labels, taps an action, and polls the
 * stored record's orderStatus on the main thread until the change lands. The paging test adds
 * records to the shared store and removes them in a finally block, so later tests see the seed
 * data unchanged.
 */
package start

import testing.Screens
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.ui.guahao.GHOrderDetailActivity
import com.bridavo.doctor.ui.guahao.GuaHaoListActivity
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.ui.reserve.ReserveDetailActivity
import com.bridavo.doctor.ui.reserve.ReserveOrderListActivity
import com.example.sodoctor.R
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @Before
    fun setUp() {
        // The backend is selected before any screen opens, so the first request already reaches
        // the stub.
        TestBackend.use()
        Screens.freshEventBus()
    }

    /** Main-thread events this test left undelivered must not hold up the next test's bus. */
    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    /** The page of the tab on screen, and its list. */
    private fun page(activity: androidx.fragment.app.FragmentActivity) = activity.supportFragmentManager.fragments.single { it.isResumed }.requireView()

    /**
     * This relies on page, whose single call throws unless exactly one fragment is resumed.
     */
    private fun list(activity: androidx.fragment.app.FragmentActivity): RecyclerView = page(activity).findViewById(R.id.rv_list)

    @Test
    fun theWaitingTabStartsTodaysRegistrationAndOpensThePrescription() {
        // the Mine menu opens the list on its second tab (waiting)
        val screen = Screens.open(GuaHaoListActivity::class.java, "tab" to 1)
        // The row count is read only after this wait, since the adapter fills in asynchronously.
        Screens.awaitText(screen, "王小明")
        val rv = list(screen)
        assertEquals(1, rv.adapter!!.itemCount)
        val row = Screens.texts(Screens.row(rv, 0))
        assertTrue(row.toString(), row.containsAll(listOf("王小明", "男 35岁", "城东中医诊所", "12", "开始接诊")))
        assertTrue("开处方" !in row)

        // Starting needs both the row's button and the confirming dialog tap before the store
        // changes.
        Screens.tap(Screens.row(rv, 0).findViewById(R.id.tv_start))
        Screens.tapText(screen, "确定")
        TestBackend.awaitMain { Screens.stored("registerOrders", "registerOrderId", "9001").path("orderStatus").asText() == "processing" }
        // A started registration moves the pager to index 2.
        TestBackend.awaitMain { screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem == 2 }
        // getParcelableExtra(String) is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val info = Screens.started(screen, RecipeCreateActivity::class.java).getParcelableExtra<com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo>("openRecipeInfo")
        assertEquals("GH2024050001", info?.sourceNo)
    }

    @Test
    fun theAllTabPagesTwentyAtATimeAndSearchesByName() {
        val orders = TestBackend.stub.store.withArray("registerOrders")
        // The 22 added records plus those already stored make 25 in all, which the two counts
        // below depend on.
        for (i in 1..22) (orders.addObject() as ObjectNode).put("registerOrderSn", "GHP$i").put("registerOrderId", "P$i")
            .put("patientName", "测试$i").put("orderStatus", "completed").put("orderStatusText", "已完成")
        try {
            val screen = Screens.open(GuaHaoListActivity::class.java)
            Screens.awaitText(screen, "测试1")
            val rv = list(screen)
            // The first page holds 20 rows; scrolling to the end loads the remaining 5, giving 25.
            TestBackend.awaitMain { rv.adapter!!.itemCount == 20 }
            Screens.scrollToEnd(rv)
            TestBackend.awaitMain { rv.adapter!!.itemCount == 25 }

            // The name filter matches 测试2, 测试20, 测试21 and 测试22, so the count drops to 4.
            page(screen).findViewById<android.widget.EditText>(R.id.et_search).setText("测试2")
            TestBackend.awaitMain { rv.adapter!!.itemCount == 4 }
        } finally {
            // Removing from the highest index down keeps the remaining indices valid while the
            // array shrinks.
            for (i in orders.size() - 1 downTo 0) if (orders[i].path("registerOrderSn").asText().startsWith("GHP")) orders.remove(i)
        }
    }

    @Test
    fun aRegistrationInProgressShowsItsDetailAndEnds() {
        val screen = Screens.open(GHOrderDetailActivity::class.java, "registerOrderSn" to "GH2024050002")
        Screens.awaitText(screen, "GH2024050002")
        assertTrue(Screens.texts(screen).containsAll(listOf("城东中医诊所", "张医生 主治医师", "2024-05-02 下午", "城东路1号", "支付宝", "开处方", "结束订单")))
        Screens.tapText(screen, "结束订单")
        Screens.tapText(screen, "确定")
        TestBackend.awaitMain { Screens.stored("registerOrders", "registerOrderSn", "GH2024050002").path("orderStatus").asText() == "completed" }
        TestBackend.awaitMain { "结束订单" !in Screens.texts(screen) }
    }

    @Test
    fun aRefundedRegistrationShowsItsRefundOnMoreInfo() {
        val screen = Screens.open(GHOrderDetailActivity::class.java, "registerOrderSn" to "GH2024040003")
        Screens.awaitText(screen, "GH2024040003")
        // The refund reason stays hidden until ll_info_more is tapped, so its absence is checked
        // first.
        assertTrue("患者取消" !in Screens.texts(screen))
        Screens.tap(screen.findViewById(R.id.ll_info_more))
        assertTrue(Screens.texts(screen).containsAll(listOf("患者取消", "2024-04-19 18:05:00", "20.00")))
    }

    @Test
    fun reservationsListByTabAndTheDetailEndsAVisit() {
        val screen = Screens.open(ReserveOrderListActivity::class.java, "reserveId" to "71")
        Screens.awaitText(screen, "赵强")
        val rv = list(screen)
        assertEquals(2, rv.adapter!!.itemCount)
        // Index 1 is the second of the two rows loaded for reserveId 71.
        Screens.tap(Screens.row(rv, 1))
        val detail = Screens.follow(screen, ReserveDetailActivity::class.java)
        Screens.awaitText(detail, "YY2024050002")
        assertTrue(Screens.texts(detail).containsAll(listOf("接诊中", "30.00", "赵强 男 52岁", "2024-05-03 10:00-11:00", "支付宝", "结束就诊")))
        Screens.tapText(detail, "结束就诊")
        // This confirmation goes through confirmDialog rather than a text tap like the
        // registration tests.
        Screens.confirmDialog()
        TestBackend.awaitMain { Screens.stored("reserveOrders", "reserveOrderSn", "YY2024050002").path("orderStatus").asText() == "completed" }
        Screens.awaitText(detail, "已完成")
    }

    /** A reservation waiting to be seen today (its date a plain yyyy-MM-dd) offers to start the visit. */
    @Test
    fun aReservationWaitingForTodayOffersToStartTheVisit() {
        val order = Screens.stored("reserveOrders", "reserveOrderSn", "YY2024050001")
        // LocalDate.toString gives yyyy-MM-dd, so the stored date must be today's in that exact
        // form before the detail can offer to start.
        assertEquals(java.time.LocalDate.now().toString(), order.path("treatmentDate").asText())
        assertEquals("waitTreatment", order.path("orderStatus").asText())
        val detail = Screens.open(ReserveDetailActivity::class.java, "OrderNo" to "YY2024050001")
        Screens.awaitText(detail, "YY2024050001")
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("开始接诊"))
    }
}
