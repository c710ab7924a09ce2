/*
 * Robolectric tests of the prescription screen, RecipeCreateActivity, against TestBackend, always
 * for patient "501" and organisation "11". `open` starts the screen, waits for the patient's name
 * and makes sure the self-pay fee type is chosen. The tests then cover the loaded options,
 * diagnosis choice, recreation, fee-type changes and a full submission. Several tests change
 * shared state, the stub store's fee types, signatures or the last-prescription info, and undo it
 * in finally blocks so later tests see the original data.
 */
package maincycle

import testing.Screens
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.ui.recipe.diagnosis.ClinicalDiagnosisActivity
import com.example.sodoctor.R
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.emr.EmrInfoBean
import com.bridavo.doctor.bean.event.recipe.RecipeProjectRenewalEvent
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.RecipeInfoBean
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.bean.recipe.medicare.DeptByMedicareBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.ui.emr.fragment.EmrFragment
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.morder.MorderDetailActivity
import com.bridavo.doctor.ui.morder.MorderListActivity
import com.bridavo.doctor.ui.morder.MorderListFragment
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.ui.recipe.RecipeSuccessActivity
import com.bridavo.doctor.ui.recipe.xi.AddDrugXiActivity
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import unnamed.RecipeTypeBean

@RunWith(RobolectricTestRunner::class)
class RecipeCreateTest {

    @Before
    fun setUp() {
        TestBackend.use()
        // Organisation "11" is set before any screen opens, so its options and fee types are the
        // ones loaded.
        app.common.UserCache.setCurOrgInfo(com.bridavo.doctor.bean.org.OrgInfoBean(organizationId = "11", organizationCode = "ORG001"))
    }

    @org.junit.After
    fun tearDown() = Screens.finish()

    private fun open(): RecipeCreateActivity {
        val info = OpenRecipeInfo(source = "", patientId = "501")
        // The cast picks the Parcelable putExtra overload for OpenRecipeInfo.
        val create = Screens.open(RecipeCreateActivity::class.java, Intent().putExtra("openRecipeInfo", info as Parcelable))
        Screens.awaitText(create.binding.root, "李明")
        // no fee type of a last prescription: one must be chosen first
        if (create.binding.includeEmr.tvFeeType.text.isEmpty()) {
            // The choice list appears after a backend answer, so the test lays out and polls until
            // the "自费" row is there.
            TestBackend.awaitMain { Screens.layout(create.window.decorView); Screens.texts(create.window.decorView).contains("自费") }
            Screens.tapRow(create.window.decorView, "自费")
        }
        TestBackend.awaitMain { create.binding.includeEmr.tvFeeType.text.toString() == "自费" }
        return create
    }

    /**
     * The first EmrFragment found; the recreation test checks that there is only one.
     */
    private fun emr(create: RecipeCreateActivity) = create.supportFragmentManager.fragments.filterIsInstance<EmrFragment>().first()

    @Test
    fun thePrescriptionScreenLoadsThePatientFeeTypeAndTheOrganisationsOptions() {
        val create = open()
        val emr = create.binding.includeEmr
        assertTrue(emr.tvPatientInfo.text.startsWith("李明 男 35"))
        assertEquals("自费", emr.tvFeeType.text.toString())
        // the organisation files chronic diseases; the patient has past records; referrals are open
        TestBackend.awaitMain { emr.tvMhsRecord.visibility == View.VISIBLE && emr.tvPastEmr.visibility == View.VISIBLE }
        TestBackend.awaitMain { create.binding.titleBarView.rightTextView.visibility == View.VISIBLE }
        // AI assistance wants the chief complaint first
        Screens.tap(emr.tvAiSubsidiary)
        // No chief complaint has been typed, so AI assistance refuses with a toast.
        assertEquals("请先完善患者主诉后，再点击AI辅助", Screens.toast())
    }

    /** A diagnosis chosen from the record's line changes that line only: what was typed stays. */
    @Test
    fun aChosenDiagnosisKeepsWhatWasTypedInTheRecord() {
        // A fresh event bus keeps subscribers from earlier tests from reacting to the diagnosis
        // result.
        Screens.freshEventBus()
        val create = open()
        TestBackend.awaitMain { emr(create).view?.findViewById<EditText>(R.id.et_principal_action) != null }
        val form = emr(create).requireView()
        form.findViewById<EditText>(R.id.et_principal_action).setText("头痛两天")
        Screens.tap(form.findViewById(R.id.tv_emr_diagnosis))
        val choose = Screens.follow(create, ClinicalDiagnosisActivity::class.java)
        choose.findViewById<EditText>(R.id.et_search).setText("感")
        val list = choose.findViewById<RecyclerView>(R.id.rv_list)
        TestBackend.awaitMain { list.adapter!!.itemCount == 2 }
        // performClick calls the row's click at once, without a layout pass.
        Screens.row(list, 0).performClick()
        Screens.tap(choose.findViewById(R.id.tv_complete))
        Screens.awaitText(form, "临床诊断：急性上呼吸道感染")
        // The complaint typed before opening the diagnosis screen must survive the record being
        // updated.
        assertEquals("头痛两天", form.findViewById<EditText>(R.id.et_principal_action).text.toString())
    }

    /** A recreated screen (the system brought it back) keeps the prescriptions written and its one record form. */
    @Test
    fun aRecreatedScreenKeepsItsPrescriptionsAndOneRecordForm() {
        val info = OpenRecipeInfo(source = "", patientId = "501")
        // Built through a Robolectric controller, so the test can call recreate on it.
        val screen = Robolectric.buildActivity(RecipeCreateActivity::class.java, Intent().putExtra("openRecipeInfo", info as Parcelable)).setup()
        try {
            Screens.awaitText(screen.get().binding.root, "李明")
            // A project added while the first instance is alive must still be the only one after
            // recreation, so restoring the screen must not add or duplicate projects.
            RecipeDataStore.addOrReplaceProject(RecipeProjectBean(RecipeTypeBean("patent", "中西成药")))
            val again = screen.recreate().get()
            assertEquals(1, RecipeDataStore.getRecipeProjects().size)
            assertEquals(1, again.supportFragmentManager.fragments.filterIsInstance<EmrFragment>().size)
            Screens.awaitText(again.binding.root, "李明")
        } finally {
            // The controller's activity is taken down here, since it was not opened through
            // Screens.
            screen.pause().stop().destroy()
        }
    }

    /** Changing to a fee type whose departments lack the last prescription's one clears it, though the list has no default. */
    @Test
    fun aDepartmentTheNewFeeTypeLacksIsCleared() {
        // The stub's fee-type array is edited in place, so every request made during this test
        // sees the extra entry.
        val feeTypes = TestBackend.stub.store.path("rwFeeTypes") as ArrayNode
        // The extra fee type asks for a department (isDeptSelect 1) and is offered on the
        // "appPres" port; it is removed again in finally.
        feeTypes.addObject().put("feeTypeCode", "teBing").put("feeTypeFullName", "特病门诊").put("isDeptSelect", 1).putArray("ports").add("appPres")
        try {
            // The saved last prescription makes the screen start on its fee type and on department
            // 21 "中医内科".
            RecipeDataStore.operations.saveLastRecipeInfo(RecipeInfoBean(FeeTypeBean("yiBaoMenZhenZhiFu", "医保", "医保门诊支付", 1),
                DeptByMedicareBean(id = 21, medicareDeptName = "中医内科")))
            val create = Screens.open(RecipeCreateActivity::class.java, Intent().putExtra("openRecipeInfo", OpenRecipeInfo(source = "", patientId = "501") as Parcelable))
            val emr = create.binding.includeEmr
            TestBackend.awaitMain { emr.tvDept.text.toString() == "中医内科" }
            Screens.tap(emr.tvFeeType)
            TestBackend.awaitMain { Screens.layout(create.window.decorView); Screens.texts(create.window.decorView).contains("特病门诊") }
            Screens.tapRow(create.window.decorView, "特病门诊")
            assertEquals("特病门诊", emr.tvFeeType.text.toString())
            // The department the new fee type lacks is cleared, and the check waits for that
            // because the department list comes from the backend.
            TestBackend.awaitMain { emr.tvDept.text.isEmpty() }
        } finally {
            // Removes the entry appended above, which is still the last one, and forgets the saved
            // prescription so later tests start without it.
            feeTypes.remove(feeTypes.size() - 1)
            RecipeDataStore.operations.saveLastRecipeInfo(null)
        }
    }

    @Test
    fun aWrittenPrescriptionIsCheckedSubmittedAndItsNextStepsOffered() {
        val create = open()
        TestBackend.awaitMain { emr(create).view != null }
        // Doctor 1001's signature is marked certified ("authTag" "1") for this test only; finally
        // removes the mark.
        val sign = Screens.stored("rwSignatures").first { it.path("doctorId").asText() == "1001" } as ObjectNode
        sign.put("authTag", "1")
        try {
            // the record: visit type, chief complaint and history, diagnosis
            create.binding.includeEmr.rbFirstVisit.isChecked = true
            // Fills the record through the fragment's own setter rather than by typing each field.
            emr(create).setEmrInfo(EmrInfoBean(diseaseTime = "2026-12-10", principalAction = "咳嗽三天", presentMedicalHistory = "干咳，无发热",
                temperature = "36.8", diagnosisList = listOf(ClinicalDiagnosisBean(id = 11, name = "上呼吸道感染", code = "J06.9"))))
            // adding a prescription offers the types of the organisation; a western one opens its drug screen
            Screens.tap(create.findViewById(com.example.sodoctor.R.id.tv_add))
            TestBackend.awaitMain { Screens.texts(create.window.decorView).contains("中西成药") }
            Screens.tapRow(create.window.decorView, "中西成药")
            // Only the start of the drug screen is checked; its work is replaced by the project
            // built below.
            assertEquals(AddDrugXiActivity::class.java.name, Screens.nextStarted(create)!!.component!!.className)

            // the drug screen hands back a western prescription (what its own test covers)
            val project = RecipeProjectBean(RecipeTypeBean("patent", "中西成药"))
            // The project takes the pharmacy that the store holds for its recipe type, as a
            // project from the drug screen would.
            project.pharmacy = RecipeDataStore.getPharmacyByType(project.recipeType)
            project.productDrugList = listOf(DrugXiDetailBean().apply { pharmacopoeiaId = 201; productName = "连花清瘟胶囊"; quantity = "2" })
            RecipeDataStore.addOrReplaceProject(project)
            // The renewal event tells the prescription screen to read its projects from the store
            // again.
            EventBus.getDefault().post(RecipeProjectRenewalEvent())
            Screens.awaitText(create.binding.rvRecipe, "连花清瘟胶囊")
            assertTrue(create.binding.tvComplete.isEnabled)

            val before = Screens.stored("prescriptions").size
            Screens.tap(create.binding.tvComplete)
            // A submitted prescription appears as one more entry in the stub's "prescriptions"
            // array.
            TestBackend.awaitMain { Screens.stored("prescriptions").size == before + 1 }
            val next = Screens.awaitStarted(create)
            assertEquals(RecipeSuccessActivity::class.java.name, next.component!!.className)

            // the success screen: see the order, or go home
            val success = Screens.open(RecipeSuccessActivity::class.java, next)
            Screens.tap(success.binding.tvCheckRecipe)
            val order = Screens.nextStarted(success)!!
            assertEquals(MorderDetailActivity::class.java.name, order.component!!.className)
            // The success screen passes its "moid" extra on as the order screen's "mid".
            assertEquals(next.getStringExtra("moid"), order.getStringExtra("mid"))
            // the order: the patient, its part and the total priced from the products, also listed among the doctor's orders
            val detail = Screens.open(MorderDetailActivity::class.java, order)
            Screens.awaitText(detail.binding.root, next.getStringExtra("morderNo")!!)
            // The joined texts are the failure message, so a missing "29.60" or patient line shows
            // what was on screen.
            assertTrue(Screens.texts(detail.binding.root).toString(), Screens.texts(detail.binding.root).containsAll(listOf("李明 男 35岁", "自费", "29.60")))
            val list = Screens.open(MorderListActivity::class.java)
            Screens.awaitText(list.supportFragmentManager.fragments.filterIsInstance<MorderListFragment>().first().requireView(), next.getStringExtra("morderNo")!!)
            // Each tap on the success screen is checked through the intent it starts; the screen
            // stays open for the next tap.
            Screens.tap(success.binding.tvBackHome)
            assertEquals(MainActivity::class.java.name, Screens.nextStarted(success)!!.component!!.className)
            // writing on: the fee type and diagnoses are kept for the next prescription of the patient
            Screens.tap(success.binding.tvContinueRecipe)
            val again = Screens.nextStarted(success)!!
            assertEquals(RecipeCreateActivity::class.java.name, again.component!!.className)
            assertEquals("501", again.getParcelableExtra<OpenRecipeInfo>("openRecipeInfo")!!.patientId)
            // The last-prescription info is what `open` reads, so the fee type and diagnosis carry
            // over to the next prescription.
            val kept = RecipeDataStore.operations.lastRecipeInfo
            assertEquals("ziFee", kept?.feeTypeBean?.feeTypeCode)
            assertEquals("上呼吸道感染", kept?.diagnosisList?.firstOrNull()?.name)
        } finally {
            sign.remove("authTag")
        }
    }
}
