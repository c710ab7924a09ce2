/*
 * Requests one page of medicine order list items, passing the caller's query map straight to the
 * service and returning its response.
 */
package app.recipe.viewmodel2

import app.base.ApiClient
import app.data.PageData
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.recipe.base.MorderListItemBean
import java.util.HashMap

class MorderListFetch(private val map: HashMap<String, Any?>) {
    suspend operator fun invoke(): BaseResponse<PageData<MorderListItemBean>?> {
        return ApiClient.service().getMedicineOrderList(map)
    }
}
