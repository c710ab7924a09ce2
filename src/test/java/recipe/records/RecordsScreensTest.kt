/*
 * Opens each prescription records screen with the extras its caller passes and drives it through
 * its bound views. It then checks rendered lists, the intents started, toasts, dialogs,
 * RecipeSession and the records TestBackend holds. Where a test needs the next screen, it follows
 * into it and goes on there. The After method clears UserCache's log-in, user and organisation, so
 * a test that logs in as another doctor does not leave the next test acting as that doctor.
 */
package recipe.records

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.UserCache
import app.recipe.store.RecipeDataStore
import app.recipe.viewmodel2.RecipeViewModel
import com.bridavo.doctor.bean.recipe.base.CollectStockValidResp
import com.bridavo.doctor.bean.recipe.platform.PlatformDetailBean
import com.fasterxml.jackson.databind.JsonNode
import com.bridavo.doctor.ui.recipe.LogisticsInfoActivity
import com.bridavo.doctor.ui.recipe.MyRecipeListActivity
import com.bridavo.doctor.ui.recipe.RecipeDetailActivity
import com.bridavo.doctor.ui.recipe.RecipeSMSNoticeActivity
import com.bridavo.doctor.ui.recipe.commonrecipe.AddEditCommonRecipeActivity
import com.bridavo.doctor.ui.recipe.commonrecipe.CommonRecipeDetailActivity
import com.bridavo.doctor.ui.recipe.commonrecipe.CommonRecipeListFragment
import com.bridavo.doctor.ui.recipe.historyrecipe.HistoryRecipeListFragment
import com.bridavo.doctor.ui.recipe.platform.AllPlatformRecipesActivity
import com.bridavo.doctor.ui.recipe.platform.PlatformRecipeDetailActivity
import com.bridavo.doctor.ui.recipe.platform.PlatformRecipeListFragment
import com.bridavo.doctor.ui.recipe.zhong.AddDrugZYActivity
import com.bridavo.doctor.ui.recipe.zhong.DrugUserZYActivity
import com.example.sodoctor.R
import g.q.a.j.u.recipezhong.RecipeSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.Screens.later
import testing.Screens.adapterOf
import testing.Screens.tapText
import testing.Screens.popup
import testing.Screens.awaitStarted
import testing.Screens.toast
import testing.Screens.await
import testing.Screens.nextStarted
import testing.Screens.open
import testing.Screens.pullUp
import testing.Screens.row
import testing.Screens
import testing.TestBackend

/** One test a job of the prescription records screens, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner::class)
class RecordsScreensTest {

    /**
     * The named array of the backend's store, read to count and compare the records the screens
     * write.
     */
    private fun store(name: String) = TestBackend.stub.store.withArray(name)

    @After
    fun logOut() {
        // All three are cleared, so the doctor logged in during one test is not the doctor the
        // next test runs as.
        UserCache.instance.setLoginInfo(null)
        UserCache.instance.setUserInfo(null)
        UserCache.setCurOrgInfo(null)
    }

    @Test
    fun myPrescriptionsPageTheHistorySearchItAndOpenOne() {
        val activity = open(MyRecipeListActivity::class.java)
        // The records screen pages through four tabs.
        assertEquals(4, activity.binding.viewPager.adapter!!.count)
        val history = activity.supportFragmentManager.fragments.filterIsInstance<HistoryRecipeListFragment>().single().requireView()
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        // The history tab's first page has ten rows, and a pull up loads the next page. The list
        // then holds doctor 1001's prescriptions capped at 20: e.g. 14 rows if that doctor has 14,
        // and 20 if the doctor has 25.
        TestBackend.awaitMain { adapterOf(list).data.size == 10 }
        pullUp(history.findViewById(R.id.refresh_layout))
        TestBackend.awaitMain { adapterOf(list).data.size == store("prescriptions").count { it.path("doctorId").asText() == "1001" }.coerceAtMost(20) }

        // A search narrows history to two rows. The first row's item view opens prescription 2's
        // detail, which is checked through the intent it starts.
        history.findViewById<EditText>(R.id.et_search).setText("失眠")
        history.findViewById<View>(R.id.tv_search).performClick()
        TestBackend.awaitMain { adapterOf(list).data.size == 2 }
        row(list, 0).findViewById<View>(R.id.ll_item_view).performClick()
        // The !! fails the test when the tap started no activity.
        val next = nextStarted(activity)!!
        assertEquals(RecipeDetailActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("recipe_id"))

        // the common prescriptions tab: those on top first; one opens into its detail
        val common = activity.supportFragmentManager.fragments.filterIsInstance<CommonRecipeListFragment>().single().requireView()
        val commonList = common.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.awaitMain { adapterOf(commonList).data.isNotEmpty() }
        assertEquals("四君子汤", row(commonList, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        row(commonList, 0).performClick()
        assertEquals(CommonRecipeDetailActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun aPrescriptionShowsItsHerbsOrItsWesternDrugs() {
        // Prescription 1, opened to invoke, is herbal. Its heading, number, three herbs, invoke
        // action and platform hint all show. Invoking it opens the herb usage screen with 麻黄汤 as
        // the session's invoker.
        val herbal = open(RecipeDetailActivity::class.java, "recipe_id" to "1", "isInvoke" to true)
        TestBackend.awaitMain { herbal.binding.tvTitleRecipe.text.isNotEmpty() }
        assertEquals("互联网医院处方笺", herbal.binding.tvTitleRecipe.text.toString())
        assertEquals("RX20250001", herbal.binding.tvRecipeNo.text.toString())
        val herbs = herbal.findViewById<RecyclerView>(R.id.rv_drugs_zy)
        assertEquals(3, adapterOf(herbs).data.size)
        assertEquals(View.VISIBLE, herbal.binding.flInvoke.visibility)
        assertEquals(View.VISIBLE, herbal.binding.tvPlatformHint.visibility)
        herbal.binding.flInvoke.performClick()
        assertEquals(DrugUserZYActivity::class.java.name, awaitStarted(herbal).component!!.className)
        assertEquals("麻黄汤", RecipeSession.instance.invokerInfo?.programmeName)

        // not from a classical prescription: its herbs are invoked to be added to
        val history = open(RecipeDetailActivity::class.java, "recipe_id" to "2", "isInvoke" to true)
        TestBackend.awaitMain { history.binding.tvRecipeNo.text.isNotEmpty() }
        history.binding.flInvoke.performClick()
        assertEquals(AddDrugZYActivity::class.java.name, awaitStarted(history).component!!.className)

        // Prescription 3, opened without isInvoke, lists one western drug and hides the invoke
        // action.
        val patent = open(RecipeDetailActivity::class.java, "recipe_id" to "3")
        TestBackend.awaitMain { patent.binding.tvTitleRecipe.text.isNotEmpty() }
        assertEquals(1, adapterOf(patent.findViewById(R.id.rv_drugs_list)).data.size)
        assertEquals(View.GONE, patent.binding.flInvoke.visibility)

        // An unknown id gives a toast and hides the whole content root.
        val missing = open(RecipeDetailActivity::class.java, "recipe_id" to "999")
        TestBackend.awaitMain { toast() == "处方不存在" }
        assertEquals(View.GONE, missing.binding.llContentRoot.visibility)
    }

    @Test
    fun anSmsNoticeIsSentToAValidPhoneAndLogged() {
        // The phone extra fills the field as given. Sending to that short number is refused with a
        // toast, and no log is stored for the order.
        val activity = open(RecipeSMSNoticeActivity::class.java, "moid" to "M2001", "phone" to "138")
        assertEquals("138", activity.binding.etPhone.text.toString())
        activity.binding.tvConfirmNotice.performClick()
        TestBackend.awaitMain { toast() == "手机号格式有误，请重新输入" }
        assertEquals(0, store("rwSmsLogs").count { it.path("moid").asText() == "M2001" })

        // With an eleven-digit number the notice is sent. The log list shows one entry, the last
        // stored log holds that number, and the send button is left disabled.
        activity.binding.etPhone.setText("13800000021")
        later()
        activity.binding.tvConfirmNotice.performClick()
        TestBackend.awaitMain { adapterOf(activity.binding.rvSmsLog).data.size == 1 }
        assertEquals("13800000021", store("rwSmsLogs").last().path("phone").asText())
        assertFalse(activity.binding.tvConfirmNotice.isEnabled)
    }

    @Test
    fun deliveryTrackingShowsExpressPickUpOrNothingYet() {
        // Each sub-order shows a different view. S1001 shows an express carrier with two tracking
        // entries, S1002 the pick-up block with its type, and S1003 only the no-information text.
        val express = open(LogisticsInfoActivity::class.java, "subId" to "S1001")
        TestBackend.awaitMain { express.binding.llLogisticsInfo.visibility == View.VISIBLE }
        assertEquals("顺丰速运", express.binding.tvExpressName.text.toString())
        assertEquals(2, adapterOf(express.binding.rvExpressInfo).data.size)

        val pickup = open(LogisticsInfoActivity::class.java, "subId" to "S1002")
        TestBackend.awaitMain { pickup.binding.llPickupInfo.visibility == View.VISIBLE }
        assertEquals("提货方式：自提", pickup.binding.tvLogisticsType.text.toString())

        val none = open(LogisticsInfoActivity::class.java, "subId" to "S1003")
        TestBackend.awaitMain { none.binding.tvNoExpressInfo.visibility == View.VISIBLE }
    }

    @Test
    fun platformPrescriptionsAreSearchedFilteredCollectedAndOpened() {
        // The platform list starts with three programmes and a banner. A search narrows it to one
        // row. The field is cleared before the third dosage form is picked, so the one row that
        // follows comes from the dosage filter alone, which also labels the filter.
        val activity = open(AllPlatformRecipesActivity::class.java, "isInvoke" to false)
        val view = activity.supportFragmentManager.fragments.filterIsInstance<PlatformRecipeListFragment>().single().requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.awaitMain { adapterOf(list).data.size == 3 }
        TestBackend.awaitMain { view.findViewById<View>(R.id.iv_banner).visibility == View.VISIBLE }

        view.findViewById<EditText>(R.id.et_search).setText("柴胡")
        view.findViewById<View>(R.id.tv_search).performClick()
        TestBackend.awaitMain { adapterOf(list).data.size == 1 }
        view.findViewById<EditText>(R.id.et_search).setText("")
        view.findViewById<View>(R.id.tv_dosage).performClick()
        val forms = activity.findViewById<RecyclerView>(R.id.rv_list)
        row(forms, 2).performClick()
        TestBackend.awaitMain { adapterOf(list).data.size == 1 }
        assertEquals("配方颗粒", view.findViewById<TextView>(R.id.tv_dosage).text.toString())

        // The remaining row's collect menu marks programme 2 collected. Tapping the row opens its
        // detail with id 2.
        row(list, 0).findViewById<View>(R.id.iv_collect_menu).performClick()
        TestBackend.awaitMain { Screens.stored("classicalMarks").any { it.path("programmeId").asInt() == 2 && it.path("isCollect").asInt() == 1 } }
        row(list, 0).performClick()
        val next = nextStarted(activity)!!
        assertEquals(PlatformRecipeDetailActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("id"))
    }

    @Test
    fun eachDoctorCollectsAndSetsOnTopPlatformPrescriptionsForThemselves() {
        // Snapshots every mark of doctors other than 1002, the doctor logged in next. deepCopy
        // keeps the snapshot from following later in-place edits of the stored nodes. That lets
        // the last check show that this doctor's actions left the others' marks untouched.
        val others = Screens.stored("classicalMarks").filter { it.path("doctorId").asText() != "1002" }.map { it.deepCopy<JsonNode>() }
        Screens.logIn("13800000002", "654321")

        val activity = open(AllPlatformRecipesActivity::class.java, "isInvoke" to false)
        val list = activity.supportFragmentManager.fragments.filterIsInstance<PlatformRecipeListFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        fun item(name: String) = (adapterOf(list).data as List<PlatformDetailBean>).single { it.programName == name }
        fun row(name: String) = row(list, adapterOf(list).data.indexOf(item(name)))
        TestBackend.awaitMain { adapterOf(list).data.size == 3 }
        // 张医生's collected 麻黄汤 is not 李医生's
        assertNotEquals(1, item("麻黄汤").isCollect)
        // Collecting 银翘散 and then setting it on top must bring it to the first row with isTop 1.
        row("银翘散").findViewById<View>(R.id.iv_collect_menu).performClick()
        TestBackend.awaitMain { item("银翘散").isCollect == 1 }
        row("银翘散").findViewById<View>(R.id.tv_recipe_set_top).performClick()
        TestBackend.awaitMain { (adapterOf(list).data.first() as PlatformDetailBean).let { it.programName == "银翘散" && it.isTop == 1 } }
        assertEquals(others, Screens.stored("classicalMarks").filter { it.path("doctorId").asText() != "1002" })
    }

    @Test
    fun aClassicalPrescriptionsHerbsAreInvokedInStock() {
        // Starts a fresh prescription whose herbal project programme 1 is then invoked into.
        Screens.freshPrescription()
        RecipeSession.instance.setCurrentProject(Screens.project("herbal")) // the herbal prescription it is invoked into
        val detail = open(PlatformRecipeDetailActivity::class.java, "id" to "1", "isInvoke" to true)
        TestBackend.awaitMain { detail.binding.tvName.text.toString() == "麻黄汤" }
        // Invoking opens the herb usage screen, and confirming there puts the herbs into the
        // prescription's single project.
        detail.binding.btnRight.performClick()
        Screens.tap(Screens.follow(detail, DrugUserZYActivity::class.java).binding.tvConfirm)
        // The stock check runs on that prescription. A single assertion on a pair compares the
        // check's reason and each herb's reason together, and all must equal the empty string.
        val checked = RecipeViewModel().collectValid().await() as CollectStockValidResp
        val herbs = RecipeDataStore.getRecipeProjects().single().productDrugList!!
        assertEquals("" to listOf("麻黄" to "", "杏仁" to ""), checked.reason to herbs.map { it.productName to it.reason })
    }

    @Test
    fun aPlatformPrescriptionIsSetOnTopAndAsCommonRenamedWhenTheNameIsTaken() {
        // Programme 3 is set on top from its detail, which then shows the on-top label.
        val activity = open(PlatformRecipeDetailActivity::class.java, "id" to "3", "isInvoke" to false)
        TestBackend.awaitMain { activity.binding.tvName.text.toString() == "银翘散" }
        activity.binding.btnSetTop.performClick()
        TestBackend.awaitMain { activity.binding.tvIsTop.visibility == View.VISIBLE }

        // The first set-as-common adds exactly one record. A second press, with the name now
        // taken, asks for a new name in a popup. Confirming it empty gives a toast and adds
        // nothing. With a new name, the record is stored under that name.
        val commons = store("commonProgrammes").size()
        activity.binding.btnRight.performClick()
        TestBackend.awaitMain { store("commonProgrammes").size() == commons + 1 }
        TestBackend.awaitMain { toast() == "已设为常用方" }
        activity.binding.btnRight.performClick()
        TestBackend.awaitMain { popup(activity) != null }
        tapText(popup(activity)!!, "确定")
        TestBackend.awaitMain { toast() == "请输入常用方名称" }
        assertEquals(commons + 1, store("commonProgrammes").size())
        activity.binding.btnRight.performClick()
        TestBackend.awaitMain { popup(activity) != null }
        popup(activity)!!.editText.setText("银翘散加减")
        tapText(popup(activity)!!, "确定")
        TestBackend.awaitMain { TestBackend.stub.find("commonProgrammes", "programName", "银翘散加减") != null }
    }

    @Test
    fun aPlatformPrescriptionIsInvokedWithItsFeeShownOrRefusedWithTheReason() {
        // Programme 2, opened to invoke, is secret. The secret label shows, the hint carries its
        // fee 8.00 and the button menu is hidden. Invoking it opens the herb usage screen with the
        // secrecyClassical type in the session.
        val secret = open(PlatformRecipeDetailActivity::class.java, "id" to "2", "isInvoke" to true)
        TestBackend.awaitMain { secret.binding.tvName.text.toString() == "小柴胡汤" }
        assertEquals(View.VISIBLE, secret.binding.tvIsSecret.visibility)
        assertTrue(secret.binding.tvPlatformHint.text.contains("8.00"))
        assertEquals(View.GONE, secret.binding.llBtnMenu.visibility)
        secret.binding.btnRight.performClick()
        assertEquals(DrugUserZYActivity::class.java.name, awaitStarted(secret).component!!.className)
        assertEquals("secrecyClassical", RecipeSession.instance.invokerInfo?.programmeType)

        // Programme 3 refuses invocation, and the refusal reason becomes the alert dialog's title
        // rather than a toast.
        val withdrawn = open(PlatformRecipeDetailActivity::class.java, "id" to "3", "isInvoke" to true)
        TestBackend.awaitMain { withdrawn.binding.tvName.text.isNotEmpty() }
        withdrawn.binding.btnRight.performClick()
        TestBackend.awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title?.toString() } == "该经方已下架，无法调用" }
    }

    @Test
    fun aCommonPrescriptionIsShownAndSetOnTop() {
        // Common programme 1, opened for managing, shows its herbs with their doses. It is not on
        // top until set, and setting it stores isTop 1. Its edit button opens the editor.
        val activity = open(CommonRecipeDetailActivity::class.java, "" to "1", "isInvoke" to false)
        TestBackend.awaitMain { activity.binding.tvName.text.toString() == "桂枝汤" }
        assertTrue(activity.binding.tvDrugs.text.contains("桂枝 10g"))
        assertEquals(View.GONE, activity.binding.tvIsTop.visibility)
        activity.binding.tvSetTop.performClick()
        TestBackend.awaitMain { activity.binding.tvIsTop.visibility == View.VISIBLE }
        assertEquals(1, TestBackend.stub.find("commonProgrammes", "id", "1").path("isTop").asInt())
        activity.binding.tvEdit.performClick()
        assertEquals(AddEditCommonRecipeActivity::class.java.name, nextStarted(activity)!!.component!!.className)

        // opened to invoke it into a prescription: no set-on-top, and the button invokes it
        val invoke = open(CommonRecipeDetailActivity::class.java, "" to "2", "isInvoke" to true)
        TestBackend.awaitMain { invoke.binding.tvName.text.isNotEmpty() }
        assertEquals(View.GONE, invoke.binding.tvSetTop.visibility)
        invoke.binding.tvEdit.performClick()
        assertEquals(AddDrugZYActivity::class.java.name, awaitStarted(invoke).component!!.className)
        assertEquals(listOf("人参", "白术"), RecipeSession.instance.drugs.map { it.productName })

        // An unknown common programme id gives a toast.
        open(CommonRecipeDetailActivity::class.java, "" to "99")
        TestBackend.awaitMain { toast() == "常用方不存在" }
    }
}
