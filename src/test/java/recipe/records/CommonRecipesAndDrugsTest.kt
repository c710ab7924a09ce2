/*
 * Drives the common prescription, common drug and consultation prescription screens under
 * Robolectric. Each test opens an activity, types into its views and taps. It then checks the rows
 * shown, the toasts and dialogs, the activities started and the JSON records TestBackend holds.
 * Several tests first add or remove records through store(name), so the counts and row positions
 * they check assume those edits on top of the records the backend already holds. The event bus is
 * replaced both before and after each test, so the next test never starts with the bus this one's
 * screens used.
 */
package recipe.records

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recipe.draft.RecipeDraft
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.common.CommonRecipeDetailBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.ui.diagnosis.PatientDiagnosisDetailActivity
import com.bridavo.doctor.ui.morder.MorderDetailActivity
import com.bridavo.doctor.ui.recipe.LogisticsInfoActivity
import com.bridavo.doctor.ui.recipe.MyRecipeListActivity
import com.bridavo.doctor.ui.recipe.RecipeListActivity
import com.bridavo.doctor.ui.recipe.commondrugs.AddCommonDrugsActivity
import com.bridavo.doctor.ui.recipe.commondrugs.CommonDrugsActivity
import com.bridavo.doctor.ui.recipe.commondrugs.CommonDrugsFragment
import com.bridavo.doctor.ui.recipe.commonrecipe.AddEditCommonRecipeActivity
import com.bridavo.doctor.ui.recipe.commonrecipe.CommonRecipeDetailActivity
import com.bridavo.doctor.ui.recipe.commonrecipe.CommonRecipeListFragment
import com.bridavo.doctor.ui.recipe.platform.PlatformRecipeDetailActivity
import com.bridavo.doctor.ui.recipe.xi.AddDrugXiActivity
import com.bridavo.doctor.ui.recipe.xi.DrugUserXiActivity
import com.example.sodoctor.R
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testing.Screens.adapterOf
import testing.Screens.open
import testing.Screens.popup
import testing.Screens.row
import testing.Screens.tapText
import testing.Screens.toast
import testing.Screens
import testing.TestBackend

/** The common prescriptions and drugs of 我的方案, the 常用药 picker, and a consultation's prescriptions. */
@RunWith(RobolectricTestRunner::class)
class CommonRecipesAndDrugsTest {

    /**
     * Gives the named array of the backend's store. Records added to or removed from it are what
     * the screens later load, and the tests read it back after the screens save.
     */
    private fun store(name: String) = TestBackend.stub.store.withArray(name)

    /**
     * Finds the recycler view of the one CommonRecipeListFragment the activity hosts. single()
     * fails the test unless there is exactly one such fragment, and requireView() fails if that
     * fragment has no view yet.
     */
    private fun commonList(activity: MyRecipeListActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<CommonRecipeListFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * The most recent dialog Robolectric recorded, cast to AlertDialog. The cast throws when no
     * dialog has been shown, so every caller first waits for a showing dialog.
     */
    private fun dialog() = ShadowAlertDialog.getLatestDialog() as AlertDialog

    /**
     * Both steps run before any activity is opened, so every screen a test opens starts with the
     * backend in use and a new event bus.
     */
    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    /**
     * Saving is refused twice: first because the name is missing, then because the dose of the
     * herb picked from the search results is missing. With a name, dose, number and usage it saves
     * and closes. The record is then reopened from its detail, renamed, and must keep its id.
     */
    @Test
    fun aCommonPrescriptionIsWrittenWithSearchedHerbsThenEdited() {
        val list = open(MyRecipeListActivity::class.java)
        Screens.tap(list.binding.titleBarView.rightTextView)
        val add = Screens.follow(list, AddEditCommonRecipeActivity::class.java)
        Screens.tap(add.binding.tvSave)
        TestBackend.awaitMain { toast() == "请输入常用方名称" }

        add.binding.etName.setText("甘草方")
        // Lays out the window so that row() can reach the drug list's first row.
        Screens.layout(add.window.decorView)
        row(add.binding.rvDrugs, 0).findViewById<EditText>(R.id.et_add_drug).setText("甘草")
        // Typing into that row's field searches for the herb. The test goes on only once exactly
        // one hit is listed, and row 0 of the results then picks it.
        TestBackend.awaitMain { adapterOf(add.binding.rvSearch).data.size == 1 }
        row(add.binding.rvSearch, 0).performClick()
        Screens.tap(add.binding.tvSave)
        TestBackend.awaitMain { toast() == "请填写药材剂量" }
        row(add.binding.rvDrugs, 0).findViewById<EditText>(R.id.et_input).setText("6")
        add.binding.etNumber.setText("5")
        add.binding.etMedicineUsage.setText("水煎服")
        Screens.tap(add.binding.tvSave)
        TestBackend.awaitMain { add.isFinishing }
        // The saved record is found by its name. One joined string checks the first drug's name,
        // dose and unit and the usage's number and method, e.g. the typed quantity 6 and number 5.
        val saved = Screens.stored("commonProgrammes", "programName", "甘草方")
        assertEquals("甘草 6 g 5 水煎服", listOf(saved.at("/drugs/0/commonName"), saved.at("/drugs/0/quantity"),
            saved.at("/drugs/0/unit"), saved.at("/usage/number"), saved.at("/usage/medicineUsage")).joinToString(" ") { it.asText() })
        // The list screen opened at the start is still open, and it must show the new prescription
        // without being opened again.
        TestBackend.awaitMain { adapterOf(commonList(list)).data.any { (it as? CommonRecipeDetailBean)?.programName == "甘草方" } }

        // edited from its detail: loaded by id and stored under it
        val id = saved.path("id").asText()
        val detail = open(CommonRecipeDetailActivity::class.java, "" to id)
        TestBackend.awaitMain { detail.binding.tvName.text.toString() == "甘草方" }
        Screens.tap(detail.binding.tvEdit)
        val edit = Screens.follow(detail, AddEditCommonRecipeActivity::class.java)
        TestBackend.awaitMain { edit.binding.etName.text.toString() == "甘草方" }
        // The title shows that the same add-and-edit screen was opened for editing, not for a new
        // prescription.
        assertEquals("编辑常用方", edit.binding.titleBarView.titleTextView.text.toString())
        edit.binding.etName.setText("甘草汤")
        Screens.tap(edit.binding.tvSave)
        TestBackend.awaitMain { edit.isFinishing }
        // The renamed record still has the first record's id, so saving an edit updates that
        // record instead of adding another.
        assertEquals(id, Screens.stored("commonProgrammes", "programName", "甘草汤").path("id").asText())
        // The detail screen behind the editor must show the new name once the editor has closed.
        TestBackend.awaitMain { detail.binding.tvName.text.toString() == "甘草汤" }
    }

    @Test
    fun aCommonPrescriptionIsDeletedFromItsDetail() {
        // Seeds herbal programme 90 for doctor 1001, the doctor the tests act as without a log-in,
        // so that the detail can load it.
        store("commonProgrammes").addObject().put("id", 90).put("doctorId", "1001").put("programName", "待删方").put("dosage", "herbal")
        val detail = open(CommonRecipeDetailActivity::class.java, "" to "90")
        TestBackend.awaitMain { detail.binding.tvName.text.toString() == "待删方" }
        // The title bar's right action deletes. The detail closes and the record is gone only
        // after the confirmation dialog is accepted.
        detail.binding.titleBarView.rightTextView.performClick()
        Screens.confirmDialog()
        TestBackend.awaitMain { detail.isFinishing }
        assertTrue(store("commonProgrammes").none { it.path("id").asInt() == 90 })
    }

    @Test
    fun aCommonDrugIsGivenANewCategoryThenTheCategoryAndTheDrugAreDeleted() {
        // Seeds drug 90 with an empty typeData array, so it starts with no category. It lands
        // third after two drugs already held, which is why the list must reach three rows and the
        // test reads row 2.
        store("commonDrugs").addObject().put("id", 90).put("doctorId", "1001").put("pharmacopoeiaId", 301).put("name", "试用药").putArray("typeData")
        val activity = open(MyRecipeListActivity::class.java)
        val view = activity.supportFragmentManager.fragments.filterIsInstance<CommonDrugsFragment>().single().requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.awaitMain { adapterOf(list).data.size == 3 }
        val drug = row(list, 2)
        assertEquals("名称：试用药", drug.findViewById<TextView>(R.id.tv_drug_name).text.toString())
        // On this list, drugs are managed rather than invoked, so the invoke action is hidden.
        assertEquals(View.GONE, drug.findViewById<View>(R.id.tv_invoke).visibility)

        // The dialog this opens lists the categories to choose from.
        tapText(drug, "调整分类") // the row's word for choosing its categories
        TestBackend.awaitMain { ShadowAlertDialog.getLatestDialog()?.isShowing == true }
        // The dialog's neutral button opens a popup for naming a new category.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        TestBackend.awaitMain { popup(activity) != null }
        popup(activity)!!.editText.setText("慢病用药")
        tapText(popup(activity)!!, "确定")
        // Confirming the popup stores the category. The dialog then lists three categories, with
        // the new one at position 2.
        TestBackend.awaitMain { store("commonDrugTypes").any { it.path("typeName").asText() == "慢病用药" } }
        TestBackend.awaitMain { dialog().listView.count == 3 && dialog().isShowing }
        // Picks position 2, the new category; the positive button then saves the choice into the
        // drug's typeData.
        dialog().listView.performItemClick(dialog().listView, 2, 2)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBackend.awaitMain { Screens.stored("commonDrugs", "id", "90").at("/typeData/0/typeName").asText() == "慢病用药" }
        TestBackend.awaitMain { row(list, 2).findViewById<TextView>(R.id.tv_drug_type).text.toString() == "分类：慢病用药" }

        // Reopens the category dialog from the same row.
        row(list, 2).findViewById<View>(R.id.tv_adjudge_type).performClick()
        TestBackend.awaitMain { dialog().isShowing && dialog().listView.count == 3 }
        // A long press on position 2, once confirmed, deletes the category from the store and from
        // the drug. The dialog then drops back to two entries.
        dialog().listView.onItemLongClickListener.onItemLongClick(dialog().listView, null, 2, 2)
        Screens.confirmDialog()
        TestBackend.awaitMain { store("commonDrugTypes").none { it.path("typeName").asText() == "慢病用药" } }
        assertTrue(Screens.stored("commonDrugs", "id", "90").path("typeData").isEmpty)
        TestBackend.awaitMain { dialog().isShowing && dialog().listView.count == 2 }
        dialog().dismiss()

        // Deleting the drug also asks for confirmation. After it, the list is back to its two
        // earlier rows and record 90 is gone.
        row(list, 2).findViewById<View>(R.id.tv_delete).performClick()
        Screens.confirmDialog()
        TestBackend.awaitMain { adapterOf(list).data.size == 2 }
        assertTrue(store("commonDrugs").none { it.path("id").asInt() == 90 })
    }

    @Test
    fun aPatentDrugIsSearchedAndAddedAsCommonOnceOnly() {
        // Pharmacopoeia id 202 may already be a common drug, so it is removed first to let the
        // later add succeed. indexOfFirst gives -1 when it is absent, and the guard then skips the
        // removal.
        val seeded = store("commonDrugs").indexOfFirst { it.path("pharmacopoeiaId").asInt() == 202 }
        if (seeded >= 0) store("commonDrugs").remove(seeded)
        val list = open(MyRecipeListActivity::class.java)
        // Selects the fourth tab, so the title's right action opens the screen for adding a common
        // drug.
        list.binding.viewPager.currentItem = 3
        Screens.tap(list.binding.titleBarView.rightTextView)
        val add = Screens.follow(list, AddCommonDrugsActivity::class.java)
        add.binding.etSearch.setText("连花")
        // The first search has one hit, a drug that is already common, so picking it only shows a
        // toast and the screen stays open.
        TestBackend.awaitMain { adapterOf(add.binding.rvList).data.size == 1 }
        row(add.binding.rvList, 0).performClick()
        TestBackend.awaitMain { toast() == "该药品已在常用药中" }

        add.binding.etSearch.setText("阿莫西林")
        // The second search must give a single hit, the capsule product. Picking it closes the
        // screen and stores the drug under its name for doctor 1001.
        TestBackend.awaitMain { (adapterOf(add.binding.rvList).data.singleOrNull() as? DrugXiDetailBean)?.productName == "阿莫西林胶囊" }
        Screens.tap(row(add.binding.rvList, 0))
        TestBackend.awaitMain { add.isFinishing }
        val stored = Screens.stored("commonDrugs", "pharmacopoeiaId", "202")
        assertEquals("阿莫西林胶囊 1001", stored.path("name").asText() + " " + stored.path("doctorId").asText())
    }

    @Test
    fun aCommonDrugIsInvokedIntoTheWesternPrescription() {
        // Empties RecipeDataStore, then sets a fee type and a current project of RecipeDraft's
        // type before the western drug screen opens.
        RecipeDataStore.clearAll2()
        RecipeDataStore.setFeeType(FeeTypeBean("ziFee", "自费", "自费"))
        RecipeDraft.setCurrentProject(RecipeProjectBean(RecipeDraft.recipeType))
        val add = Screens.open(AddDrugXiActivity::class.java)
        Screens.layout(add.window.decorView)
        // The screen's common-use action opens the common drugs picker.
        Screens.tap(add.findViewById(R.id.tv_common_use))
        val drugs = Screens.follow(add, CommonDrugsActivity::class.java)
        val list = drugs.findViewById<RecyclerView>(R.id.recycler_view)
        TestBackend.awaitMain { adapterOf(list).data.size >= 2 }
        // Opened as a picker, each row shows the invoke action and hides delete, the reverse of
        // the list on the records screen.
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.tv_invoke).visibility)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.tv_delete).visibility)
        // Tapping the first row puts its drug, pharmacopoeia id 201, into RecipeDraft.selectedDrug
        // and opens the usage screen.
        Screens.tap(row(list, 0))
        TestBackend.awaitMain { RecipeDraft.selectedDrug?.pharmacopoeiaId == 201 }
        Screens.follow(drugs, DrugUserXiActivity::class.java)
        assertEquals("连花清瘟胶囊", RecipeDraft.selectedDrug?.productName)
    }

    /**
     * Gives order M2001 the consultation's sheet id as its sourceNo, so the consultation's
     * prescription list shows exactly that one order. Its row then opens the order detail, and its
     * logistics action opens the delivery screen.
     */
    @Test
    fun aConsultationListsItsPrescriptionOrdersWhichOpenTheOrderAndItsDelivery() {
        (Screens.stored("medicineOrders", "id", "M2001") as ObjectNode).put("sourceNo", "ASK2024042001")
        val consultation = Screens.open(PatientDiagnosisDetailActivity::class.java, "sheet_id" to "ASK2024042001")
        Screens.awaitText(consultation, "ASK2024042001")
        Screens.tapText(consultation, "查看处方")
        val recipes = Screens.follow(consultation, RecipeListActivity::class.java)
        TestBackend.awaitMain { adapterOf(recipes.binding.rvList).data.size == 1 }
        val first = row(recipes.binding.rvList, 0)
        // Rows are numbered from 1, and each shows its order's number.
        assertEquals("处方1", first.findViewById<TextView>(R.id.tv_recipe_number).text.toString())
        assertEquals("MO202612020001", first.findViewById<TextView>(R.id.tv_recipe_no).text.toString())
        first.performClick()
        // Tapping the row starts the order detail with the order's id as its mid extra.
        assertEquals("M2001", Screens.started(recipes, MorderDetailActivity::class.java).getStringExtra("mid"))
        first.findViewById<View>(R.id.tv_logistics_info).performClick()
        // the order's id: the delivery of its sub-order
        Screens.awaitText(Screens.follow(recipes, LogisticsInfoActivity::class.java), "北京市西城区金融街5号")
    }

    /**
     * First takes the common tab's row count. Setting a platform prescription as common from its
     * detail must then raise that count by one in the list already open, with no reopening.
     */
    @Test
    fun settingAPlatformPrescriptionAsCommonReloadsTheCommonTab() {
        val list = open(MyRecipeListActivity::class.java)
        TestBackend.awaitMain { adapterOf(commonList(list)).data.isNotEmpty() }
        val before = adapterOf(commonList(list)).data.size
        val platform = open(PlatformRecipeDetailActivity::class.java, "id" to "1", "isInvoke" to false)
        TestBackend.awaitMain { platform.binding.tvName.text.toString() == "麻黄汤" }
        platform.binding.btnRight.performClick()
        TestBackend.awaitMain { toast() == "已设为常用方" }
        TestBackend.awaitMain { adapterOf(commonList(list)).data.size == before + 1 }
    }
}
