/*
 * Runs each job of the prescription-creation screen end to end, starting from the Intent the app
 * would send. The jobs are opening the screen for a patient, filling the medical record, picking a
 * diagnosis, looking up visit and insurance records, reusing a past record, using the assistant's
 * answer, signing, setting herbal doses and usage, continuing past an audit warning, and
 * submitting. open() brings the screen to a known fee type, fill() enters the record, and
 * addProject() puts a prescription in RecipeDataStore and posts RecipeProjectRenewalEvent so the
 * screen redraws its cards. A screen that the create screen starts is checked through the Intent
 * it sent, then opened from that same Intent. Results are read from the test backend's stored
 * records.
 */
package recipe.writing

import android.content.Intent
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.UserCache
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.emr.EmrInfoBean
import com.bridavo.doctor.bean.event.recipe.RecipeProjectRenewalEvent
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean
import com.bridavo.doctor.bean.recipe.PreAnalysisResp
import com.bridavo.doctor.bean.recipe.ProgrammeInvokerInfo
import com.bridavo.doctor.bean.recipe.UsageBean
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.bean.recipe.base.ProductExtraInfo
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem
import com.bridavo.doctor.bean.treatment.ServiceProductBean
import com.bridavo.doctor.ui.emr.EmrListActivity
import com.bridavo.doctor.ui.emr.fragment.EmrFragment
import com.bridavo.doctor.ui.recipe.AuditViolationWarningActivity
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.ui.recipe.RecipeSuccessActivity
import com.bridavo.doctor.ui.recipe.diagnosis.ClinicalDiagnosisActivity
import com.bridavo.doctor.ui.recipe.medicare.InsuranceInformationInquiryActivity
import com.bridavo.doctor.ui.recipe.medicare.MedicalVisitRecordsActivity
import com.bridavo.doctor.ui.recipe.signature.SignDrawActivity
import com.bridavo.doctor.ui.recipe.zhong.AddDrugZYActivity
import com.bridavo.doctor.ui.recipe.zhong.DrugUserZYActivity
import com.example.sodoctor.R
import com.fasterxml.jackson.databind.node.ObjectNode
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.Screens
import testing.Screens.freshPrescription
import testing.Screens.herb
import testing.Screens.patent
import testing.Screens.project
import testing.TestBackend
import unnamed.RecipeTypeBean

/** The prescription screen's jobs, each from the screen as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionJobsTest {

    @Before
    fun setUp() {
        freshPrescription()
        // The bus is reset because addProject posts renewal events, and subscribers left from an
        // earlier screen would otherwise receive them too.
        Screens.freshEventBus()
        // Sets the current organisation before any screen opens.
        UserCache.setCurOrgInfo(OrgInfoBean(organizationId = "11", organizationCode = "ORG001"))
    }

    private fun open(): RecipeCreateActivity {
        val info = OpenRecipeInfo(source = "", patientId = "501")
        // The screen reads the patient from the openRecipeInfo extra, so the info is passed as a
        // Parcelable, just as the app starts it.
        val create = Screens.open(RecipeCreateActivity::class.java, Intent().putExtra("openRecipeInfo", info as Parcelable))
        // The patient's name appears once the patient has loaded, so later steps do not race that
        // request.
        Screens.awaitText(create, "李明")
        // With no fee type shown yet, the doctor has to pick one from the list offered, and 自费 is
        // chosen so every test runs on the self-pay path.
        if (create.binding.includeEmr.tvFeeType.text.isEmpty()) {
            Screens.awaitText(create, "自费")
            Screens.tapText(create, "自费")
        }
        TestBackend.awaitMain { create.binding.includeEmr.tvFeeType.text.toString() == "自费" }
        // A missing items container counts as zero children, so the wait holds until the record
        // fragment has laid out its items.
        TestBackend.awaitMain { record(create).findViewById<android.view.ViewGroup>(R.id.ll_emr_items)?.childCount ?: 0 > 0 }
        return create
    }

    /**
     * The record form is the first EmrFragment attached to the create screen.
     */
    private fun emr(create: RecipeCreateActivity) = create.supportFragmentManager.fragments.filterIsInstance<EmrFragment>().first()

    /**
     * Falls back to the window's decor view when the fragment has no view yet, so lookups then
     * search the whole screen.
     */
    private fun record(create: RecipeCreateActivity): View = emr(create).view ?: create.window.decorView

    /** The visit type and the record's required fields, as the doctor fills them. */
    private fun fill(create: RecipeCreateActivity) {
        create.binding.includeEmr.rbFirstVisit.isChecked = true
        emr(create).setEmrInfo(EmrInfoBean(diseaseTime = "2026-12-10", principalAction = "咳嗽三天", presentMedicalHistory = "干咳，无发热",
            temperature = "36.8", diagnosisList = listOf(ClinicalDiagnosisBean(id = 11, name = "上呼吸道感染", code = "J06.9"))))
    }

    private fun addProject(project: RecipeProjectBean) {
        // Gives the project the store's pharmacy for its type before adding it, replacing any
        // pharmacy the project already carries.
        project.pharmacy = RecipeDataStore.getPharmacyByType(project.recipeType)
        RecipeDataStore.addOrReplaceProject(project)
        EventBus.getDefault().post(RecipeProjectRenewalEvent())
    }

    /** The signature record of the request's doctor, changed for a test and put back after it. */
    private fun <T> withSignature(change: (ObjectNode) -> Unit, test: (ObjectNode) -> T): T {
        // The doctor's signature record in the backend store is changed in place, since the
        // backend reads that same node.
        val sign = Screens.stored("rwSignatures", "doctorId", "1001") as ObjectNode
        val kept = sign.deepCopy()
        change(sign)
        try {
            return test(sign)
        } finally {
            // Restores in place from the deep copy, so the backend keeps the same node. Running in
            // finally means the change never outlives the test, even if an assertion fails.
            sign.removeAll().setAll<ObjectNode>(kept)
        }
    }

    @Test
    fun aDiagnosisChosenFromTheRecordLineIsShownAndSubmitted() {
        val create = open()
        fill(create)
        val line = record(create).findViewById<TextView>(R.id.tv_emr_diagnosis)
        Screens.tap(line)
        val intent = Screens.started(create, ClinicalDiagnosisActivity::class.java)
        // The diagnosis screen is told it was opened from prescription writing through the
        // entrance extra.
        assertEquals("writeRecipe", intent.getStringExtra("entrance"))
        val choose = Screens.open(ClinicalDiagnosisActivity::class.java, intent)
        choose.findViewById<EditText>(R.id.et_search).setText("感")
        val list = choose.findViewById<RecyclerView>(R.id.rv_list)
        // Searching 感 lists two diagnoses, and picking the first replaces the one fill() set.
        TestBackend.awaitMain { list.adapter!!.itemCount == 2 }
        Screens.row(list, 0).performClick()
        Screens.tap(choose.findViewById(R.id.tv_complete))
        TestBackend.awaitMain { line.text.toString() == "临床诊断：急性上呼吸道感染" }

        addProject(project("patent", patent(201, "连花清瘟胶囊", "2")))
        Screens.awaitText(create, "连花清瘟胶囊")
        // One new stored record after completing shows that submission saved the form, and its
        // clinicalDiagnosis is the diagnosis just chosen.
        val before = TestBackend.stub.store.path("emrs").size()
        Screens.tap(create.binding.tvComplete)
        TestBackend.awaitMain { TestBackend.stub.store.path("emrs").size() == before + 1 }
        val saved = TestBackend.stub.store.path("emrs").last()
        assertEquals("急性上呼吸道感染", saved.path("clinicalDiagnosis").asText())
        // 自费: no department chosen, the doctor's own is written on the prescription
        TestBackend.awaitMain { saved.has("moid") }
        assertEquals("内科", Screens.stored("prescriptions", "moid", saved.path("moid").asText()).path("deptName").asText())
    }

    @Test
    fun visitRecordsAndInsuranceInformationAreLookedUpByThePatientsIdCard() {
        val create = open()
        Screens.tap(create.binding.includeEmr.tvMhsRecord)
        // Both lookups receive the patient's ID card number, loaded when the screen opened, rather
        // than asking for it again.
        assertEquals("110101199001011234", Screens.started(create, MedicalVisitRecordsActivity::class.java).getStringExtra(""))
        Screens.tap(create.binding.includeEmr.tvInsuranceInfo)
        val inquiry = Screens.started(create, InsuranceInformationInquiryActivity::class.java)
        assertEquals("110101199001011234", inquiry.getStringExtra(""))
        assertEquals("李明", inquiry.getStringExtra("name"))
        // The insurance screen loads the insured's details from the backend using the ID card and
        // name it was given.
        Screens.awaitText(Screens.open(InsuranceInformationInquiryActivity::class.java, inquiry), "示例科技公司")
    }

    @Test
    fun pastRecordsOpenThePatientsListAndAReusedRecordFillsTheForm() {
        val create = open()
        Screens.tap(create.binding.includeEmr.tvPastEmr)
        val intent = Screens.started(create, EmrListActivity::class.java)
        // The list of past records is opened for the patient of this visit.
        assertEquals("501", intent.getStringExtra("patientId"))
        val list = Screens.open(EmrListActivity::class.java, intent)
        Screens.awaitText(list, "上呼吸道感染")
        Screens.tap(Screens.row(list.binding.includeList.rvList, 0).findViewById(R.id.tv_reuse))
        // Reusing a row closes the list and sends that record back, so its chief complaint fills
        // the create screen's field.
        TestBackend.awaitMain { list.isFinishing }
        val principal = Screens.stored("emrs", "id", "1").path("principalAction").asText()
        TestBackend.awaitMain { record(create).findViewById<EditText>(R.id.et_principal_action)?.text.toString() == principal }
    }

    @Test
    fun theAiAssistantAnswersTheComplaintAndItsAnswerGoesIntoTheHistory() {
        val create = open()
        fill(create)
        Screens.tap(create.binding.includeEmr.tvAiSubsidiary)
        val apply = create.findViewById<TextView>(R.id.tv_apply)
        // The apply button is enabled only once the assistant's answer has arrived.
        TestBackend.awaitMain { apply.isEnabled }
        val answer = create.findViewById<TextView>(R.id.tv_content).text.toString()
        // The answer is built from the complaint and history that fill() entered.
        assertTrue(answer, answer.contains("咳嗽三天") && answer.contains("干咳，无发热"))
        Screens.tap(apply)
        // Applying appends the answer to the present history, so the field starts with the old
        // history and ends with the answer.
        assertTrue(Screens.texts(record(create)).any { it.startsWith("干咳，无发热") && it.endsWith(answer) })
    }

    @Test
    fun aDoctorWithoutASignatureSignsOnThePadAndItIsStored() = withSignature({ it.put("authTag", "1").remove("electronicSignature") }) { sign ->
        val create = open()
        fill(create)
        Screens.tap(create.findViewById(R.id.tv_add))
        TestBackend.awaitMain { ShadowAlertDialog.getLatestDialog()?.isShowing == true }
        Screens.confirmDialog()
        val pad = Screens.open(SignDrawActivity::class.java, Screens.started(create, SignDrawActivity::class.java))
        Screens.tap(pad.binding.tvConfirm)
        // Confirming a blank pad only shows a toast.
        assertEquals("请签名", Screens.toast())
        val t = android.os.SystemClock.uptimeMillis()
        // A down at (20, 20), a move to (80, 80) and an up there draw one stroke, which is enough
        // to count as a signature.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 80f)) {
            pad.binding.signPad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0))
        }
        Screens.tap(pad.binding.tvConfirm)
        TestBackend.awaitMain { pad.isFinishing }
        val stamp = sign.path("electronicSignature").asText()
        // The signature is uploaded as a file and its address saved on the doctor's record. The
        // match with a non-empty uploaded file shows both happened.
        assertTrue(TestBackend.stub.store.path("cosFiles").any { stamp == it.path("url").asText() && it.path("size").asInt() > 0 })
    }

    @Test
    fun herbsTakeTheirSpecialUsageTheDosesAndTheUsage() = withSignature({ it.put("authTag", "1") }) {
        val create = open()
        fill(create)
        Screens.tap(create.findViewById(R.id.tv_add))
        Screens.awaitText(create, "中药饮片")
        Screens.tapText(create, "中药饮片")
        val herbs = Screens.open(AddDrugZYActivity::class.java, Screens.started(create, AddDrugZYActivity::class.java))
        val search = herbs.findViewById<RecyclerView>(R.id.rv_search_list)
        herbs.findViewById<EditText>(R.id.et_search).setText("甘草")
        TestBackend.awaitMain { search.adapter!!.itemCount == 1 }
        Screens.row(search, 0).performClick()
        val drugs = herbs.findViewById<RecyclerView>(R.id.rv_drugs_list)
        Screens.row(drugs, 0).findViewById<EditText>(R.id.et_input).setText("12")
        val usage = herbs.findViewById<RecyclerView>(R.id.rv_usage)
        // The usage options load from the backend into row 1, so the test waits for 水煎服 before
        // choosing it.
        TestBackend.awaitMain { Screens.texts(Screens.row(usage, 1)).contains("水煎服") }
        Screens.tap(Screens.row(drugs, 0).findViewById(R.id.ll_name_special))
        // The special-usage dialog's first item is 先煎, and it is set on that herb.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Row 0's field holds the number of doses, here 7.
        Screens.row(usage, 0).findViewById<EditText>(R.id.et_detail).setText("7")
        Screens.tapText(herbs, "水煎服")
        Screens.tap(herbs.findViewById(R.id.tv_complete))
        TestBackend.awaitMain { herbs.isFinishing }

        val stored = RecipeDataStore.getRecipeProjects().single()
        assertEquals(7, stored.productExtraInfo?.number)
        assertEquals("水煎服", stored.productExtraInfo?.usageBean?.medicineUsage)
        assertEquals("先煎", (stored.productDrugList!!.single() as ProductZYDrugItem).specialUsage)
        // The prescription card on the create screen shows the new dose count once the herb screen
        // finishes.
        Screens.awaitText(create, "共7剂")
    }

    @Test
    fun anInvokedHerbalPrescriptionsDosesAndUsageAreEditedAndHandedBack() {
        val create = open()
        val invoked = project("herbal", herb(101, "甘草", "10"), number = 3)
        // The prescription comes in already invoked, with 3 doses and a usage, so editing starts
        // from those values.
        invoked.productExtraInfo = ProductExtraInfo(3, UsageBean(3, "水煎服"), ProgrammeInvokerInfo(7, "secrecyClassical", "麻黄汤"))
        addProject(invoked)
        Screens.awaitText(create, "共3剂")
        Screens.tap(create.findViewById(R.id.tv_edit))
        val screen = Screens.open(DrugUserZYActivity::class.java, Screens.started(create, DrugUserZYActivity::class.java))
        val rows = screen.binding.rvUse
        // Frequencies load into row 2 from the backend, so the test waits for 一日2次 before choosing
        // it.
        TestBackend.awaitMain { Screens.texts(Screens.row(rows, 2)).contains("一日2次") }
        val doses = Screens.row(rows, 0).findViewById<EditText>(R.id.et_detail)
        assertEquals("3", doses.text.toString())
        doses.setText("")
        Screens.tap(screen.binding.tvConfirm)
        // An empty dose count blocks confirm with a toast, and the screen stays open.
        assertEquals("请填写剂数", Screens.toast())
        doses.setText("5")
        Screens.tapText(screen, "一日2次")
        Screens.tap(screen.binding.tvConfirm)
        assertTrue(screen.isFinishing)

        val stored = RecipeDataStore.getRecipeProjects().single()
        assertEquals(5, stored.productExtraInfo?.number)
        // Confirm writes the new dose count and frequency back into the stored project and keeps
        // the usage as it was.
        assertEquals("水煎服" to "一日2次", stored.productExtraInfo?.usageBean?.let { it.medicineUsage to it.medicineFreq })
        Screens.awaitText(create, "共5剂")
    }

    @Test
    fun continuingPastAViolationSendsTheJudgeResultAsFeedbackThenSubmits() {
        val create = open()
        fill(create)
        addProject(project("patent", patent(201, "连花清瘟胶囊", "2")))
        // what 完成 holds for the pre-audit, and the pre-audit's finding (the medicare path of the screen)
        RecipeDataStore.setEmrInfo(emr(create).checkAndGetEmrInfo())
        val resp = PreAnalysisResp(jrId = "JR9", ruleName = "限定支付范围", type = "success")
        // The finding carries judge result JR9 and the request carries visit MD501, and both must
        // reach the submission.
        AuditViolationWarningActivity.start(create, resp, PreAnalysisRequestBean(mdtrtId = "MD501"))
        val warning = Screens.open(AuditViolationWarningActivity::class.java, Screens.started(create, AuditViolationWarningActivity::class.java))
        val before = TestBackend.stub.store.path("prescriptions").size()
        Screens.tap(warning.binding.tvContinue)
        Screens.started(warning, RecipeSuccessActivity::class.java)
        // Continuing posts the judge result as feedback, then submits one prescription and opens
        // the success screen.
        assertEquals("JR9", TestBackend.stub.store.path("rwFeedbacks").last().path("jrId").asText())
        assertEquals(before + 1, TestBackend.stub.store.path("prescriptions").size())
        // the order is this visit's: its record saved with it, the diagnosis and fee type on it
        val order = TestBackend.stub.store.path("medicineOrders").last()
        // mdtrtId comes from the audit request, the diagnosis from fill() and the fee type from
        // the 自费 choice in open().
        assertEquals(listOf("MD501", "上呼吸道感染", "ziFee"), listOf("mdtrtId", "clinicalDiagnosis", "feeTypeCode").map { order.path(it).asText() })
        assertEquals("咳嗽三天", Screens.stored("emrs", "moid", order.path("id").asText()).path("principalAction").asText())
    }

    @Test
    fun completeWaitsForAPrescription() {
        val create = open()
        // Complete stays disabled until the store holds a prescription, and the renewal event is
        // what enables it.
        assertFalse(create.binding.tvComplete.isEnabled)
        addProject(project("patent", patent(201, "连花清瘟胶囊", "2")))
        TestBackend.awaitMain { create.binding.tvComplete.isEnabled }
    }

    @Test
    fun serviceCardsShowEachServicesCount() {
        val create = open()
        addProject(RecipeProjectBean(RecipeTypeBean("treatment", "服务项目"), productDrugList = listOf(ServiceProductBean(count = 2).apply { productName = "针灸" })))
        // Each service card shows its count as ×n.
        Screens.awaitText(create, "×2")
    }
}
