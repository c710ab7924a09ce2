/*
 * Drives the order screens under Robolectric against the test backend: the medicine order list and
 * detail, offline payment of a waiting order, a refunded material sub-order, service orders and
 * one medical record. Each test opens an activity through Screens, waits for seeded text to
 * appear, then taps and checks either the class of the intent started next or what the backend
 * store now holds. setUp switches to the test backend before every test and tearDown finishes the
 * opened screens. The tests share one seeded store, so the payment test writes back what it
 * changed.
 */
package maincycle

import testing.Screens
import android.content.Intent
import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.morder.MorderDetailActivity
import com.bridavo.doctor.ui.morder.MorderListActivity
import com.bridavo.doctor.ui.morder.MorderListFragment
import com.bridavo.doctor.ui.morder.MorderSubItemDetailActivity
import com.bridavo.doctor.ui.morder.material.MaterialDetailListActivity
import com.bridavo.doctor.ui.treatment.ServiceOrderActivity
import com.bridavo.doctor.ui.treatment.ServiceOrderDetailActivity
import com.bridavo.doctor.ui.treatment.ServiceOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @Before
    fun setUp() = TestBackend.use()

    @org.junit.After
    fun tearDown() = Screens.finish()

    @Test
    fun theOrderListShowsOrdersByStatusAndOpensOne() {
        val list = Screens.open(MorderListActivity::class.java)
        assertEquals(6, list.binding.tabLayout.tabCount)
        // The first MorderListFragment is the page behind the first tab; waiting for a seeded
        // patient name proves its rows loaded before row 0 is tapped.
        val first = list.supportFragmentManager.fragments.filterIsInstance<MorderListFragment>().first()
        Screens.awaitText(first.requireView(), "李四")
        val rv = first.binding.includeList.rvList
        Screens.tap(Screens.row(rv, 0))
        // nextStarted gives the intent the list started; the `!!` fails the test if tapping the
        // row started nothing.
        val next = Screens.nextStarted(list)!!
        assertEquals(MorderDetailActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun anOrderShowsItsSubOrdersAndIsPaidOffline() {
        // Takes the first seeded order still waiting for payment, so the pay action is offered;
        // first throws if the seed has no such order.
        val order = Screens.stored("medicineOrders").first { it.path("status").asText() == "waitPay" }
        val moid = order.path("id").asText()
        val detail = Screens.open(MorderDetailActivity::class.java, Intent().putExtra("mid", moid))
        Screens.awaitText(detail.binding.root, order.path("parentNo").asText())
        assertTrue(Screens.texts(detail.binding.root).contains("待支付"))
        Screens.tap(detail.binding.tvPayCode)
        // The payment choice opens outside binding.root, so the decor view of the whole window is
        // polled until the offline option appears.
        TestBackend.awaitMain { Screens.texts(detail.window.decorView).contains("转线下支付") }
        Screens.tapText(detail, "转线下支付")
        // Reads the same stored node again and casts it to ObjectNode so the finally block can
        // write to it; the await below relies on the backend updating this node in place.
        val stored = Screens.stored("medicineOrders").first { it.path("id").asText() == moid } as com.fasterxml.jackson.databind.node.ObjectNode
        try {
            TestBackend.awaitMain { stored.path("status").asText() == "payed" }
            assertEquals("线下支付", stored.path("paymentMethodDesc").asText())
        } finally {
            // Puts back the status and the status text read before paying, even when an assertion
            // fails, so later tests looking for a waitPay order still find this one.
            stored.put("status", "waitPay").put("statusDesc", order.path("statusDesc").asText())
        }
    }

    @Test
    fun aSubOrderShowsItsStateAndItsMaterials() {
        // The sub-order id, the dosage form "material" and the parent id together pick a seeded
        // refunded sub-order; the order number awaited next confirms it loaded.
        val sub = Screens.open(MorderSubItemDetailActivity::class.java,
            Intent().putExtra("subOrderId", "7002").putExtra("dosageForm", "material").putExtra("mid", "M2002"))
        Screens.awaitText(sub.binding.root, "PAS202612020002")
        val texts = Screens.texts(sub.binding.root)
        assertTrue(texts.toString(), texts.containsAll(listOf("已退费-线下", "膝关节炎", "患者不需要了")))
        Screens.tap(sub.binding.tvViewPres)
        // On a material sub-order the view button leads to the materials list, which is what is
        // asserted here.
        assertEquals(MaterialDetailListActivity::class.java.name, Screens.nextStarted(sub)!!.component!!.className)
    }

    @Test
    fun serviceOrdersAreListedAndOneShowsItsProducts() {
        val list = Screens.open(ServiceOrderActivity::class.java)
        assertEquals(7, list.binding.tabLayout.tabCount)
        val first = list.supportFragmentManager.fragments.filterIsInstance<ServiceOrderFragment>().first()
        Screens.awaitText(first.requireView(), "李四")
        // orderId is read as an Int and passed as an Int extra, the same type it has in the store.
        val orderId = Screens.stored("treatmentOrders").first().path("orderId").asInt()
        val detail = Screens.open(ServiceOrderDetailActivity::class.java, Intent().putExtra("orderId", orderId))
        Screens.awaitText(detail.binding.root, "针灸")
        assertTrue(Screens.texts(detail.binding.root).contains("腰肌劳损"))
    }

    @Test
    fun aMedicalRecordShowsItsFields() {
        // Record id "1" is a seeded record; the check lists the patient's name, sex, age, visit
        // type, visit time and two section labels.
        val emr = Screens.open(EmrDetailActivity::class.java, Intent().putExtra("emrid", "1"))
        Screens.awaitText(emr.binding.root, "上呼吸道感染")
        val texts = Screens.texts(emr.binding.root)
        assertTrue(texts.toString(), texts.containsAll(listOf("李明", "男", "35", "初诊", "2026-11-20 09:30:00", "初步诊断：", "主诉：")))
    }
}
