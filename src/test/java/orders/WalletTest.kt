/*
 * Tests the bank card screens and the points screen against TestBackend. Cards are listed, added
 * and then deleted. The add form validates its fields in order and picks the bank's region in a
 * cascading dialog. After each change, the stored cards and the shown list must agree. The points
 * test reads the totals straight from MyPointsViewModel, then checks the list rows and their
 * revoked marks.
 */
package orders

import testing.Screens
import android.app.Dialog
import android.widget.ListView
import app.shared.core.ui.wallet.viewmodel.MyPointsViewModel
import com.bridavo.doctor.bean.wallet.WalletCashInfoBean
import com.bridavo.doctor.ui.wallet.BankCardAddActivity
import com.bridavo.doctor.ui.wallet.BankCardManageActivity
import com.bridavo.doctor.ui.wallet.MyPointsActivity
import com.bridavo.doctor.ui.wallet.adapter.BankCardAdapter
import com.bridavo.doctor.ui.wallet.adapter.MyPointsAdapter
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.View
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun setUp() = TestBackend.use()

    /**
     * Stored cards of every doctor share one list, so counts compare only those of doctor 1001.
     */
    private fun cards() = Screens.stored("bankCards").filter { it.path("doctorId").asText() == "1001" }

    /**
     * The region dialog reuses one list for province, city and district. Each pick therefore looks
     * up the latest dialog again and clicks the item whose text equals the name.
     */
    private fun pickInDialog(name: String) {
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_address)
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        list.performItemClick(null, position, 0)
    }

    @Test
    fun bankCardsAreListedAddedAndDeleted() {
        val manage = Screens.open(BankCardManageActivity::class.java)
        val adapter = manage.binding.rvList.adapter as BankCardAdapter
        // Requiring a non-empty list stops an empty adapter from matching the store before loading
        // finishes.
        TestBackend.awaitMain { adapter.data.size == cards().size && adapter.data.isNotEmpty() }
        assertTrue(Screens.texts(Screens.row(manage.binding.rvList, 0)).containsAll(listOf("中国工商银行", "**** **** **** 1234")))

        // the footer opens the form
        Screens.tap(Screens.row(manage.binding.rvList, adapter.data.size).let { (it as android.view.ViewGroup).getChildAt(0) })
        val add = Screens.follow(manage, BankCardAddActivity::class.java)
        val b = add.binding
        Screens.tap(b.tvSave)
        // The form checks the bank name before anything else and then the region, so each save
        // stops at the first missing field.
        assertEquals("请输入开户行名称", Screens.toast())
        b.etBankDeposit.setText("招商银行")
        b.etBankSubbranch.setText("天河支行")
        Screens.tap(b.tvSave)
        assertEquals("请选择开户行所在地", Screens.toast())
        Screens.tap(b.tvBankDistrict)
        pickInDialog("广东省"); pickInDialog("广州市"); pickInDialog("天河区")
        // The chosen region shows as the three names joined, while only the district is stored as
        // the card's area, as checked below.
        assertEquals("广东省广州市天河区", b.tvBankDistrict.text.toString())
        b.etCardNo.setText("6225880212345678")
        b.etPhoneNum.setText("13900000009")
        val before = cards().size
        Screens.tap(b.tvSave)
        // Saving both stores the card and finishes the form, so the wait needs both.
        TestBackend.awaitMain { cards().size == before + 1 && add.isFinishing }
        val saved = cards().last()
        assertEquals("招商银行", saved.path("bankName").asText())
        assertEquals("天河区", saved.path("area").asText())
        // the list hears of the new card and reloads
        TestBackend.awaitMain { adapter.data.size == before + 1 }

        // The new card is the last row. Deleting it after the confirm dialog returns both the
        // store and the list to the earlier count.
        Screens.tap(Screens.row(manage.binding.rvList, adapter.data.size - 1).findViewById(R.id.tv_delete))
        Screens.confirmDialog()
        TestBackend.awaitMain { cards().size == before && adapter.data.size == before }
    }

    @Test
    fun myPointsShowTheTotalsAndTheFlowNewestFirst() {
        val points = Screens.open(MyPointsActivity::class.java)
        val adapter = points.binding.includeList.rvList.adapter as MyPointsAdapter
        TestBackend.awaitMain { adapter.data.size == 3 }
        val rv = points.binding.includeList.rvList
        // the totals (the screen formats them with the code's own, here empty, patterns): two entries
        // count, 12.50 + 7.50; the revoked 30.00 does not
        var info: WalletCashInfoBean? = null
        // A fresh MyPointsViewModel loads the cash info on its own, so the raw values can be
        // compared. observeForever needs no lifecycle owner.
        MyPointsViewModel().loadCashInfo().observeForever { info = it as? WalletCashInfoBean }
        TestBackend.awaitMain { info != null }
        // Both totals arrive as strings, and the amount keeps two decimals.
        assertEquals("2" to "20.00", info!!.totalOrder to info!!.totalReceiveAmount)
        val newest = Screens.row(rv, 1)
        assertTrue(Screens.texts(newest).containsAll(listOf("P202612010003", "+7.50", "第二门诊部")))
        assertEquals(View.GONE, newest.findViewById<View>(R.id.iv_revoked_mark).visibility)
        // Row 2 is the revoked entry: it shows the mark and the refund reason after its label.
        val revoked = Screens.row(rv, 2)
        assertEquals(View.VISIBLE, revoked.findViewById<View>(R.id.iv_revoked_mark).visibility)
        assertTrue(Screens.texts(revoked).contains("撤销原因：订单退费"))
    }
}
