/*
 * Fetches the recipe types from the API service in one suspend call and returns the response.
 */
package app.recipe.viewmodel2

import app.base.ApiClient
import com.bridavo.doctor.base.BaseResponse
import unnamed.RecipeTypeBean

class AddTypeFetch {
    suspend operator fun invoke(): BaseResponse<List<RecipeTypeBean>> {
        return ApiClient.service().getRecipeTypes()
    }
}
