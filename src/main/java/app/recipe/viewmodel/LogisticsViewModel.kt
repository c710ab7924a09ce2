/*
 * Requests logistics data for one sub-order, sending its id under the key "id".
 */
package app.recipe.viewmodel

import app.base.BaseViewModel
import app.base.apiService

/**
 *  物流查询viewModel
 */
class LogisticsViewModel : BaseViewModel() {

    /**
     * 物流查询
     */
    fun getLogisticsBySubId(subOrderId: String?) = requestLiveData {
        val hashMap = paramsOf(
            Pair("id", subOrderId)
        )
        apiService().getLogisticsData(hashMap)
    }
}
