/*
 * Builds LiveData results for material-recipe screens. Three calls wrap a doctor API request in
 * launchRequest. Stock validation runs its own request on the IO dispatcher, copies the per-drug
 * results onto the caller's RecipeProjectBean and then emits the response data.
 */
package app.recipe.material

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.ApiClient
import app.base.BaseViewModel
import app.recipe.store.RecipeDataStore as RecipeStore
import com.bridavo.doctor.bean.recipe.base.StockValidResp
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class MaterialViewModel : BaseViewModel() {

    fun getInstructionsForCY(batchNumber: String): LiveData<Any?> {
        return launchRequest {
            val map = buildParams("batchNumber" to batchNumber)
            ApiClient.getDoctorApi().getInstructionsForCY(map)
        }
    }

    fun getUsageDict(): LiveData<Any?> {
        return launchRequest {
            ApiClient.getDoctorApi().getUsageDict()
        }
    }

    fun searchProduct(keyword: String): LiveData<Any?> {
        // The fee type and pharmacy are read from the shared store and RecipeMaterial singleton
        // when searchProduct is called, not when the request runs, and either is stored as null if
        // absent.
        val map = HashMap<String, Any?>()
        map["feeTypeCode"] = RecipeStore.getFeeType()?.feeTypeCode
        map["pharmacyId"] = RecipeMaterial.instance.getPharmacy()?.pharmacyId
        map["keyword"] = keyword
        return launchRequest {
            ApiClient.getDoctorApi().searchMaterialProducts(map)
        }
    }

    /**
     * Updates projectBean in place before emitting, so observers get both the response and an
     * already-updated bean.
     */
    fun singleValid(projectBean: RecipeProjectBean): LiveData<StockValidResp?> {
        return liveData(Dispatchers.IO) {
            runBlocking {
                val response = async {
                    ApiClient.request(this@MaterialViewModel) {
                        ApiClient.getDoctorApi().singleValid(RecipeMaterial.instance.buildRequestParams(projectBean))
                    }
                }.await()
                response?.data?.let {
                    // Each returned drug is matched to the first product entry with the same
                    // pharmacopoeiaId. Unmatched drugs, or a null drugList or productDrugList, are
                    // skipped.
                    it.drugList?.map { drug ->
                        projectBean.productDrugList?.firstOrNull { p -> p.pharmacopoeiaId == drug.pharmacopoeiaId }?.also { p ->
                            p.reason = drug.reason
                            p.productName = drug.productName
                            // price and stock are only taken over when the item is not out of stock
                            if (p.reason != "\u7f3a\u8d27") {
                                p.salesPrice = drug.salesPrice
                                p.availableNum = drug.availableNum
                            }
                        }
                    }
                }

                // Emits null when there is no response or no data, and the bean is then left
                // unchanged.
                emit(response?.data)
            }
        }
    }

}
