/*
 * Requests paged prescription history filtered by clinical diagnosis, dosage form and patient. The
 * filters go into a parameter map with a fixed page size, and the request's observable result is
 * returned to the caller.
 */
package app.recipe.viewmodel

import app.base.AssistantNoticeLiveData
import app.base.BaseViewModel
import app.base.apiService
import app.data.PageData
import com.bridavo.doctor.bean.recipe.history.HistoryListItemBean as HistoryRecipeBean

class HistoryRecipeViewModel : BaseViewModel() {
    /**
     * 处方单历史
     */
    val historyRecipeData by lazy {
        AssistantNoticeLiveData<PageData<HistoryRecipeBean>?>()
    }

    /**
     * 历史用药
     */
    val historyListData by lazy {
        AssistantNoticeLiveData<PageData<HistoryRecipeBean>?>()
    }

    /**
     * 处方单历史
     */
    fun loadHistoryList(
        page: Int,
        clinicalDiagnosis: String = "",
        dosageForm: String = "",
        patientId: String = "",
    ) = run {
        // The request parameters are built once, before the request is started
        val map = HashMap<String, Any>()
        map["page"] = page
        // Page size is fixed at 10, so callers can change only the page number.
        map["pageSize"] = 10
        // Omitted filters default to empty strings and are still sent, so every key is always
        // present.
        map["clinicalDiagnosis"] = clinicalDiagnosis
        map["dosageForm"] = dosageForm
        map["patientId"] = patientId
        // As the last expression of run, this result becomes the method's return value.
        requestLiveData {
            apiService().getPasOrderHistoryList(map)
        }
    }
}
