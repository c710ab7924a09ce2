package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.base.BaseViewModel
import app.base.doctorApi
import app.base.launchOnlyResult
import app.recipe.draft.RecipeDraft
import app.recipe.material.RecipeMaterial
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.recipe.CostEstimateBean
import com.bridavo.doctor.bean.recipe.base.CollectStockValidResp
import com.bridavo.doctor.bean.recipe.base.StockValidResp
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Recipe view model for cost estimation and stock validation.
class RecipeViewModel : BaseViewModel() {
    /**
     * Each call returns a cold flow; the request is sent once per collection and emits a single
     * value, null when launchOnlyResult gives no result.
     */
    fun costEstimateHerbal(
        map: HashMap<String, Any>
    ):
        Flow<BaseResponse<CostEstimateBean>?> = flow {
        emit(CostEstimateAsync(this@RecipeViewModel, map).run())
    }

    fun costEstimateGrain(
        map: HashMap<String, Any>
    ):
        Flow<BaseResponse<CostEstimateBean>?> = flow {
        emit(CostEstimateAltAsync(this@RecipeViewModel, map).run())
    }

    fun costEstimatePatent(
        bean: RecipeProjectBean
    ):
        Flow<BaseResponse<CostEstimateBean>?> = flow {
        emit(CostEstimateProjectAsync(this@RecipeViewModel, bean).run())
    }

    fun costEstimateMaterial(
        bean: RecipeProjectBean
    ):
        Flow<BaseResponse<CostEstimateBean>?> = flow {
        emit(CostEstimateProjectAltAsync(this@RecipeViewModel, bean).run())
    }

    fun collectValid():
        LiveData<CollectStockValidResp?> = liveData {
        // coroutineScope gives the emitter a child scope, and collectValid does not return until
        // the async request has finished.
        coroutineScope {
            CollectValidEmitter(this@liveData, this@RecipeViewModel, this).run()
        }
    }

    /**
     * Overwrites stockValid on the already selected items in place, so the store shows the result
     * without being reloaded. Entries with no selected match are skipped.
     */
    private fun applyStockValid(validList: List<StockValidResp>) {
            validList.forEach { item ->
                val match = RecipeDataStore.getSelectedProductItems().find {
                    // Items without a main product are matched on the response itemId, and
                    // sub-products on subproductId. Both are compared against config1000dayId.
                    if (it.mainProductId.isNullOrEmpty()) it.config1000dayId == item.itemId
                    else it.config1000dayId == item.subproductId
                }
                // Any itemType other than "mainproduct" or "herbal" is treated as a material, so
                // an unknown or null type falls to MATERIAL_SUPPLEMENT_TYPE.
                val typeKey = when (item.itemType) {
                    "mainproduct" -> RecipeDataStore.PATENT_SUPPLEMENT_TYPE
                    "herbal" -> RecipeDataStore.HERBAL_SUPPLEMENT_TYPE
                    else -> RecipeDataStore.MATERIAL_SUPPLEMENT_TYPE
                }
                // The flag is written only when isMatchingRecipeType is false for the mapped type
                // key. Matching items keep their current stockValid.
                if (match != null && !RecipeDataStore.isMatchingRecipeType(match, typeKey)) {
                    // A missing valid flag counts as in stock, so a null never marks an item
                    // invalid.
                    match.stockValid = item.valid ?: true
                }
            }
        }

    // Requests collect-stock validation, applies the valid sub-items and emits the
    // response data, or null when there is no data.
    class CollectValidEmitter(
        private val collector: LiveDataScope<CollectStockValidResp?>,
        private val viewModel: RecipeViewModel,
        private val scope: CoroutineScope
    ) {
        suspend fun run() {
            val async = scope.async { CollectValidAsync(viewModel).run() }
            // A null response and a response with null data both emit null, so observers always
            // get exactly one value per request.
            async.await()?.data?.let { resp ->
                resp.validSubitems?.let { viewModel.applyStockValid(it) }
                // The sub-items are applied before emitting, so observers reading the store after
                // the emit see the updated stock flags.
                collector.emit(resp)
            } ?: collector.emit(null)
        }

        class CollectValidAsync(private val viewModel: RecipeViewModel) {
            suspend fun run(): BaseResponse<CollectStockValidResp>? =
                viewModel.launchOnlyResult {
                    CollectValidRequest().run()
                }

            class CollectValidRequest {
                suspend fun run(): BaseResponse<CollectStockValidResp> {
                    val api = doctorApi()
                    // The request body is read from RecipeDataStore when run is called, so it
                    // reflects the selection at that moment, not when collectValid was called.
                    val json = RecipeDataStore.buildSimpleRecipeMap()
                    return api.validateCollectStock(json)
                }
            }
        }
    }

    // Requests the herbal cost estimate for the given parameters.
    class CostEstimateAsync(
        private val viewModel: RecipeViewModel,
        private val map: HashMap<String, Any>
    ) {
        suspend fun run(): BaseResponse<CostEstimateBean>? =
            viewModel.launchOnlyResult {
                CostEstimateRequest(map).run()
            }

        class CostEstimateRequest(private val map: HashMap<String, Any>) {
            suspend fun run(): BaseResponse<CostEstimateBean> =
                doctorApi().estimateHerbalCost(map)
        }
    }

    // Requests the grain cost estimate for the given parameters.
    class CostEstimateAltAsync(
        private val viewModel: RecipeViewModel,
        private val map: HashMap<String, Any>
    ) {
        suspend fun run(): BaseResponse<CostEstimateBean>? =
            viewModel.launchOnlyResult {
                CostEstimateAltRequest(map).run()
            }

        class CostEstimateAltRequest(private val map: HashMap<String, Any>) {
            suspend fun run(): BaseResponse<CostEstimateBean> =
                doctorApi().estimateGrainCost(map)
        }
    }

    // Requests the patent cost estimate with the parameters built by RecipeDraft.
    class CostEstimateProjectAsync(
        private val viewModel: RecipeViewModel,
        private val bean: RecipeProjectBean
    ) {
        suspend fun run(): BaseResponse<CostEstimateBean>? =
            viewModel.launchOnlyResult {
                CostEstimateProjectRequest(bean).run()
            }

        class CostEstimateProjectRequest(private val bean: RecipeProjectBean) {
            suspend fun run(): BaseResponse<CostEstimateBean> {
                val api = doctorApi()
                // The payload is built from the bean by RecipeDraft inside the request, so it is
                // rebuilt on every collection.
                val payload = RecipeDraft.buildRequestParams(bean)
                return api.estimatePatentCost(payload)
            }
        }
    }

    // Requests the material cost estimate with the parameters built by RecipeMaterial.
    class CostEstimateProjectAltAsync(
        private val viewModel: RecipeViewModel,
        private val bean: RecipeProjectBean
    ) {
        suspend fun run(): BaseResponse<CostEstimateBean>? =
            viewModel.launchOnlyResult {
                CostEstimateProjectAltRequest(bean).run()
            }

        class CostEstimateProjectAltRequest(private val bean: RecipeProjectBean) {
            suspend fun run(): BaseResponse<CostEstimateBean> {
                val api = doctorApi()
                // Same as the patent path, but RecipeMaterial builds the payload and it goes to
                // the material endpoint.
                val payload = RecipeMaterial.buildRequestParams(bean)
                return api.estimateMaterialCost(payload)
            }
        }
    }
}
