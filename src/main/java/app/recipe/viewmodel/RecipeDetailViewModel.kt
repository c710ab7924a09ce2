package app.recipe.viewmodel

import g.q.a.f.doctorApi
import g.q.a.f.liveRequest

/**
 * 处方详情Model
 */
class RecipeDetailViewModel : RecipeInvokeViewModel() {


    fun getPrescription(id: String?) = liveRequest({
        // The id is wrapped in a params map even when null, not passed directly.
        val params = buildParams("id" to id)
        doctorApi().getPrescription(params)
    })

}
