/*
 * Requests a page of to-ask medicine order items, sending the given query map to the service and
 * returning its response as is.
 */
package app.recipe.viewmodel2

import app.base.ApiClient
import app.data.PageData
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.recipe.base.MorderListItemBean
import java.util.HashMap

class MorderToAskListFetch(private val map: HashMap<String, Any?>) {
    suspend operator fun invoke(): BaseResponse<PageData<MorderListItemBean>?> {
        return ApiClient.service().getToAskMedicineOrderList(map)
    }
}
