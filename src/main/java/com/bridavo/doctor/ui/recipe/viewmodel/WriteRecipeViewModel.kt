/*
 * Loads herbal-medicine usage options and medicine search results through doctor API requests, and
 * publishes each result to a lazily created live data holder that views observe. Each request
 * passes this view model to ApiClient.request, and its result callback hands the response's data
 * to that holder's update.
 */
package com.bridavo.doctor.ui.recipe.viewmodel

import app.recipe.viewmodel.RecipeInvokeViewModel
import com.bridavo.doctor.bean.recipe.DrugUserZYBean
import com.bridavo.doctor.bean.recipe.DrugZYBean
import app.data.PageData
import app.base.ApiClient
import app.base.AssistantNoticeLiveData

open class WriteRecipeViewModel : RecipeInvokeViewModel() {

    /*******************************中药开药********************************/
    val usageLiveData by lazy { AssistantNoticeLiveData<DrugUserZYBean>() }

    val drugSearchLiveData by lazy { AssistantNoticeLiveData<PageData<DrugZYBean>>() }

    /**
     * 中药 用法
     */
    fun getUsageForZY(dosageForm: String) {
        ApiClient.request(this, {
            ApiClient.getDoctorApi().getUsageForZY(dosageForm)
        }, {
            // When the response is null, the safe call passes null on to update.
            usageLiveData.update(it?.data)
        })
    }

    /**
     * type may be null and is passed unchanged to the search request along with the keyword.
     */
    fun searchMedicineForZY(type: String?, keyword: String) {
        ApiClient.request(this, {
            ApiClient.getDoctorApi().searchMedicineForZY(type, keyword)
        }, {
            drugSearchLiveData.update(it?.data)
        })
    }
    /*******************************中药开药********************************/

}
