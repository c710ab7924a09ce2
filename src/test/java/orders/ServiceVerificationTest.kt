/*
 * Robolectric tests walk the service write-off flow against TestBackend's seeded orders. Each test
 * opens a screen or hosts an adapter and drives it through Screens. It then checks both what is
 * shown and what the backend stored, read back through Screens.stored. The flows covered are
 * choosing use counts and confirming a write-off, rolling a write-off back and seeing it among the
 * rollbacks, and playing a video attachment. The adapter tests cover the use-count limits, the
 * remaining-count arithmetic and rebinding a row without images. Orders 501 and 502 come from the
 * backend's seed, and setUp switches to TestBackend before every test.
 */
package orders

import testing.Screens
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.bean.treatment.TreatmentOrderDetailBean.OrderProduct
import com.bridavo.doctor.bean.treatment.TreatmentVerifyRecordDetailBean.WriteOffRecordDTO
import com.bridavo.doctor.ui.main.VideoPlayActivity
import com.bridavo.doctor.ui.treatment.ServiceRollbackRecordActivity
import com.bridavo.doctor.ui.treatment.ServiceVerificationActivity
import com.bridavo.doctor.ui.treatment.ServiceVerificationConfirmActivity
import com.bridavo.doctor.ui.treatment.ServiceVerificationRecordActivity
import com.bridavo.doctor.ui.treatment.adapter.AdapterServiceRollbackRecord
import com.bridavo.doctor.ui.treatment.adapter.AdapterServiceVerificationRecord
import com.bridavo.doctor.ui.treatment.adapter.ServiceDetailProductAdapter
import com.bridavo.doctor.ui.treatment.adapter.ServiceVerificationProductAdapter
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class ServiceVerificationTest {

    @Before
    fun setUp() = TestBackend.use()

    /**
     * Every screen in these tests is opened with the order id under the "orderId" extra.
     */
    private fun order(id: Int) = Intent().putExtra("orderId", id)

    /**
     * Reads the backend's "writeOffs" store and keeps one order's records. Counting them before
     * and after confirming shows that exactly one record was added.
     */
    private fun records(orderId: Int) = Screens.stored("writeOffs").filter { it.path("orderId").asInt() == orderId }

    @Test
    fun aServiceOrderIsVerifiedProductByProductAndConfirmed() {
        val verify = Screens.open(ServiceVerificationActivity::class.java, order(502))
        val adapter = verify.binding.rvServiceInfo.adapter as ServiceVerificationProductAdapter
        // The product list arrives asynchronously, so the test waits for order 502's single
        // product before reading its row.
        TestBackend.awaitMain { adapter.data.size == 1 }
        val row = Screens.row(verify.binding.rvServiceInfo, 0)
        // With nothing used yet, the total and remaining counts are both 2.
        assertTrue(Screens.texts(row).containsAll(listOf("艾灸", "总执行次数：2，剩余执行次数：2")))

        // nothing chosen yet: the screen says so and stays
        Screens.tap(verify.binding.tvNext)
        assertEquals("请选择核销项目及次数", Screens.toast())

        // One tap on add raises useCount from 0 to 1, which stays under the 2 remaining.
        Screens.tap(row.findViewById(R.id.iv_add))
        assertEquals(1, adapter.data[0].useCount)
        verify.binding.etNote.setText("第一次艾灸")
        Screens.tap(verify.binding.tvNext)

        // The next button starts the confirm screen, and follow picks up that started activity.
        val confirm = Screens.follow(verify, ServiceVerificationConfirmActivity::class.java)
        Screens.awaitText(confirm.binding.root, "王芳 女 38岁")
        assertTrue(Screens.texts(confirm.binding.root).containsAll(listOf("13900000002", "颈椎病", "第一次艾灸", "艾灸", "本次执行次数：1", "0/9")))
        // The ID card number is shown masked: the first three and last four characters are kept,
        // with eleven asterisks between them.
        assertEquals("110***********5678", confirm.binding.tvPatientIdCard.text.toString())

        // The count is taken before confirming, so the wait below looks for exactly one new record
        // rather than any record.
        val before = records(502).size
        Screens.tap(confirm.binding.tvConfirm)
        // Confirming saves asynchronously, so the test polls until the store holds one more record
        // for this order.
        TestBackend.awaitMain { records(502).size == before + 1 }
        val stored = Screens.stored("treatmentOrders").first { it.path("orderId").asInt() == 502 }
        // The stored order reflects the single use: the first product's used count is 1, and the
        // status text is the in-progress one.
        assertEquals(1, stored.path("products")[0].path("writeOffNumUsed").asInt())
        assertEquals("执行中", stored.path("statusFlagText").asText())

        // After confirming, the record screen opens and the confirm screen is finishing.
        val record = Screens.follow(confirm, ServiceVerificationRecordActivity::class.java)
        Screens.awaitText(record.binding.root, "艾灸（本次执行次数：1）")
        assertTrue(confirm.isFinishing)
    }

    @Test
    fun aWriteOffIsRolledBackAndThenListedWithTheRollbacks() {
        // Order 501 has seeded write-off records, and the first row is the most recent one.
        val record = Screens.open(ServiceVerificationRecordActivity::class.java, order(501))
        Screens.awaitText(record.binding.root, "第二次针灸")
        val row = Screens.row(record.binding.rvList, 0)
        assertTrue(Screens.texts(row).containsAll(listOf("张医生（13800000001）", "针灸（本次执行次数：1）")))
        Screens.tap(row.findViewById(R.id.tv_cancel_write_off))
        Screens.confirmDialog()
        // The wait needs both conditions. all() is true on an empty list, so the empty adapter is
        // what shows the screen has reloaded after the rollback.
        TestBackend.awaitMain { records(501).all { it.path("rolledBack").asBoolean() } && (record.binding.rvList.adapter as AdapterServiceVerificationRecord).data.isEmpty() }
        // With no write-offs left, the verify button is shown.
        assertEquals(View.VISIBLE, record.binding.tvVerify.visibility)

        // The rollback list now holds the seeded rollback and the one just made.
        val rollbacks = Screens.open(ServiceRollbackRecordActivity::class.java, order(501))
        Screens.awaitText(rollbacks.binding.root, "第二次针灸")
        val texts = Screens.texts(rollbacks.binding.root)
        assertTrue(texts.containsAll(listOf("首次针灸", "张医生（13800000001）")))
        // the seeded rollback has no phone: the name alone, no brackets
        assertTrue(texts.contains("张医生"))
    }

    @Test
    fun aVideoAttachmentPlaysFullScreenUntilBack() {
        // The URL is built on the app's base URL, and the player's current media item must carry
        // exactly this URI.
        val url = app.doctor.core.AppConfig.baseUrl + "files/writeoff/7003.mp4"
        val screen = Screens.open(VideoPlayActivity::class.java, Intent().putExtra("url", url))
        assertEquals(url, screen.binding.videoView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Back finishes the screen.
        Screens.tap(screen.binding.ibLeftBack)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theUseCountStopsAtWhatIsLeftAndAtMostNineHundredNinetyNineCanBeTyped() {
        val adapter = ServiceVerificationProductAdapter()
        val list = Screens.host(adapter)
        // The first product may be written off (authority "1"), with 2 × 1 − 0 = 2 uses left. The
        // second has authority "2".
        adapter.setNewData(mutableListOf(OrderProduct(productName = "针灸", writeOffNum = 2, num = 1, writeOffNumUsed = 0, writeOffAuthority = "1"),
            OrderProduct(productName = "推拿", writeOffNum = 1, num = 1, writeOffAuthority = "2")))
        val row = Screens.row(list, 0)
        // The row is looked up again on every tap, because each tap rebinds it. Three taps stop at
        // the 2 uses left.
        repeat(3) { Screens.tap(Screens.row(list, 0).findViewById(R.id.iv_add)) }
        assertEquals(2, adapter.data[0].useCount)

        val input = Screens.row(list, 0).findViewById<EditText>(R.id.et_input)
        // Typing "1000" is cut to "999" with a toast, and useCount follows the typed value.
        input.setText("1000")
        assertEquals("999", input.text.toString())
        assertEquals("最大输入量999", Screens.toast())
        assertEquals(999, adapter.data[0].useCount)
        assertEquals(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_fafa2a3c), input.currentTextColor)

        // no authority: the label instead of the controls
        val other = Screens.row(list, 1)
        // The row without authority shows the label and hides the count controls. The row with
        // authority does not show the label.
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.tv_authority).visibility)
        assertTrue(other.findViewById<View>(R.id.ll_controls).visibility != View.VISIBLE)
        assertTrue(row.findViewById<View>(R.id.tv_authority).visibility != View.VISIBLE)
    }

    @Test
    fun theDetailOfAProductCountsItsUsesLeft() {
        val adapter = ServiceDetailProductAdapter()
        val list = Screens.host(adapter)
        adapter.setNewData(mutableListOf(OrderProduct(productName = "针灸", price = "50.00", orderProductType = "理疗", writeOffNum = 2, num = 2, writeOffNumUsed = 1),
            OrderProduct(productName = "推拿", price = "150.00", orderProductType = " ", writeOffNum = null, num = 1)))
        // Total = writeOffNum × num = 2 × 2 = 4, and remaining = 4 − 1 used = 3. The type leads
        // the line, followed by a full-width semicolon.
        assertTrue(Screens.texts(Screens.row(list, 0)).contains("理疗；¥50.00，总执行次数：4，剩余执行次数：3"))
        // A null writeOffNum gives 0 total and 0 remaining. A blank type drops both the type and
        // its separator.
        assertTrue(Screens.texts(Screens.row(list, 1)).contains("¥150.00，总执行次数：0，剩余执行次数：0"))
    }

    /** A write-off row bound again to a record without images shows no images, not the ones it showed before. */
    @Test
    fun aRecordWithoutImagesEmptiesTheAttachmentsOfTheRowItIsBoundTo() {
        // Both record adapters bind the attachment grid the same way, so each one goes through the
        // same steps.
        for (adapter in listOf(AdapterServiceVerificationRecord(), AdapterServiceRollbackRecord())) {
            val list = Screens.host(adapter)
            val images = listOf(WriteOffRecordDTO.WriteOffImg(url = "a.png"), WriteOffRecordDTO.WriteOffImg(url = "b.png"))
            adapter.setNewData(mutableListOf(WriteOffRecordDTO(remark = "有图", writeOffImgList = images)))
            val row = Screens.row(list, 0)
            val grid = row.findViewById<RecyclerView>(R.id.rv_verify_attachment)
            assertEquals(2, grid.adapter!!.itemCount)

            // The item is replaced in place and only notified as changed, so the same view holder
            // is bound again.
            adapter.data[0] = WriteOffRecordDTO(remark = "无图", writeOffImgList = null)
            adapter.notifyItemChanged(0)
            // The row must be the very same view. Otherwise the check below would pass on a fresh
            // row and prove nothing about stale images.
            assertSame(row, Screens.row(list, 0))
            assertTrue(Screens.texts(row, false).contains("无图"))
            assertEquals(0, grid.adapter!!.itemCount)
        }
    }
}
