/*
 * Holds one shared in-memory edit session for a patent-medicine recipe project. setCurrentProject
 * loads a project's pharmacy and drugs into the draft, and setPharmacy and setSelectedDrug change
 * it. commitDraft writes the draft back to RecipeDataStore, and createProject builds a new project
 * from it. buildRequestParams reads only the bean it is given plus the store's fee type.
 */
package app.recipe.draft

import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import unnamed.RecipeTypeBean

/**
 * 处方单编辑用的草稿。
 *
 * 管理 current project / selected pharmacy / selected drug / drugs 等"编辑中"的临时状态，
 * 以及对外的对象加工逻辑（深拷贝、组装请求参数等）。
 */
object RecipeDraft {

    /**
     * Set by setCurrentProject and then changed in place by commitDraft; when it is null,
     * commitDraft makes a new project.
     */
    var currentProject: RecipeProjectBean? = null
        private set

    var pharmacy: PharmacyBean? = null
        private set

    var selectedDrug: DrugXiDetailBean? = null
        private set

    /**
     * 固定的处方类型（中西成药），创建 project 时使用。
     */
    val recipeType: RecipeTypeBean = RecipeTypeBean("patent", "中西成药")

    var drugs: MutableList<DrugXiDetailBean> = ArrayList()
        private set

    /**
     * 编辑入口：根据传入的项目建立"编辑中"草稿。
     */
    fun setCurrentProject(projectBean: RecipeProjectBean) {
        currentProject = projectBean
        pharmacy = projectBean.pharmacy?.copy()
        // Entries that are not DrugXiDetailBean are dropped, and a null list gives an empty draft.
        drugs = projectBean.productDrugList
            ?.filterIsInstance<DrugXiDetailBean>()
            ?.map { it.deepCopy(it) }
            ?.toMutableList() ?: ArrayList()
        // A project without a pharmacy takes the store's pharmacy for the fixed recipe type.
        if (pharmacy == null) {
            pharmacy = RecipeDataStore.getPharmacyByType(recipeType)
        }
    }

    /**
     * 将草稿加工成"创建处方项目"所需的请求参数。
     */
    fun buildRequestParams(bean: RecipeProjectBean?): HashMap<String, Any?> {
        val requestParams = HashMap<String, Any?>()
        val feeType = RecipeDataStore.getFeeType()
        requestParams["feeTypeCode"] = feeType?.feeTypeCode
        // With a null bean only feeTypeCode is sent; a null drug list puts null under "drugs".
        if (null != bean) {
            bean.pharmacy?.pharmacyId?.let { requestParams["pharmacyId"] = it.toInt() }
            val drugs: List<Any?>? = bean.productDrugList?.map {
                hashMapOf<String, Any?>(
                    "pharmacopoeiaId" to it.pharmacopoeiaId,
                    "productName" to it.productName,
                    "quantity" to it.quantity
                )
            }
            requestParams["drugs"] = drugs
        }
        return requestParams
    }

    fun setSelectedDrug(drug: DrugXiDetailBean?) {
        selectedDrug = drug
    }

    fun setPharmacy(pharmacyBean: PharmacyBean?) {
        pharmacy = pharmacyBean
    }

    /**
     * 将当前"编辑中"的状态提交给 [RecipeDataStore]。
     */
    fun commitDraft() {
        val project = currentProject ?: RecipeProjectBean(recipeType)
        project.costEstimateBean = null
        project.pharmacy = pharmacy?.copy()
        // Each drug goes through deepCopy again, so the project gets a new list object, separate
        // from the draft's list.
        val drugsCopy = drugs.map { it.deepCopy(it) }.toList()
        project.productDrugList = drugsCopy
        RecipeDataStore.addOrReplaceProject(project)
    }

    /**
     * 用当前草稿的药房和药品创建一个新的 project。
     */
    fun createProject(): RecipeProjectBean {
        val project = RecipeProjectBean(recipeType)
        project.costEstimateBean = null
        // Unlike commitDraft, this gives the project the draft's own pharmacy and list objects, so
        // later draft edits also change the returned project.
        project.pharmacy = pharmacy
        project.productDrugList = drugs
        return project
    }
}
