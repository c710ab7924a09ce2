/*
 * Loads one prescription by id, sent as a single "id" parameter through buildParams and
 * liveRequest.
 */
package app.recipe.viewmodel

import app.base.doctorApi
import app.base.liveRequest

/**
 * 处方详情Model
 */
class RecipeDetailViewModel : RecipeInvokeViewModel() {


    fun getPrescription(id: String?) = liveRequest({
        val params = buildParams("id" to id)
        doctorApi().getPrescription(params)
    })

}
