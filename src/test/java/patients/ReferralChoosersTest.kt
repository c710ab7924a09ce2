/*
 * Walks a referral from the add screen through its choosers to payment. A patient is chosen on
 * MyPatientActivity, and a service on RecipeProjectActivity and AddTreatmentServerActivity; each
 * choice returns to the screen that opened the chooser. Screens.follow opens whatever the previous
 * screen started, so the add, project and services screens stay open together. The submitted
 * referral is read from the stored referrals, and its id opens the detail screen where offline
 * payment is chosen.
 */
package patients

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.UserCache
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.bridavo.doctor.ui.patient.MyPatientActivity
import com.bridavo.doctor.ui.recipe.treatment.AddTreatmentServerActivity
import com.bridavo.doctor.ui.referral.AddReferralActivity
import com.bridavo.doctor.ui.referral.RecipeProjectActivity
import com.bridavo.doctor.ui.referral.ReferralDetailActivity
import com.example.sodoctor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testing.Screens
import testing.TestBackend

/** A certified doctor's referral with a chosen patient and services, paid afterwards. */
@RunWith(RobolectricTestRunner::class)
class ReferralChoosersTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
        // Stores this flag in the user cache's MMKV before any screen opens; logOut leaves it in
        // place.
        UserCache.instance.mmkv().encode("KEY_SHOW_AUTHORIZE_DIALOG", true)
    }

    /**
     * Clears login, user and organisation so the next test does not start logged in.
     */
    @After
    fun logOut() {
        Screens.freshEventBus()
        UserCache.instance.setLoginInfo(null)
        UserCache.instance.setUserInfo(null)
        UserCache.setCurOrgInfo(null)
    }

    private fun referrals() = TestBackend.stub.store.withArray("referrals")

    @Test
    fun aCertifiedDoctorChoosesThePatientAndServicesSubmitsAndThePaymentShows() {
        Screens.logIn("13800000002", "654321")

        val add = Screens.open(AddReferralActivity::class.java)
        Screens.tap(add.binding.tvSelectPatient)
        val chooser = Screens.follow(add, MyPatientActivity::class.java)
        Screens.awaitText(chooser, "赵强")
        Screens.tapText(chooser, "赵强")
        // The patient label begins with name, sex and age, 赵强 男 52, once the chooser's choice has
        // come back.
        TestBackend.awaitMain { add.binding.tvSelectPatient.text.startsWith("赵强 男 52") }

        Screens.tap(add.binding.tvServiceItem)
        val project = Screens.follow(add, RecipeProjectActivity::class.java)
        Screens.tap(Screens.row(project.binding.rvList, 0).findViewById(R.id.tv_edit))
        UserCache.setCurOrgInfo(OrgInfoBean(organizationCode = "ORG001")) // the services' organisation in the seed
        val services = Screens.follow(project, AddTreatmentServerActivity::class.java)
        val found = services.findViewById<RecyclerView>(R.id.rv_search)
        TestBackend.awaitMain { found.adapter!!.itemCount == 2 }
        Screens.row(found, 0).findViewById<android.view.View>(R.id.iv_add).performClick()
        Screens.tap(services.findViewById<TextView>(R.id.tv_complete))
        Screens.tap(project.binding.tvConfirm)
        TestBackend.awaitMain { add.binding.tvServiceItem.text.toString() == "针灸" }
        // The chosen service, 针灸, sets both the label and the total of 30.00.
        assertEquals("30.00", add.binding.tvTotalPrice.text.toString())

        add.binding.etAddress.setText("北京市东城区和平里1号")
        add.binding.etReasonInfo.setText("需理疗")
        Screens.tap(add.binding.tvSubmit)
        // Submitting adds a referral for patient 503, and the newest stored record is taken as
        // this test's.
        TestBackend.awaitMain { referrals().last().path("patientId").asText() == "503" }
        val made = referrals().last()
        assertFalse(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)

        val detail = Screens.open(ReferralDetailActivity::class.java, android.content.Intent().putExtra("", made.path("id").asText()))
        Screens.awaitText(detail, "¥30.00")
        Screens.tap(detail.binding.tvPay)
        TestBackend.awaitMain { Screens.texts(detail.window.decorView).contains("转线下支付") }
        Screens.tapText(detail, "转线下支付")
        // Paying offline moves the linked medicine order, found by the referral's moid, off
        // waitPay. Reopened, the detail no longer shows the pay button.
        TestBackend.awaitMain { Screens.stored("medicineOrders", "id", made.path("moid").asText()).path("status").asText() != "waitPay" }
        val again = Screens.open(ReferralDetailActivity::class.java, android.content.Intent().putExtra("", made.path("id").asText()))
        Screens.awaitText(again, "¥30.00")
        assertFalse(again.binding.tvPay.isShown)
    }
}
