/*
 * Builds LiveData requests for prescribing: instruction lookup by batch number, a usage
 * dictionary, common-drug and product search, and single-prescription stock validation. Most
 * methods hand a request lambda to launchRequest. The search methods read the fee type from
 * RecipeStore and the pharmacy from RecipeDraft when they are called. singleValid runs its request
 * itself on the IO dispatcher. It then writes the validation result back into the given
 * projectBean before emitting the response data.
 */
package app.recipe.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.bridavo.doctor.bean.recipe.base.StockValidResp
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import app.base.ApiClient
import app.base.BaseViewModel
import app.recipe.store.RecipeDataStore as RecipeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class RecipeXiViewModel : BaseViewModel() {

    /**
     * 开药单-查询说明书
     */
    fun getInstructionsForCY(batchNumber: String?): LiveData<Any> {
        return launchRequest({
            ApiClient.api().getInstructionsForCY(
                buildParams(
                    "batchNumber" to batchNumber
                )
            )
        })
    }

    /**
     * 中成药-搜索用法用量-数据字典
     */
    fun getUsageDict(): LiveData<Any> {
        return launchRequest({
            ApiClient.api().getUsageDictFromPatent()
        })
    }

    fun invokeCommonDrug(
        pharmacopoeiaId: String?,
    ): LiveData<Any> {
        val params = HashMap<String, Any?>()
        // If the fee type or pharmacy is unset, null is stored under that key.
        params["feeTypeCode"] = RecipeStore.getFeeType()?.feeTypeCode
        params["pharmacyId"] = RecipeDraft.pharmacy?.pharmacyId
        params["pharmacopoeiaId"] = pharmacopoeiaId
        return launchRequest({
            ApiClient.api().invokePatentCommonDrug(params)
        })
    }

    fun searchProduct(keyword: String?): LiveData<Any> {
        val params = HashMap<String, Any?>()
        params["feeTypeCode"] = RecipeStore.getFeeType()?.feeTypeCode
        params["pharmacyId"] = RecipeDraft.pharmacy?.pharmacyId
        params["keyword"] = keyword
        return launchRequest({
            ApiClient.api().searchPatentProducts(params)
        })
    }

    /**
     * 单个处方库存校验
     */
    fun singleValid(projectBean: RecipeProjectBean): LiveData<StockValidResp?> {
        // Emits the response's data as is, so observers receive null when the response or its data
        // is null.
        return liveData(Dispatchers.IO) {
            runBlocking {
                val resp = async {
                    ApiClient.request(this@RecipeXiViewModel, {
                        ApiClient.api().validPatentStock(RecipeDraft.buildRequestParams(projectBean))
                    })
                }.await()
                val bean = resp?.data
                // 用校验结果更新本地药品信息
                bean?.drugList?.map { drugBase ->
                    val localDrugBase =
                        projectBean.productDrugList?.find { it.pharmacopoeiaId == drugBase.pharmacopoeiaId }
                    // Each returned drug updates the first local drug with the same
                    // pharmacopoeiaId, in place. Returned drugs with no local match change
                    // nothing.
                    localDrugBase?.reason = drugBase.reason
                    localDrugBase?.productName = drugBase.productName
                    // 缺货时不更新价格数量
                    if (localDrugBase?.reason != "缺货") {
                        // For out-of-stock drugs, the local price and count keep their old values,
                        // while reason and productName are still overwritten.
                        localDrugBase?.salesPrice = drugBase.salesPrice
                        localDrugBase?.availableNum = drugBase.availableNum
                    }
                    localDrugBase
                }
                // Emitted only after every local update, so observers already see the updated
                // projectBean.
                emit(bean)
            }
        }
    }
}
