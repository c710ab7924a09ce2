/*
 * Drives order-related screens under Robolectric against TestBackend and checks both what they
 * show and what the backend stores. Each test opens a screen with Screens.open, taps through it,
 * and uses Screens.follow to pick up the screen a tap started. Data arrives asynchronously, so
 * checks wait on the main thread with TestBackend.awaitMain or Screens.awaitText. Stored backend
 * records read with Screens.stored confirm actions such as a write-off rollback. The event bus and
 * UserCache are reset around every test, so a login or a posted event does not leak into the next
 * test.
 */
package orders

import android.content.Intent
import android.view.View
import app.common.UserCache
import com.bridavo.doctor.ui.fastrecipe.QrCodeShowActivity
import com.bridavo.doctor.ui.mine.MyWalletActivity
import com.bridavo.doctor.ui.morder.MorderSubItemDetailActivity
import com.bridavo.doctor.ui.recipe.RecipeSuccessActivity
import com.bridavo.doctor.ui.reserve.ReserveActivityListActivity
import com.bridavo.doctor.ui.reserve.ReserveOrderListActivity
import com.bridavo.doctor.ui.reserve.adapter.ReserveActivityListAdapter
import com.bridavo.doctor.ui.treatment.ServiceOrderDetailActivity
import com.bridavo.doctor.ui.treatment.ServiceVerificationActivity
import com.bridavo.doctor.ui.treatment.ServiceVerificationConfirmActivity
import com.bridavo.doctor.ui.treatment.ServiceVerificationRecordActivity
import com.example.sodoctor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.TestBackend

/** The order jobs of the Mine menu: scan-to-pay, write-off performer, reservations, detail rows, wallet marks. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    @Before
    fun setUp() {
        // TestBackend.use comes first so that every screen opened later in the test talks to it.
        TestBackend.use()
        Screens.freshEventBus()
    }

    @After
    fun tearDown() {
        Screens.freshEventBus()
        // A test that logs in leaves login, user and organisation data in this shared singleton.
        // Clearing all three returns the next test to a logged-out start.
        UserCache.instance.setLoginInfo(null)
        UserCache.instance.setUserInfo(null)
        UserCache.setCurOrgInfo(null)
    }

    @Test
    fun thePatientScansTheCodeOfTheOrderToPay() {
        val success = Screens.open(RecipeSuccessActivity::class.java, "moid" to "M900")
        Screens.tap(success.findViewById(R.id.tv_patient_qr_pay))
        val qr = Screens.follow(success, QrCodeShowActivity::class.java)
        // the image shown is a QR code of the order's payment address
        fun shown() = qr.binding.ivQrCode.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request
        TestBackend.awaitMain { shown()?.isComplete == true }
        // The request's text holds the model as a data URL. The base64 part after the comma, up to
        // the next comma or whitespace, is decoded into PNG bytes.
        val png = java.util.Base64.getDecoder().decode(Regex("model=data:image/png;base64,([^,\\s]+)").find(shown().toString())!!.groupValues[1])
        val image = javax.imageio.ImageIO.read(png.inputStream())
        // Pixels are read row by row as ARGB ints with the image width as the scan size, which is
        // the layout RGBLuminanceSource expects.
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val code = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(image.width, image.height, pixels))))
        // The decoded QR text must be the backend's base URL plus the pay path with the order's
        // moid, so a patient's scan reaches that order.
        assertEquals(TestBackend.stub.baseUrl() + "pay?moid=M900", code.text)

        // An unknown moid opens the QR screen directly, and the backend's not-found message
        // appears as a toast instead of a code.
        Screens.open(QrCodeShowActivity::class.java, "moid" to "M404")
        TestBackend.awaitMain { Screens.toast() == "订单不存在" }
    }

    @Test
    fun aWriteOffAndItsRollbackNameTheDoctorLoggedIn() {
        // Logging in as this doctor makes the write-off and rollback below carry that doctor's
        // name and phone.
        Screens.logIn("13800000002", "654321")

        val verify = Screens.open(ServiceVerificationActivity::class.java, "orderId" to 503)
        TestBackend.awaitMain { verify.binding.rvServiceInfo.adapter!!.itemCount == 1 }
        // One use must be added on the only product row before Next proceeds.
        Screens.tap(Screens.row(verify.binding.rvServiceInfo, 0).findViewById(R.id.iv_add))
        Screens.tap(verify.binding.tvNext)
        val confirm = Screens.follow(verify, ServiceVerificationConfirmActivity::class.java)
        Screens.tap(confirm.binding.tvConfirm)
        val records = Screens.follow(confirm, ServiceVerificationRecordActivity::class.java)
        Screens.awaitText(records, "李医生（13800000002）")

        // the rollback of that record
        val list = records.binding.rvList
        // Rows are matched by text rather than position, since the record list may also hold
        // earlier write-offs.
        val mine = (0 until list.adapter!!.itemCount).map { Screens.row(list, it) }.first { "李医生（13800000002）" in Screens.texts(it) }
        // The last stored write-off is the one just confirmed. It is captured before the rollback
        // so its fields can be watched.
        val record = Screens.stored("writeOffs").last()
        Screens.tap(mine.findViewById(R.id.tv_cancel_write_off))
        Screens.confirmDialog()
        // The wait reads the captured node on every pass, so it only ends if the backend updates
        // that stored record in place.
        TestBackend.awaitMain { record.path("rolledBack").asBoolean() }
        assertEquals("李医生" to "13800000002", record.path("rollbackAdminName").asText() to record.path("rollbackAdminPhone").asText())
    }

    @Test
    fun anActivityCountsItsWaitingOrdersAndItsListButtonOpensThem() {
        val screen = Screens.open(ReserveActivityListActivity::class.java)
        val list = screen.binding.includeList.rvList
        val adapter = list.adapter as ReserveActivityListAdapter
        // The wait ends once activity 73 has loaded. Rows are then located by reserveId, because
        // the list order is the backend's.
        TestBackend.awaitMain { adapter.data.any { it.reserveId == "73" } }
        fun row(id: String) = Screens.row(list, adapter.data.indexOfFirst { it.reserveId == id })
        // one order of 73 waits, whatever the activity had stored
        assertTrue(Screens.texts(row("73")).contains("1人"))
        Screens.tap(row("71").findViewById(R.id.tv_order_list))
        val orders = Screens.follow(screen, ReserveOrderListActivity::class.java)
        // The list button hands the activity's id to the order list as a String extra named
        // reserveId.
        assertEquals("71", orders.intent.getStringExtra("reserveId"))
        Screens.awaitText(orders, "赵强")
    }

    @Test
    fun detailRowsOfARefundACancellationAndACommentShowOnlyWhenTheyApply() {
        val service = Screens.open(ServiceOrderDetailActivity::class.java, "orderId" to 501)
        Screens.awaitText(service, "腰肌劳损")
        // Order 501 has no expiry, note or refund data, so none of these labels may appear at all,
        // not even with an empty value.
        assertTrue(Screens.texts(service).none { it in listOf("失效时间：", "备注：", "退款原因：", "退款金额：", "退款时间：") })

        // The sub-order detail needs its sub-order id, dosage form and parent mid as extras.
        // Awaiting the serial number below shows that it has loaded.
        val sub = Screens.open(MorderSubItemDetailActivity::class.java,
            Intent().putExtra("subOrderId", "7001").putExtra("dosageForm", "patent").putExtra("mid", "M2001"))
        Screens.awaitText(sub, "PAS202612020001")
        // This sub-order has no refund, so its refund rows are absent.
        assertTrue(Screens.texts(sub).none { it in listOf("退款金额：", "退款时间：", "退款原因：") })
    }

    @Test
    fun aRevokedBillIsMarkedInTheWallet() {
        val wallet = Screens.open(MyWalletActivity::class.java)
        val list = wallet.binding.includeList.rvList
        Screens.awaitText(wallet, "P202611250002")
        // The wallet lists only the current doctor's bills, so another doctor's bill number must
        // not appear anywhere.
        assertFalse(Screens.texts(wallet).contains("P202612020004")) // the other doctor's
        val rows = (0 until list.adapter!!.itemCount).map { Screens.row(list, it) }
        val revoked = rows.single { "P202611250002" in Screens.texts(it) }
        // Only the revoked bill shows the revoked mark and its reason. Every other row keeps the
        // mark GONE, not merely INVISIBLE.
        assertEquals(View.VISIBLE, revoked.findViewById<View>(R.id.iv_revoked_mark).visibility)
        assertTrue(Screens.texts(revoked).contains("订单退费"))
        assertTrue(rows.filter { it != revoked }.all { it.findViewById<View>(R.id.iv_revoked_mark).visibility == View.GONE })
    }
}
