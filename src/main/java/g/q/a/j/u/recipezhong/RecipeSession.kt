/*
 * A process-wide working copy of one herbal or grain prescription. setCurrentProject loads a
 * project's pharmacy, drugs and extra info into the session's fields, and screens then edit those
 * fields, with usageRows and takeUsageRows handling the dose rows. createProject assembles the
 * fields into a project, and commit stores it. buildCostParams builds a request body from a given
 * project and falls back to the session's own values.
 */
package g.q.a.j.u.recipezhong

import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.DrugUsageBean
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
    /**
     * Returns the object itself, for Java callers written against a singleton accessor.
     */
    val instance: RecipeSession get() = this

    var currentProject: RecipeProjectBean? = null
        private set
    private var pharmacyBean: PharmacyBean? = null
    var drugs: List<ProductZYDrugItem> = ArrayList()
    var number: Int? = 1
    var usage: UsageBean? = null
    var processMethod: ProcessMethodBean? = null

    /**
     * The setter gets a different JVM name; without that, setInvokerInfo below would clash with
     * the property's generated setter.
     */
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
        // A pharmacy stored on the project is copied. Without one, the store's pharmacy for the
        // recipe type is used, and that may be null.
        pharmacyBean = projectBean.pharmacy?.copy()
            ?: RecipeDataStore.operations.getPharmacyByType(projectBean.recipeType)
        // Only ProductZYDrugItem entries pass the filter. Each goes through deepCopy before the
        // session keeps it.
        drugs = projectBean.productDrugList.orEmpty().filterIsInstance<ProductZYDrugItem>().map { it.deepCopy(it) }
        val extra = projectBean.productExtraInfo
        // With no extra info, or no number in it, the dose count starts at 1.
        number = extra?.number ?: 1
        usage = extra?.usageBean
        processMethod = extra?.selectProcessMethod
        invokerInfo = extra?.programmeInvokerInfo
    }

    /** A project of the current type holding the session's state (the current project's id kept). */
    fun createProject(): RecipeProjectBean =
        (currentProject?.copy() ?: RecipeProjectBean(null)).also {
            it.pharmacy = pharmacyBean
            // The project gets the same list and pharmacy object the session holds; no copy is
            // made here.
            it.productDrugList = drugs
            // Drops any cost estimate carried over from the copied project.
            it.costEstimateBean = null
            it.productExtraInfo = ProductExtraInfo(number, usage, invokerInfo, processMethod)
        }

    /** Stores the edited project in the recipe store (replacing the one it was loaded from). */
    fun commit(): RecipeProjectBean = createProject().also { RecipeDataStore.operations.addOrReplaceProject(it) }

    /** The number of doses and the usage as rows to edit (DrugUsedAdapter), with a dictionary's choices. */
    fun usageRows(medicineUsage: List<String>?, medicineFreq: List<String>?, dosage: List<String>?,
                  medicationTime: List<String>?, contraindications: List<String>?) = mutableListOf(
        DrugUsageBean("剂数", null, number?.toString()),
        DrugUsageBean("用法", medicineUsage, usage?.medicineUsage),
        DrugUsageBean("频次", medicineFreq, usage?.medicineFreq),
        DrugUsageBean("每次用量", dosage, usage?.dosage),
        DrugUsageBean("服药时间", medicationTime, usage?.medicationTime),
        DrugUsageBean("禁忌", contraindications, usage?.contraindications),
    )

    /** Takes the edited rows back; false (nothing taken) while the number of doses is not a positive number. */
    fun takeUsageRows(rows: List<DrugUsageBean>): Boolean {
        // Row 0 must hold a positive whole number after trimming. " 3 " gives 3, while "0", "-2"
        // or "abc" return false and leave number and usage unchanged.
        val doses = rows[0].detail.trim().toIntOrNull()?.takeIf { it > 0 } ?: return false
        number = doses
        // The other rows are read by position, so they must arrive in the order usageRows builds
        // them.
        usage = UsageBean(doses, rows[1].detail, rows[2].detail, rows[3].detail, rows[5].detail, rows[4].detail)
        return true
    }

    /** The body of the herbal/grain cost estimate and stock check for a project. */
    fun buildCostParams(projectBean: RecipeProjectBean?): HashMap<String, Any?> = hashMapOf(
        "feeTypeCode" to RecipeDataStore.operations.getFeeType()?.feeTypeCode,
        "pharmacyId" to (projectBean?.pharmacy ?: pharmacyBean)?.pharmacyId,
        "number" to (projectBean?.productExtraInfo?.number ?: number),
        "processId" to projectBean?.productExtraInfo?.selectProcessMethod?.processId,
        "drugs" to projectBean?.productDrugList?.map {
            // Each drug is sent as its pharmacopoeia id, name and quantity; with no project, the
            // drugs entry is null. Pharmacy and number fall back to the session when the project
            // lacks them, but processId never does.
            hashMapOf("pharmacopoeiaId" to it.pharmacopoeiaId, "productName" to it.productName, "quantity" to it.quantity)
        },
    )
}
