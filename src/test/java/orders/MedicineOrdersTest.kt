/*
 * Checks the medicine order screens: one status tab of the order list, and the chain from an order
 * to its sub-order, prescription and medical record. The tests open screens with Screens, follow
 * each activity that gets started, and wait for text that the stubbed backend supplies for the
 * seeded order. The tab test adds a temporary closed order and removes it in finally, so the
 * shared store returns to its seeded rows.
 */
package orders

import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.morder.MorderDetailActivity
import com.bridavo.doctor.ui.morder.MorderListActivity
import com.bridavo.doctor.ui.morder.MorderListFragment
import com.bridavo.doctor.ui.morder.MorderSubItemDetailActivity
import com.bridavo.doctor.ui.morder.adapter.MorderListAdapter
import com.bridavo.doctor.ui.recipe.RecipeDetailActivity
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class MedicineOrdersTest {

    @Before
    fun setUp() = TestBackend.use()

    @Test
    fun theRefundedOrClosedTabShowsAClosedOrder() {
        val orders = TestBackend.stub.store.withArray("medicineOrders")
        // The order is copied deeply with a new id and a closed status, so the closed tab has a
        // known row; every other field of the stored order is kept.
        val closed = (Screens.stored("medicineOrders", "id", "M900") as ObjectNode).deepCopy()
            .put("id", "M9901").put("parentNo", "MO-CLOSED").put("status", "closed").put("statusDesc", "已关闭")
        orders.add(closed)
        try {
            val list = Screens.open(MorderListActivity::class.java)
            // Tab index 5 is selected, and the fragment at the same index is read below.
            list.binding.tabLayout.getTabAt(5)!!.select()
            // The fragments are picked by position among the MorderListFragment instances, which
            // matches the tab index.
            val tab = list.supportFragmentManager.fragments.filterIsInstance<MorderListFragment>()[5]
            val adapter = tab.binding.includeList.rvList.adapter as MorderListAdapter
            // Layout is forced on each pass so that the selected tab's list gets bound and shows
            // its rows.
            TestBackend.awaitMain { Screens.layout(list.window.decorView); adapter.data.any { it.id == "M9901" } }
            // The tab may also hold refunded orders, so either status is accepted.
            assertTrue(adapter.data.all { it.statusDesc == "已退费" || it.statusDesc == "已关闭" })
        } finally {
            // The added copy is removed by its index even when the assertions fail.
            orders.remove(orders.indexOf(closed))
        }
    }

    @Test
    fun aSubOrderShowsThePrescriptionItHolds() {
        val order = Screens.open(MorderDetailActivity::class.java, "mid" to "M2001")
        Screens.awaitText(order, "MO202612020001")
        // Opening the first sub-order and then its prescription walks the chain one screen at a
        // time.
        Screens.tap(Screens.row(order.binding.rvSubOrder, 0))
        val sub = Screens.follow(order, MorderSubItemDetailActivity::class.java)
        Screens.awaitText(sub, "PAS202612020001")
        Screens.tap(sub.binding.tvViewPres)
        val pres = Screens.follow(sub, RecipeDetailActivity::class.java)
        Screens.awaitText(pres, "RX20260012")
        assertTrue(Screens.texts(pres).containsAll(listOf("李四", "连花清瘟胶囊", "阿莫西林胶囊")))
    }

    @Test
    fun anOrderShowsTheRecordWrittenWithIt() {
        val order = Screens.open(MorderDetailActivity::class.java, "mid" to "M2001")
        Screens.awaitText(order, "MO202612020001")
        // The medical record link on the order leads to the record written with it.
        Screens.tap(order.binding.tvEmr)
        val emr = Screens.follow(order, EmrDetailActivity::class.java)
        Screens.awaitText(emr, "发热咳嗽两天")
        assertTrue(Screens.texts(emr).containsAll(listOf("李四", "上呼吸道感染")))
    }
}
