/*
 * A process-wide editor for one material prescription. setCurrentProject loads copies of a
 * project's pharmacy and materials, and the screens change them through the accessors. validParams
 * then assembles a new project from that state, and commit hands it to RecipeDataStore. The state
 * stays until the next setCurrentProject, which does not reset selectedDrug.
 */
package app.recipe.material

import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import unnamed.RecipeTypeBean

/**
 * The material prescription being edited: its pharmacy and materials, copied from a project by
 * setCurrentProject and written back to the recipe store by commit (like RecipeDraft for patents).
 */
object RecipeMaterial {
    val instance: RecipeMaterial get() = this

    private val type = RecipeTypeBean("material", "医用材料")
    private var project: RecipeProjectBean? = null
    private var pharmacyBean: PharmacyBean? = null
    private val drugs = ArrayList<DrugXiDetailBean>()
    var selectedDrug: DrugXiDetailBean? = null
        private set

    /**
     * The project's own type wins; the fixed material type covers both no project and a project
     * without a type.
     */
    fun recipeType(): RecipeTypeBean = project?.recipeType ?: type

    fun currentProject(): RecipeProjectBean? = project

    /**
     * Returns the live list, not a copy, so callers' edits become part of what validParams copies.
     */
    fun drugList(): MutableList<DrugXiDetailBean> = drugs

    fun getPharmacy(): PharmacyBean? = pharmacyBean

    fun pharmacy(): PharmacyBean? = pharmacyBean

    fun setPharmacy(pharmacy: PharmacyBean?) {
        pharmacyBean = pharmacy
    }

    fun setSelectedDrug(drug: DrugXiDetailBean?) {
        selectedDrug = drug
    }

    fun setCurrentProject(projectBean: RecipeProjectBean) {
        project = projectBean
        // A copy, so edits stay off the project until commit; when the project has no pharmacy,
        // the store's pharmacy for the type is used.
        pharmacyBean = projectBean.pharmacy?.copy() ?: RecipeDataStore.operations.getPharmacyByType(recipeType())
        drugs.clear()
        // Entries of other types are dropped, and each drug is deep-copied from itself.
        projectBean.productDrugList.orEmpty().filterIsInstance<DrugXiDetailBean>().mapTo(drugs) { it.deepCopy(it) }
    }

    /** A project holding the edited pharmacy and materials, to validate before committing. */
    fun validParams(): RecipeProjectBean = (project?.copy() ?: RecipeProjectBean(type)).also {
        it.pharmacy = pharmacyBean
        it.productDrugList = drugs.map { d -> d.deepCopy(d) }
        // Cleared, so an estimate made for the earlier materials is not carried into the committed
        // project.
        it.costEstimateBean = null
    }

    fun commit() = RecipeDataStore.operations.addOrReplaceProject(validParams())

    /** The stock check / cost estimate body: fee type, pharmacy and each material's quantity. */
    fun buildRequestParams(bean: RecipeProjectBean?): HashMap<String, Any?> = hashMapOf(
        "feeTypeCode" to RecipeDataStore.operations.getFeeType()?.feeTypeCode,
        "pharmacyId" to bean?.pharmacy?.pharmacyId,
        "drugs" to bean?.productDrugList?.map {
            hashMapOf("pharmacopoeiaId" to it.pharmacopoeiaId, "productName" to it.productName, "quantity" to it.quantity)
        },
    )
}
