package g.q.a.j.u.recipezhong

import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.ProcessMethodBean
import com.bridavo.doctor.bean.recipe.ProgrammeInvokerInfo
import com.bridavo.doctor.bean.recipe.UsageBean
import com.bridavo.doctor.bean.recipe.base.ProductExtraInfo
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem

/**
 * The herbal or grain prescription being edited (herbs, doses, number of doses, usage, processing
 * method, pharmacy). setCurrentProject copies a project in; commit writes the edit back to the
 * recipe store, so leaving without committing changes nothing.
 */
object RecipeSession {
    val instance: RecipeSession get() = this

    var currentProject: RecipeProjectBean? = null
        private set
    private var pharmacyBean: PharmacyBean? = null
    var drugs: List<ProductZYDrugItem> = ArrayList()
    var number: Int? = 1
    var usage: UsageBean? = null
    var processMethod: ProcessMethodBean? = null

    @set:JvmName("putInvokerInfo")
    var invokerInfo: ProgrammeInvokerInfo? = null

    fun setInvokerInfo(info: ProgrammeInvokerInfo?) {
        invokerInfo = info
    }

    fun getPharmacy(): PharmacyBean? = pharmacyBean

    fun pharmacy(): PharmacyBean? = pharmacyBean

    fun setPharmacy(pharmacy: PharmacyBean?) {
        pharmacyBean = pharmacy
    }

    fun recipeType() = currentProject?.recipeType

    fun setCurrentProject(projectBean: RecipeProjectBean) {
        currentProject = projectBean
        pharmacyBean = projectBean.pharmacy?.copy()
            ?: RecipeDataStore.operations.getPharmacyByType(projectBean.recipeType)
        drugs = projectBean.productDrugList.orEmpty().filterIsInstance<ProductZYDrugItem>().map { it.deepCopy(it) }
        val extra = projectBean.productExtraInfo
        number = extra?.number ?: 1
        usage = extra?.usageBean
        processMethod = extra?.selectProcessMethod
        invokerInfo = extra?.programmeInvokerInfo
    }

    /** A project of the current type holding the session's state (the current project's id kept). */
    fun createProject(): RecipeProjectBean =
        (currentProject?.copy() ?: RecipeProjectBean(null)).also {
            it.pharmacy = pharmacyBean
            it.productDrugList = drugs
            it.costEstimateBean = null
            it.productExtraInfo = ProductExtraInfo(number, usage, invokerInfo, processMethod)
        }

    /** Stores the edited project in the recipe store (replacing the one it was loaded from). */
    fun commit(): RecipeProjectBean = createProject().also { RecipeDataStore.operations.addOrReplaceProject(it) }

    /** The body of the herbal/grain cost estimate and stock check for a project. */
    fun buildCostParams(projectBean: RecipeProjectBean?): HashMap<String, Any?> = hashMapOf(
        "feeTypeCode" to RecipeDataStore.operations.getFeeType()?.feeTypeCode,
        "pharmacyId" to (projectBean?.pharmacy ?: pharmacyBean)?.pharmacyId,
        "number" to (projectBean?.productExtraInfo?.number ?: number),
        "processId" to projectBean?.productExtraInfo?.selectProcessMethod?.processId,
        "drugs" to projectBean?.productDrugList?.map {
            hashMapOf("pharmacopoeiaId" to it.pharmacopoeiaId, "productName" to it.productName, "quantity" to it.quantity)
        },
    )
}
