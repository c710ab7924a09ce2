/*
 * Tests the order list adapters and the fetches behind them directly, hosting each adapter in a
 * RecyclerView through Screens.host and inspecting the bound rows. Data comes either from the
 * stubbed backend, through the fetch classes and TreatmentViewModel, or from beans built in the
 * test, so each rule for what a row shows, hides or colours is tied to one field. The shown helper
 * is the common check: a view counts as shown only when its visibility is VISIBLE, so both GONE
 * and INVISIBLE read as hidden.
 */
package orders

import testing.Screens
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.data.PageData
import app.doctor.core.viewmodel.TreatmentViewModel
import app.recipe.viewmodel2.MorderListFetch
import app.recipe.viewmodel2.MorderToAskListFetch
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.bridavo.doctor.bean.recipe.base.MorderDetailBean.SubOrder
import com.bridavo.doctor.bean.recipe.list.PrescriptionInfoResp
import com.bridavo.doctor.bean.reserve.ReserveActivityBean
import com.bridavo.doctor.bean.reserve.ReserveOrderDetailBean
import com.bridavo.doctor.bean.treatment.TreatmentOrderListBean
import com.bridavo.doctor.ui.morder.adapter.MorderDetailItemAdapter
import com.bridavo.doctor.ui.morder.adapter.MorderListAdapter
import com.bridavo.doctor.ui.morder.material.MaterialListAdapter
import com.bridavo.doctor.ui.reserve.adapter.ReserveActivityListAdapter
import com.bridavo.doctor.ui.reserve.adapter.ReserveOrderListAdapter
import com.bridavo.doctor.ui.treatment.adapter.ServiceOrderListAdapter
import com.example.sodoctor.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class OrderAdaptersTest {

    @Before
    fun setUp() = TestBackend.use()

    private fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * runBlocking lets the test call each fetch's invoke and wait for its result in line.
     */
    @Test
    fun medicineOrdersArePagedFilteredAndListedWithPayOnlyWhileWaiting() = runBlocking {
        // M2001 as seeded (waiting for payment): other tests pay or cancel it
        (Screens.stored("medicineOrders", "id", "M2001") as com.fasterxml.jackson.databind.node.ObjectNode)
            .put("status", "waitPay").put("statusDesc", "待支付")
        // tabs name their statuses (several split by "/")
        val waiting = MorderListFetch(hashMapOf("page" to 1, "pageSize" to 100, "statusName" to "待支付")).invoke().data!!
        // Filtering by one status name returns only orders with that status, including both seeded
        // waiting orders.
        assertTrue(waiting.list!!.map { it.id }.containsAll(listOf("M2001", "M900")))
        assertEquals(setOf("待支付"), waiting.list!!.map { it.statusDesc }.toSet())
        // A status name with a slash matches any of its parts, so a paid order appears.
        val paidOrClosed = MorderListFetch(hashMapOf("page" to 1, "pageSize" to 100, "statusName" to "已支付/已关闭")).invoke().data!!
        assertTrue(paidOrClosed.list!!.any { it.id == "M2002" })
        // With a page size of 1 the list holds one order, while total still counts every order, at
        // least three.
        val all = MorderListFetch(hashMapOf("page" to 1, "pageSize" to 1)).invoke().data!!
        assertEquals(1, all.list!!.size)
        assertTrue(all.total >= 3)
        val toAsk = MorderToAskListFetch(hashMapOf("page" to 1, "pageSize" to 100)).invoke().data!!
        // The to-ask list holds the waiting order and leaves out the paid one.
        assertTrue(toAsk.list!!.map { it.id }.let { "M2001" in it && "M2002" !in it })

        val adapter = MorderListAdapter()
        val list = Screens.host(adapter)
        // the seeded orders (other tests submit more)
        adapter.setNewData(MorderListFetch(hashMapOf("page" to 1, "pageSize" to 100)).invoke().data!!.list!!
            .filter { it.id == "M2001" || it.id == "M2002" }.toMutableList())
        // Records the position that the child click listener reports; it stays null until a tap.
        var paid: Int? = null
        adapter.setOnItemChildClickListener { _, _, position -> paid = position }
        val first = Screens.row(list, 0)
        assertTrue(Screens.texts(first).containsAll(listOf("MO202612020001", "李四   男   45岁", "¥88.00")))
        // The button row is shown for the waiting order and hidden for the paid one.
        assertTrue(shown(first, R.id.ll_btn))
        assertFalse(shown(Screens.row(list, 1), R.id.ll_btn))
        Screens.tap(first.findViewById(R.id.tv_pay))
        // The pay button reports its tap as a child click on row 0.
        assertEquals(0, paid)
    }

    @Test
    fun serviceOrdersShowTheirProductsAndOnlyTheButtonsTheirFlagsAllow() {
        var page: PageData<*>? = null
        // statusFlag -1 together with a patient keyword fetches that patient's orders; the
        // LiveData is observed forever and the last value is kept.
        TreatmentViewModel().fetchOrders(hashMapOf("page" to 1, "pageSize" to 20, "statusFlag" to -1, "memberKeywords" to "李四"))
            .observeForever { page = it as? PageData<*> }
        TestBackend.awaitMain { page != null }
        // The keyword matches exactly one order.
        val order = page!!.list!!.single() as TreatmentOrderListBean
        assertEquals(listOf("针灸", "推拿"), order.productNameList)

        val adapter = ServiceOrderListAdapter()
        val list = Screens.host(adapter)
        // The second order is built with no age, a write-off button and a null rollback flag.
        adapter.setNewData(mutableListOf(order,
            TreatmentOrderListBean(orderSn = "TS2", patientName = "王芳", patientSex = "女", patientAge = null, statusFlag = 1,
                statusFlagText = "待执行", writeOffButton = true, writeOffRollbackRecordButton = null, productNameList = null)))
        val first = Screens.row(list, 0)
        // The product names are joined one per line.
        assertTrue(Screens.texts(first).containsAll(listOf("李四 男 45岁", "针灸\n推拿")))
        // The verify button follows the writeOffButton flag, and a null flag counts as false.
        assertEquals(order.writeOffButton == true, shown(first, R.id.tv_verify))
        val second = Screens.row(list, 1)
        assertTrue(Screens.texts(second).contains("王芳 女 岁"))
        assertTrue(shown(second, R.id.tv_verify))
        // A null writeOffRollbackRecordButton hides the cancel-record button.
        assertFalse(shown(second, R.id.tv_cancel_record))
        // only 待执行 (PAID) is drawn in the highlight colour
        assertEquals(ColorUtils.getColor(R.color.color_ff5261), second.findViewById<TextView>(R.id.tv_order_status).currentTextColor)
    }

    @Test
    fun aSubOrderShowsTheGroupsOfItsKindStatusAndPickUp() {
        val adapter = MorderDetailItemAdapter()
        val list = Screens.host(adapter)
        // Each SubOrder's dosageForm picks its total label: treatment gives the service total,
        // material the material total and west the prescription total.
        adapter.setNewData(mutableListOf(
            SubOrder(dosageForm = "treatment", statusDesc = "已支付", pickUpFullAddress = "一楼理疗室", prescriptionPrice = "80"),
            SubOrder(dosageForm = "material", statusDesc = "已支付", pharmacyName = "中心药房", pickUpMethod = "快递", logisticPrice = "10"),
            SubOrder(dosageForm = "west", statusDesc = "已支付", pharmacyName = "中心药房", pickUpMethod = "自提", pickUpFullAddress = "一楼药房"),
            SubOrder(dosageForm = "west", statusDesc = "待支付", pharmacyName = "中心药房", pickUpMethod = "快递")))
        val service = Screens.row(list, 0)
        // A service row shows its price and pickup address but no pharmacy.
        assertTrue(Screens.texts(service).containsAll(listOf("服务合计：", "¥80", "一楼理疗室")))
        assertFalse(shown(service, R.id.tv_pharmacy_name))
        val express = Screens.row(list, 1)
        assertTrue(Screens.texts(express).containsAll(listOf("材料合计：", "中心药房", "快递", "¥10")))
        // Express delivery hides the pickup address.
        assertFalse(shown(express, R.id.tv_pickup_address))
        val pickUp = Screens.row(list, 2)
        assertTrue(Screens.texts(pickUp).containsAll(listOf("处方合计：", "一楼药房")))
        // Self pickup hides the express fee.
        assertFalse(shown(pickUp, R.id.tv_express_fee))
        val waiting = Screens.row(list, 3)
        // A sub-order still waiting for payment hides all four delivery fields.
        listOf(R.id.tv_pharmacy_name, R.id.tv_delivery_method, R.id.tv_express_fee, R.id.tv_pickup_address)
            .forEach { assertFalse(shown(waiting, it)) }
    }

    @Test
    fun aMaterialLineShowsItsSpecAndUsage() {
        val adapter = MaterialListAdapter()
        val full = PrescriptionInfoResp.Product(productName = "纱布", standardDescAndNum = "10片/包×2", dosage = "2", dosageUnit = "片",
            drugUsage = "外用", medicineFreq = "每日一次")
        // formatUsage builds the usage as 一次 followed by dosage and unit, then usage and
        // frequency, separated by commas.
        assertEquals("一次2片，外用，每日一次", adapter.formatUsage(full))
        // A null unit becomes empty, and a null usage or frequency each becomes 无.
        assertEquals("一次1，无，无", adapter.formatUsage(PrescriptionInfoResp.Product(dosage = "1", dosageUnit = null, drugUsage = null, medicineFreq = null)))
        // A null product gives an empty string.
        assertEquals("", adapter.formatUsage(null))
        val list = Screens.host(adapter)
        adapter.setNewData(mutableListOf(full))
        // The row puts its labels before the spec and the usage.
        assertTrue(Screens.texts(Screens.row(list, 0)).containsAll(listOf("纱布", "规格数量：10片/包×2", "用法用量：一次2片，外用，每日一次")))
    }

    @Test
    fun aReservationOffersTheStepsOfItsStatus() {
        // Today in yyyy-MM-dd: a waiting reservation dated today offers the start step, while one
        // dated in the past hides its whole button row.
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        val adapter = ReserveOrderListAdapter()
        val list = Screens.host(adapter)
        // Builds a reservation with the given status and date, no age and fixed hours.
        fun order(status: String, date: String = today) = ReserveOrderDetailBean(orderStatus = status, treatmentDate = date,
            patientName = "李四", patientSex = "男", patientAge = null, treatmentStartHour = "09:00", treatmentEndHour = "10:00")
        adapter.setNewData(mutableListOf(order("waitTreatment"), order("waitTreatment", "2000-01-01"), order("processing"), order("refundSuccess")))
        val waitToday = Screens.row(list, 0)
        // A null age leaves nothing before 岁, and the date and hours are joined as date start-end.
        assertTrue(Screens.texts(waitToday).containsAll(listOf("男 岁", "$today 09:00-10:00")))
        assertTrue(shown(waitToday, R.id.tv_start_visit))
        // The same waiting status on a past date hides the whole button row.
        assertFalse(shown(Screens.row(list, 1), R.id.ll_btn_root))
        val processing = Screens.row(list, 2)
        // A processing order offers opening a prescription and ending the order instead of
        // starting the visit.
        assertTrue(shown(processing, R.id.tv_open_recipe) && shown(processing, R.id.tv_end_order))
        assertFalse(shown(processing, R.id.tv_start_visit))
        // A refunded order's status is drawn in red, and a processing one in grey.
        assertEquals(ColorUtils.getColor(R.color.red), Screens.row(list, 3).findViewById<TextView>(R.id.tv_order_status).currentTextColor)
        assertEquals(ColorUtils.getColor(R.color.color666666), processing.findViewById<TextView>(R.id.tv_order_status).currentTextColor)
    }

    @Test
    fun aReservationActivityOffersItsOrderListOnceNoLongerWaiting() {
        val adapter = ReserveActivityListAdapter()
        val list = Screens.host(adapter)
        val coming = ReserveActivityBean(activityStatus = "wait", treatmentDate = "2099-01-01", treatmentStartDate = "08:00",
            treatmentEndDate = "12:00", reservePlanNumber = 20, waitTreatmentNumber = 5)
        val ended = ReserveActivityBean(activityStatus = "end", treatmentDate = "2000-01-01", treatmentStartDate = "08:00", treatmentEndDate = "12:00")
        // Only the future waiting activity counts as upcoming.
        assertTrue(adapter.isTreatmentUpcoming(coming))
        assertFalse(adapter.isTreatmentUpcoming(ended))
        adapter.setNewData(mutableListOf(coming, ended))
        val first = Screens.row(list, 0)
        // The planned count and the waiting count both appear with the 人 suffix.
        assertTrue(Screens.texts(first).containsAll(listOf("2099-01-01 08:00-12:00", "20人", "5人")))
        // setGone(id, visible): the list button is there for activities not "wait"ing
        assertFalse(shown(first, R.id.tv_order_list))
        // The ended activity is not waiting, so its order list button is shown.
        val second = Screens.row(list, 1)
        assertTrue(shown(second, R.id.tv_order_list))
        // an ended activity: the white button text
        assertEquals(Color.WHITE, second.findViewById<TextView>(R.id.tv_order_list).currentTextColor)
        // The waiting activity's hidden button keeps its #333333 text colour.
        assertEquals(Color.parseColor("#333333"), first.findViewById<TextView>(R.id.tv_order_list).currentTextColor)
    }
}
