/*
 * Robolectric tests of the referral screens against TestBackend: creating a referral, the records
 * list with its search, one referral's detail, and a race between a search and a load-more.
 * Submissions are checked against the stub store's "referrals" array. Certification is switched on
 * only inside `certified`, which restores the signature record afterwards. The race test adds 24
 * rows to the shared store and removes them in finally.
 */
package maincycle

import testing.Screens
import android.content.Intent
import com.bridavo.doctor.ui.referral.AddReferralActivity
import com.bridavo.doctor.ui.referral.ReferralDetailActivity
import com.bridavo.doctor.ui.referral.ReferralRecordActivity
import com.bridavo.doctor.ui.referral.ReferralSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    @Before
    fun setUp() = TestBackend.use()

    @org.junit.After
    fun tearDown() = Screens.finish()

    /**
     * The stub's live "referrals" array, so sizes read before and after a submit can be compared.
     */
    private fun referrals() = Screens.stored("referrals")

    /** The doctor's signature record, certified for the test's run ([authTag] "1"). */
    private fun <T> certified(run: () -> T): T {
        // Doctor 1001's signature record in the stub store, changed in place while `run` executes.
        val sign = Screens.stored("rwSignatures").first { it.path("doctorId").asText() == "1001" } as com.fasterxml.jackson.databind.node.ObjectNode
        sign.put("authTag", "1")
        try {
            // The finally block removes the mark even when `run` fails, so later tests see the
            // doctor uncertified again.
            return run()
        } finally {
            sign.remove("authTag")
        }
    }

    @Test
    fun withoutCertificationTheReferralScreenSendsTheDoctorToCertifyFirst() {
        Screens.open(AddReferralActivity::class.java, Intent().putExtra("patientId", "501"))
        // The doctor is not certified here, so opening the screen ends in a dialog and not in the
        // form.
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("您还没有完成诊室认证，请前去认证~", dialog.title.toString())
    }

    @Test
    fun aReferralIsFilledForThePatientCheckedAndSubmitted() = certified {
        val add = Screens.open(AddReferralActivity::class.java, Intent().putExtra("patientId", "501"))
        // the signature check passes, the patient and the suggestions come from the backend
        Screens.awaitText(add.binding.root, "李明")
        assertTrue(add.binding.tvSelectPatient.text.startsWith("李明"))
        // The certification dialog may never have been created; if it was, it must not be showing.
        ShadowAlertDialog.getLatestAlertDialog()?.let { assertTrue(!it.isShowing) }
        add.binding.etPatientPhone.setText("1390000")
        add.binding.etAddress.setText("北京市东城区和平里")
        add.binding.etReasonInfo.setText("需进一步影像检查")
        Screens.tap(add.binding.tvSubmit)
        // A seven-digit phone is refused by a toast. The count taken after this shows whether the
        // refused submit stored anything.
        assertEquals("电话号码不合规", Screens.toast())
        val before = referrals().size

        add.binding.etPatientPhone.setText("13900000001")
        add.binding.etSuggestInfo.setText("建议专科门诊就诊")
        Screens.tap(add.binding.tvSubmit)
        TestBackend.awaitMain { referrals().size == before + 1 }
        val made = referrals().last()
        // The stored referral is read back by its JSON fields, so a field the form failed to send
        // comes back empty here.
        assertEquals("501", made.path("patientId").asText())
        assertEquals("北京市东城区和平里", made.path("patientAddress").asText())
        assertEquals("建议专科门诊就诊", made.path("suggestion").asText())
        val next = Screens.awaitStarted(add)
        assertEquals(ReferralSuccessActivity::class.java.name, next.component!!.className)
        // The success screen gets the id that the backend gave the new referral.
        assertEquals(made.path("id").asText(), next.getStringExtra("referralId"))
    }

    @Test
    fun theRecordsListReferralsNewestFirstAndFilterByPatient() {
        val records = Screens.open(ReferralRecordActivity::class.java)
        val list = records.binding.includeList.rvList
        TestBackend.awaitMain { (list.adapter?.itemCount ?: 0) >= 1 }
        Screens.awaitText(list, "李明")
        records.binding.etSearch.setText("王")
        // Each poll lays the list out again before its texts are read; the keyword "王" leaves no
        // row for "李明".
        TestBackend.awaitMain { Screens.layout(list); !Screens.texts(list).any { it.contains("李明") } }
        records.binding.etSearch.setText("")
        Screens.awaitText(list, "李明")
        // The last row is tapped, whatever the list holds after the keyword is cleared.
        Screens.tap(Screens.row(list, list.adapter!!.itemCount - 1))
        val next = Screens.nextStarted(records)!!
        assertEquals(ReferralDetailActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun oneReferralShowsItsPatientServiceAndReception() {
        // The referral id travels under the extra key "" with value "1", as the detail screen
        // reads it.
        val detail = Screens.open(ReferralDetailActivity::class.java, Intent().putExtra("", "1"))
        Screens.awaitText(detail.binding.root, "ZZ00000001")
        val texts = Screens.texts(detail.binding.root)
        assertTrue(texts.toString(), texts.containsAll(listOf("李明 男 35岁", "北京市东城区和平里", "需进一步影像检查", "针灸推拿",
            "¥250.00", "已到院", "患者已按时到院")))
        // paying the service: the ways to pay are offered
        Screens.tap(detail.binding.tvPay)
        // The payment choices appear in the window's own views, so the whole decor view is
        // searched.
        TestBackend.awaitMain { Screens.texts(detail.window.decorView).contains("患者扫码支付") }
    }

    /** A search sent while a load-more is also on its way: only the latest answer shows, no page twice. */
    @Test
    fun aSearchAndALoadMoreSentTogetherShowOnlyTheKeywordsResults() {
        val stored = TestBackend.stub.store.withArray("referrals")
        // Copies of the first stored referral with ids 101 to 124 and names "王芳1" to "王芳24"; only
        // the name and phone mark them apart.
        val added = (1..24).map { i ->
            (stored[0].deepCopy() as com.fasterxml.jackson.databind.node.ObjectNode)
                .put("id", 100 + i).put("patientName", "王芳$i").put("patientPhone", "1370000${1000 + i}")
        }
        // The array is changed under the store's lock.
        synchronized(TestBackend.stub.store) { stored.addAll(added) }
        try {
            val records = Screens.open(ReferralRecordActivity::class.java)
            val adapter = records.binding.includeList.rvList.adapter as com.bridavo.doctor.ui.referral.adapter.ReferralRecordAdapter
            // The first page holds 20 rows even though the store now has more.
            TestBackend.awaitMain { adapter.data.size == 20 }
            // page 1 of the search (11 rows, one page) and page 2 both sent before either answer arrives
            records.binding.etSearch.setText("王芳1")
            Screens.pullUp(records.binding.includeList.refreshLayout)
            // Waits until no network call is running and the list shows exactly the 11 search
            // rows.
            TestBackend.awaitMain { app.base.ApiClient.plainClient.dispatcher.runningCallsCount() == 0 && adapter.data.size == 11 }
            // Gives any late answer its chance to arrive before the list is checked.
            Screens.later()
            // Newest first means ids 119 down to 110 and then 101; an appended page 2 would add
            // rows after these.
            assertEquals(added.filter { it.path("patientName").asText().startsWith("王芳1") }.map { it.path("id").asInt() }.reversed(),
                adapter.data.map { it.id })
        } finally {
            // Removes the 24 copies from the end, where they were appended.
            synchronized(TestBackend.stub.store) { repeat(added.size) { stored.remove(stored.size() - 1) } }
        }
    }
}
