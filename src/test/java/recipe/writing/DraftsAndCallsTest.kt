/*
 * Checks the prescription-writing layers beneath the screens. It covers the patent draft and how
 * it is committed into RecipeDataStore, the service draft manager's totals, the chronic mark set
 * by the diagnosis cache, the view models' backend calls and the choices the popups hand back. The
 * drafts, the store and the cache are reached as shared global objects, and every test starts from
 * freshPrescription. Asynchronous results become plain values through await. The test backend's
 * store is seeded or read directly to show what a call sent or changed.
 */
package recipe.writing

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recipe.draft.RecipeDraft
import app.recipe.draft.RecipeXiViewModel
import app.recipe.draft2.RecipeDraftManager
import app.recipe.material.MaterialViewModel
import app.recipe.material.RecipeMaterial
import app.recipe.signature.SignatureViewModel
import app.recipe.store.RecipeDataStore
import app.recipe.store.util.DiagnosisCache
import app.recipe.viewmodel2.RecipePayViewModel
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.bean.recipe.DiseasesOriginalBean
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.ElectronicSignatureBean
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean
import com.bridavo.doctor.bean.recipe.PresTypeBean
import com.bridavo.doctor.bean.recipe.ProductSearchBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import com.bridavo.doctor.bean.treatment.ServiceProductBean
import com.bridavo.doctor.ui.recipe.dialog.PharmacySwitchPopupView
import com.bridavo.doctor.ui.recipe.dialog.PreAuditParameterPopup
import com.bridavo.doctor.ui.recipe.dialog.PrescriptionTypeChoicePopupView
import com.bridavo.doctor.ui.recipe.dialog.RecipeChangeTypePopupView
import com.bridavo.doctor.ui.recipe.treatment.AddTreatmentServerActivity
import com.bridavo.doctor.ui.recipe.viewmodel.WriteRecipeViewModel
import com.example.sodoctor.R
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Screens.freshPrescription
import testing.Screens.await
import testing.Screens.toast
import testing.Screens.row
import testing.Screens.project
import testing.Screens.patent
import testing.TestBackend
import unnamed.RecipeTypeBean

@RunWith(RobolectricTestRunner::class)
class DraftsAndCallsTest {

    @Before
    fun setUp() = freshPrescription()

    @Test
    fun aPatentDraftIsKeptApartUntilCommittedAndTheStoreOutlivesMemory() {
        val original = project("patent", patent(201, "连花清瘟胶囊", "1"))
        // The project is built with no pharmacy, yet the draft has pharmacy 11 once it becomes
        // current, so the draft supplies one of its own rather than copying the project's.
        RecipeDraft.setCurrentProject(original)
        assertEquals(11, RecipeDraft.pharmacy?.pharmacyId)
        // Raising the draft's quantity to 3 leaves the original item at 1, so the draft holds its
        // own drug items and the source project stays unchanged until commitDraft.
        RecipeDraft.drugs.single().quantity = "3"
        assertEquals("1", original.productDrugList!!.single().quantity)
        // commitDraft writes the draft into the store, and the stored copy is the one that carries
        // the edited quantity.
        RecipeDraft.commitDraft()
        assertEquals("3", RecipeDataStore.getRecipeProjects().single().productDrugList!!.single().quantity)

        // memory emptied (the app restarted): the saved fee type comes back from MMKV
        RecipeDataStore.setFeeType(null)
        assertEquals("ziFee", RecipeDataStore.operations.getFeeType()?.feeTypeCode)
        // clearAll2 empties both the saved fee type and the project list, so neither survives
        // afterwards, not even through the persisted copy.
        RecipeDataStore.operations.clearAll2()
        assertNull(RecipeDataStore.operations.getFeeType())
        assertTrue(RecipeDataStore.getRecipeProjects().isEmpty())
    }

    @Test
    fun theServiceDraftTotalsAndStoresItsServices() {
        val a = ServiceProductBean(productId = 1, price = "12.5", count = 2)
        val b = ServiceProductBean(productId = 2, price = "3", count = 1)
        // The total is the sum of price times count, with two decimals: 12.5 × 2 + 3 × 1 = 28.00.
        // A null list gives 0.00 instead of failing.
        assertEquals("28.00", RecipeDraftManager.INSTANCE.calculateTotal(listOf(a, b)))
        assertEquals("0.00", RecipeDraftManager.INSTANCE.calculateTotal(null))
        // 1.005 must come out as 1.01, which needs the price handled as a decimal and rounded half
        // up. As a binary double, 1.005 sits just below itself and would round to 1.00.
        assertEquals("1.01", RecipeDraftManager.INSTANCE.calculateTotal(listOf(ServiceProductBean(productId = 3, price = "1.005", count = 1))))
        // The loaded project mixes service a with a patent item, and only the ServiceProductBean
        // entries reach serviceProducts, so the list of ids is just [1].
        RecipeDraftManager.INSTANCE.loadProject(project("treatment", a, patent(9, "x", "1")))
        assertEquals(listOf(1), RecipeDraftManager.INSTANCE.serviceProducts.map { it.productId })
        RecipeDraftManager.INSTANCE.saveDraft()
        // Only service a stays in the draft, so the saved estimate is 12.5 × 2 = 25.00.
        assertEquals("25.00", RecipeDataStore.getRecipeProjects().single().costEstimateBean?.prescriptionPrice)
        RecipeDraftManager.INSTANCE.clear()
        assertTrue(RecipeDraftManager.INSTANCE.serviceProducts.isEmpty())
    }

    @Test
    fun aFiledChronicDiseaseMarksAChronicPrescription() {
        // A diagnosis whose beiAnManBing is 是 makes the cache's presMark mb. Saving a list with no
        // such diagnosis turns it back to mz.
        DiagnosisCache.setDiagnosisListBean(DiseasesOriginalBean(mutableListOf(ClinicalDiagnosisBean(name = "高血压", beiAnManBing = "是"))))
        assertEquals("mb", DiagnosisCache.getDiagnosisBean()?.presMark)
        DiagnosisCache.saveDiseases(DiseasesOriginalBean(mutableListOf(ClinicalDiagnosisBean(name = "感冒"), ClinicalDiagnosisBean(name = "咳嗽"))))
        assertEquals("mz", DiagnosisCache.getDiagnosisBean()?.presMark)
        // buildClinicalDiagnosis joins the diagnosis names with a full-width comma, in list order.
        assertEquals("感冒，咳嗽", DiagnosisCache.buildClinicalDiagnosis(DiagnosisCache.getDiagnosisListBean()?.diagnosisList))
    }

    @Test
    fun patentAndMaterialSearchesAndStockChecksReadTheBackend() {
        // The search runs against the current draft project, so a patent project is set first.
        RecipeDraft.setCurrentProject(project("patent"))
        val xi = RecipeXiViewModel()
        // searchProduct resolves to a ProductSearchBean with a star-projected element type, so
        // each element is cast to its concrete bean.
        val found = xi.searchProduct("连花").await() as ProductSearchBean<*>
        assertEquals("连花清瘟胶囊", (found.drugs!!.single() as DrugXiDetailBean).productName)
        assertEquals("口服，一次4粒，一日3次。", xi.getInstructionsForCY("Z20040063").await())
        // The stock check runs for pharmacy 11. The project's summary reason is the drug name
        // followed by 缺货, while the drug item itself gets just 缺货, written into the very project
        // that was passed in.
        val out = project("patent", patent(202, "阿莫西林胶囊", "1")).also { it.pharmacy = PharmacyBean(11) }
        assertEquals("阿莫西林胶囊缺货", xi.singleValid(out).await()?.reason)
        assertEquals("缺货", out.productDrugList!!.single().reason)

        RecipeMaterial.setCurrentProject(project("material"))
        val material = MaterialViewModel()
        assertEquals(1, ((material.searchProduct("棉签").await() as ProductSearchBean<*>).drugs)!!.size)
        val ok = project("material", patent(301, "医用棉签", "2")).also { it.pharmacy = PharmacyBean(11) }
        // An item in stock gets an empty reason, and the same call fills the item's salesPrice
        // from the backend.
        assertEquals("", material.singleValid(ok).await()?.reason)
        assertEquals("3.00", ok.productDrugList!!.single().salesPrice)
    }

    @Test
    fun payCallsOfferTheMethodsAndSendTheNotice() {
        // Seeds an unpaid order Y1 with fee type ziFee so the payment calls have an order to act
        // on.
        TestBackend.stub.store.withArray("medicineOrders").addObject().put("id", "Y1").put("status", "waitPay").put("feeTypeCode", "ziFee")
        val pay = RecipePayViewModel()
        // The methods offered depend on the fee type passed in: ziFee gets code, SMS and offline
        // payment, while waiPeiChuFang gets SMS only.
        assertEquals(listOf("Pay_code", "Pay_sms", "Pay_offline"), pay.payMethodList("ziFee", "Y1").await()!!.map { it.payMethodCode })
        assertEquals(listOf("Pay_sms"), pay.payMethodList("waiPeiChuFang", "Y1").await()!!.map { it.payMethodCode })
        pay.sendSms("Y1", "13900000002").await()
        // Every sendSms adds one entry to the order's SMS log, so one send gives a log of size 1.
        assertEquals(1, (pay.smsLog("Y1").await() as List<*>).size)
        pay.offlinePay("Y1").await()
        // offlinePay marks the stored order payed, which is read back from the backend record.
        assertEquals("payed", TestBackend.stub.find("medicineOrders", "id", "Y1")!!.path("status").asText())
    }

    @Test
    fun signatureAndHerbalUsageCallsReadTheBackend() {
        assertEquals("sign/1001.png", (SignatureViewModel().checkSignature().await() as ElectronicSignatureBean).electronicSignature)
        val write = WriteRecipeViewModel()
        // getUsageForZY returns nothing itself and posts its result to usageLiveData, which await
        // then reads. searchMedicineForZY does the same through drugSearchLiveData.
        write.getUsageForZY("herbal")
        assertTrue(write.usageLiveData.await()!!.medicineUsage!!.contains("水煎服"))
        write.searchMedicineForZY("grain", "甘草")
        assertEquals("甘草颗粒", write.drugSearchLiveData.await()!!.list!!.single().commonName)
    }

    @Test
    fun thePrescriptionPopupsHandBackTheChoice() {
        // Each popup needs a running Activity as its host, so a real one is built and taken
        // through setup first.
        val host = Robolectric.buildActivity(AddTreatmentServerActivity::class.java).setup().get()
        // Every popup's callback writes into picked, and each assertion reads it right after the
        // matching click.
        var picked: Any? = null
        // Shows the popup and returns it with its own type, so its views can be looked up once it
        // is showing.
        fun <P : BasePopupView> open(popup: P): P = popup.also { it.show() }
        fun rows(popup: BasePopupView, id: Int) = popup.findViewById<RecyclerView>(id)

        val types = open(PrescriptionTypeChoicePopupView(host, listOf(RecipeTypeBean("herbal", "中药饮片"), RecipeTypeBean("grain", "中药颗粒"))) { picked = it })
        // Row 1 is the second entry in the list passed in, so the callback receives the grain
        // type.
        row(rows(types, R.id.rv_add_type), 1).performClick()
        assertEquals("grain", (picked as RecipeTypeBean).type)

        // Pharmacy 11 is passed as the current choice, and clicking row 1 hands back the other
        // pharmacy.
        val pharmacies = open(PharmacySwitchPopupView(host, mutableListOf(PharmacyBean(11, "中心药房"), PharmacyBean(12, "城东药房")), PharmacyBean(11)) { picked = it })
        row(rows(pharmacies, R.id.rv_list), 1).performClick()
        assertEquals("城东药房", (picked as PharmacyBean).pharmacyName)

        val change = open(RecipeChangeTypePopupView(host, listOf(PresTypeBean(1, name = "普通"), PresTypeBean(2, name = "慢病"))) { picked = it })
        row(rows(change, R.id.rv_recipe_type), 1).performClick()
        assertEquals("慢病", (picked as PresTypeBean).name)

        val audit = open(PreAuditParameterPopup(host) { picked = it })
        audit.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Confirming before any field is chosen shows a toast and does not call back.
        assertEquals("请选择险种类型", toast())
        // Tapping each of the five fields is enough to fill it. After that, confirm hands back a
        // PreAnalysisRequestBean that carries the chosen insurance type.
        listOf(R.id.tv_insu_type, R.id.tv_insuplc_type, R.id.tv_crowd_type, R.id.tv_drord_type, R.id.tv_matn_stas).forEach {
            audit.findViewById<TextView>(it).performClick()
        }
        audit.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals("职工基本医疗保险", (picked as PreAnalysisRequestBean).typeOfInsurance)
    }
}
