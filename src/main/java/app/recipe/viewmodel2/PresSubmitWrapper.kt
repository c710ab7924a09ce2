/*
 * Saves the EMR info from the recipe store by building a map from it inside the block handed to
 * ApiClient.request with the view model.
 */
package app.recipe.viewmodel2

import app.base.ApiClient
import app.recipe.store.RecipeDataStore as RecipeStore
import com.bridavo.doctor.base.BaseResponse

class PresSubmitWrapper(private val viewModel: RecipeViewModel) {
    suspend operator fun invoke(): BaseResponse<String?> {
        return ApiClient.request(viewModel, {
            val map = RecipeStore.operations.buildEmrMap(RecipeStore.operations.getEmrInfo())
            ApiClient.service().saveEmr(map)
        })
    }
}
