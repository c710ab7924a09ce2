package g.q.a.j.u.recipezhong

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.ApiClient
import app.base.BaseViewModel
import app.recipe.store.RecipeDataStore as RecipeStore
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.bean.recipe.zy.ZYStockValidResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * ViewModel for Chinese-medicine recipes: cost estimation, usage dictionary,
 * processing-method and product search, and stock validation.
 *
 * Request parameters are built from the state held by [RecipeSession]; the
 * "grain" dosage form selects the grain endpoints, every other form the herbal ones.
 */
class RecipeZhongViewModel : BaseViewModel() {

    /* --------------------------------------------------------------------
     * Data‑operation helpers
     * ------------------------------------------------------------------ */

    /**
     * Build the *cost‑estimate* request based on the current session state.
     *
     * @param projectBean recipe project the estimate is made for
     */
    fun costEstimate(projectBean: RecipeProjectBean) = RecipeSession.instance.let {
        // Parameters are built before the dosage form is checked, so both endpoints receive the
        // same body.
        val params = it.buildCostParams(projectBean)
        // A null recipe type or any code other than "grain" selects the herbal endpoint.
        when (it.recipeType()?.type) {
            "grain" -> requestLiveData { ApiClient.service().estimateGrainCost(params) }
            else -> requestLiveData { ApiClient.service().estimateHerbalCost(params) }
        }
    }

    fun getUsageDict() = RecipeSession.instance.recipeType().let {
        when (it?.type) {
            "grain" -> requestLiveData { ApiClient.service().getGrainUsageDict() }
            else -> requestLiveData { ApiClient.service().getHerbalUsageDict() }
        }
    }

    /** Fetch processing‑method list based on current session state. */
    fun searchProcess() = HashMap<String, Any?>().let { params ->
        params["feeTypeCode"] = RecipeStore.operations.getFeeType()?.feeTypeCode
        RecipeSession.instance.let {
            // A missing recipe type or pharmacy is sent as a null value rather than omitted from
            // the map.
            params["dosageForm"] = it.recipeType()?.type
            params["pharmacyId"] = it.pharmacy()?.pharmacyId
        }
        requestLiveData { ApiClient.service().searchProcessMethods(params) }
    }

    /** Product search by keyword; the endpoint depends on the session dosage form. */
    fun searchProduct(keyword: String) = HashMap<String, Any?>().let { params ->
        params["feeTypeCode"] = RecipeStore.operations.getFeeType()?.feeTypeCode
        params["keyword"] = keyword
        params["pharmacyId"] = RecipeSession.instance.pharmacy()?.pharmacyId
        when (RecipeSession.instance.recipeType()?.type) {
            "grain" -> requestLiveData { ApiClient.service().searchGrainProducts(params) }
            else -> requestLiveData { ApiClient.service().searchHerbalProducts(params) }
        }
    }

    /**
     * Return a LiveData stream containing [ZYStockValidResp] for the project bean.
     * Matching drugs of the project bean are updated in place with the
     * validated reason, name, price and available amount.
     *
     * @param projectBean recipe project whose drugs are validated
     */
    fun singleValid(projectBean: RecipeProjectBean?): LiveData<ZYStockValidResp?> =
        liveData(Dispatchers.IO) {
            runBlocking {
                // Parameters are built once, before the request, from the session state at call
                // time.
                val params = RecipeSession.instance.buildCostParams(projectBean)
                val result = async {
                    // The dosage form is read inside the request block, so it reflects the session
                    // when the request runs, not when singleValid was called.
                    ApiClient.request(this@RecipeZhongViewModel, {
                        when (RecipeSession.instance.recipeType()?.type) {
                            "grain" -> ApiClient.service().validGrainStock(params)
                            else -> ApiClient.service().validHerbalStock(params)
                        }
                    })
                }.await()
                // Drugs without a returned list are left untouched; a null result or null data
                // skips all updates and emits null.
                result?.data?.drugList?.let { newList ->
                    val mutableList = mutableListOf<ProductDrugBase?>()
                    // Each returned drug is matched to the project's drug by pharmacopoeiaId; when
                    // several share an id, only the first project entry is updated.
                    newList.forEach { newDrug ->
                        val matchedDrug = projectBean?.productDrugList?.find { drug ->
                            drug.pharmacopoeiaId == newDrug.pharmacopoeiaId
                        }
                        // Returned drugs with no counterpart in the project are not added to the
                        // project; they only add a null entry to mutableList.
                        if (matchedDrug != null) {
                            // Reason and product name are copied before the out-of-stock check, so
                            // the check reads the newly validated reason.
                            matchedDrug.reason = newDrug.reason
                            matchedDrug.productName = newDrug.productName
                            // Out of stock: price and available amount are left unchanged
                            if (matchedDrug.reason != "缺货") {
                                matchedDrug.salesPrice = newDrug.salesPrice
                                matchedDrug.availableNum = newDrug.availableNum
                            }
                        }
                        mutableList.add(matchedDrug)
                    }
                }
                // The response is emitted after the project's drugs are updated, so observers see
                // the project already patched.
                emit(result?.data)
            }
        }
}
