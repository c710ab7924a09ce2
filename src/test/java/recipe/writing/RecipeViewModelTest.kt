/*
 * Checks RecipeViewModel's calls against the test backend without any screen: cost estimates,
 * prescription types, submission, the medicare pre-audit and its feedback, fee types, stock checks
 * and revoking orders. Projects enter RecipeDataStore through add(), which first gives each one
 * pharmacy 11. Calls such as prescriptionSubmit and collectValid take no projects, so they work on
 * whatever the store holds. Flows are gathered with collect until a stop condition holds and
 * single results with await, and refusals are checked through the toast they leave.
 */
package recipe.writing

import app.api.PresTypeResult
import app.recipe.store.RecipeDataStore
import app.recipe.viewmodel2.RecipeViewModel
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean
import com.bridavo.doctor.bean.recipe.PreAnalysisResp
import com.bridavo.doctor.bean.recipe.PresTypeBean
import com.bridavo.doctor.bean.recipe.PresTypeListBean
import com.bridavo.doctor.bean.recipe.RecipeFeeTypeInfoBean
import com.bridavo.doctor.bean.recipe.base.CollectStockValidResp
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.bean.recipe.base.PrescriptionSubmitResp
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens.freshPrescription
import testing.Screens.await
import testing.Screens.collect
import testing.Screens.toast
import testing.Screens.project
import testing.Screens.herb
import testing.Screens.patent
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class RecipeViewModelTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own view model.
     */
    private val vm = RecipeViewModel()

    @Before
    fun setUp() = freshPrescription()

    /**
     * Sets pharmacy 11 and stores the project, returning the same instance so that prices written
     * later by the view model can be read from it.
     */
    private fun add(p: RecipeProjectBean) = p.also { it.pharmacy = PharmacyBean(11); RecipeDataStore.addOrReplaceProject(it) }

    @Test
    fun writesEstimatesAndSubmitsAPrescription() {
        val herbal = add(project("herbal", herb(101, "甘草", "10"), number = 2))
        val patentProject = add(project("patent", patent(201, "连花清瘟胶囊", "2")))
        // costEstimate emits each project as its estimate is written, then a PresTypeResult
        // marking the end, which is where collection stops.
        val values = vm.costEstimate(RecipeDataStore.getRecipeProjects()).collect { it.lastOrNull() is PresTypeResult }
        assertEquals(listOf(herbal, patentProject, PresTypeResult("RespResultFinish")), values)
        assertEquals("4.00" to "29.60", herbal.costEstimateBean?.prescriptionPrice to patentProject.costEstimateBean?.prescriptionPrice)
        // The store's total is the sum of the project estimates: 4.00 + 29.60 = 33.60.
        assertEquals("33.60", RecipeDataStore.getTotalPrice().toPlainString())

        // With its second argument true, setPresType gives the herbal project 普通处方.
        vm.setPresType(RecipeDataStore.getRecipeProjects(), true).await()
        assertEquals("普通处方", herbal.presTypeBean?.name)

        val resp = vm.prescriptionSubmit().await() as PrescriptionSubmitResp
        // the order holds both parts, priced from the products; the record is linked to it
        val order = TestBackend.stub.find("medicineOrders", "id", resp.id)!!
        // One order holds both prescriptions: its parentNo is the submission number and its
        // totalPrice matches the 33.60 estimated earlier.
        assertEquals(resp.no to "33.60", order.path("parentNo").asText() to order.path("totalPrice").asText())
        assertEquals(2, TestBackend.stub.store.path("prescriptions").count { it.path("moid").asText() == resp.id })
        assertEquals(resp.id, TestBackend.stub.find("emrs", "moid", resp.id)?.path("moid")?.asText())
    }

    @Test
    fun anEmptyPrescriptionIsRefusedWithTheServersMessage() {
        // With nothing in the store, submission resolves to null and shows the server's message.
        assertNull(vm.prescriptionSubmit().await())
        assertEquals("请添加处方内容", toast())
    }

    @Test
    fun preAuditShowsViolationsElseSubmits() {
        // the pre-analysed prescription goes with this visit's record
        RecipeDataStore.operations.saveOpenRecipeInfo(OpenRecipeInfo(patientId = "501"))
        // The 人参 herb draws a violation from the pre-analysis, so nothing is submitted until
        // chsFeedback sends a reason.
        add(project("herbal", herb(103, "人参", "3")))
        val violation = vm.chsPreAnalysis(PreAnalysisRequestBean()).await() as PreAnalysisResp
        assertEquals("限定支付范围", violation.ruleName)
        val submitted = vm.chsFeedback(hashMapOf("reason" to "患者自愿"), PreAnalysisRequestBean(mdtrtId = violation.mdtrtId)).await()
        // The order made after the feedback carries the visit id that the violation returned.
        assertEquals(violation.mdtrtId, TestBackend.stub.find("medicineOrders", "id", submitted!!.id)!!.path("mdtrtId").asText())

        RecipeDataStore.operations.clearAll2()
        // After clearAll2 the visit is saved again, so the second run starts from the same visit
        // with only the new project.
        RecipeDataStore.operations.saveOpenRecipeInfo(OpenRecipeInfo(patientId = "501"))
        add(project("herbal", herb(101, "甘草", "3")))
        // With no violation, chsPreAnalysis submits at once and returns the submission response
        // instead.
        assertTrue(vm.chsPreAnalysis(PreAnalysisRequestBean()).await() is PrescriptionSubmitResp)
    }

    @Test
    fun feeTypesComeWithTheConsultationsLastChoices() {
        RecipeDataStore.operations.saveOpenRecipeInfo(OpenRecipeInfo("问诊", "A100", "7"))
        val info = vm.feeTypeList("appPres").await() as RecipeFeeTypeInfoBean
        assertEquals(3, info.feeTypeBase?.size)
        // The fee type chosen is the one the consultation last used, even though three are
        // offered.
        assertEquals("yiBaoMenZhenZhiFu", info.feeTypeBean?.feeTypeCode)
        // the fee type's default department replaces the one the consultation used
        assertEquals("中医内科", info.deptByMedicareBean?.medicareDeptName)
        assertEquals("感冒", info.diagnosisList?.single()?.name)
        // loadRecipeTypes returns the five prescription types.
        assertEquals(5, (vm.loadRecipeTypes().await() as List<*>).size)
    }

    @Test
    fun stockCheckMarksWhatIsOutOfStock() {
        val herbal = add(project("herbal", herb(101, "甘草", "10"), herb(102, "黄芪", "9")))
        val resp = vm.collectValid().await() as CollectStockValidResp
        assertEquals("黄芪缺货", resp.reason)
        // Per-item reasons are written onto the stored project: empty for an item in stock, 缺货 for
        // an item out of stock. The response names the missing herb.
        assertEquals(listOf("", "缺货"), herbal.productDrugList!!.map { it.reason })
    }

    @Test
    fun drugsOfTwoPharmaciesAreOfferedForSplittingAndUninsuredOnesFlaggedUnderMedicare() {
        val herbal = add(project("herbal", herb(101, "甘草", "10"), herb(104, "甘草片", "10")))
        val split = vm.collectValid().await() as CollectStockValidResp
        // Two herbs held by different pharmacies make the response splittable and also mark the
        // project as splittable, listing both herbs for the split.
        assertEquals(true to true, split.canSplit to herbal.canSplit)
        assertEquals(listOf(101, 104), split.validSubitems!!.single().drugListForSplit!!.map { it.pharmacopoeiaId })

        // Restarting on a medicare fee type makes the check refuse a herb outside medicare
        // coverage.
        freshPrescription("yiBaoMenZhenZhiFu")
        add(project("herbal", herb(103, "人参", "3")))
        assertEquals("人参非医保范围", (vm.collectValid().await() as CollectStockValidResp).reason)
    }

    @Test
    fun prescriptionTypesFollowThePrescriptionMark() {
        RecipeDataStore.setPresTypeList(PresTypeListBean(listOf(PresTypeBean(1, name = "普通"), PresTypeBean(2, name = "慢病"))))
        val herbal = project("herbal")
        val treatment = project("treatment")
        val chosen = project("patent").also { it.presTypeBean = PresTypeBean(9, name = "已选") }
        RecipeDataStore.setPresMark("mb")
        // Under mark mb the herbal project gets 慢病, the treatment project gets no type, and a type
        // already chosen is kept when the second argument is false.
        vm.assignPresType(listOf(herbal, treatment, chosen), false)
        assertEquals(listOf("慢病", null, "已选"), listOf(herbal, treatment, chosen).map { it.presTypeBean?.name })
        RecipeDataStore.setPresMark("mz")
        // With the second argument true, a chosen type is replaced by the one for the current
        // mark, so mz gives 普通.
        vm.assignPresType(listOf(chosen), true)
        assertEquals("普通", chosen.presTypeBean?.name)
    }

    @Test
    fun revokingCancelsBeforePaymentAndClosesAfter() {
        val orders = TestBackend.stub.store.withArray("medicineOrders")
        orders.addObject().put("id", "R1").put("status", "waitPay")
        orders.addObject().put("id", "R2").put("status", "payed")
        // The unpaid order revoked with true ends closed, while the paid order revoked with false
        // ends waitRefund.
        vm.revokeOrder("R1", true).await()
        vm.revokeOrder("R2", false).await()
        assertEquals("closed" to "waitRefund", TestBackend.stub.find("medicineOrders", "id", "R1")!!.path("status").asText() to
            TestBackend.stub.find("medicineOrders", "id", "R2")!!.path("status").asText())
        // Revoking the paid order with true is refused: it resolves to null and shows a toast.
        assertNull(vm.revokeOrder("R2", true).await())
        assertEquals("订单已支付，不能取消", toast())
    }
}
