/*
 * Serves the platform's classical programmes and common prescriptions: banner, paged list, detail
 * and collect calls are each wrapped in liveRequest. Top-setting and common-prescription calls
 * instead post their outcomes into two notice live data fields, which callers observe through the
 * getters.
 */
package app.recipe.viewmodel

import com.bridavo.doctor.bean.recipe.RecipeSetTopBean
import com.bridavo.doctor.http.ApiException
import app.base.AssistantNoticeLiveData
import app.base.doctorApi
import app.base.liveRequest
import app.base.requestWithError
import app.base.requestWithSuccess

class PlatformRecipeViewModel : RecipeInvokeViewModel() {

    private val topResult = AssistantNoticeLiveData<RecipeSetTopBean>()

    private val commonResult = AssistantNoticeLiveData<Any>()


    fun getTopResult() = topResult
    fun getCommonResult() = commonResult

    //获取横幅数据
    fun platformBannerInfoApp() = liveRequest({
        doctorApi().getPlatformBannerInfo()
    })


    fun platformRecipeList(
        pageNum: Int,
        dosageCode: String?,
        content: String,
        source: Boolean,
        organizationCode: String?,
        keepFlag: Int
    ) = liveRequest({
        val params = hashMapOf<String, Any?>().apply {
            put("page", pageNum)
            put("pageSize", 10)
            // Dosage and content are sent only when non-blank, but organizationCode is always put,
            // even as null.
            if (dosageCode.isNullOrBlank().not()) put("dosage", dosageCode)
            if (content.isBlank().not()) put("content", content)
            put("source", if (source) 1 else 0)
            put("organizationCode", organizationCode)
            put("isCollect", keepFlag)
        }
        doctorApi().getClassicalProgrammeList(params)
    })

    /**
    [id] 经典方案主键
    [isCollect] 是否收藏，1-是，2-否
     */
    fun classicalCollect(id: String?, isCollect: Boolean) = liveRequest({
        val params = buildParams(
            "id" to id,
            "isCollect" to if (isCollect) 1 else 2,
        )
        doctorApi().collectClassicalProgramme(params)
    }, showLoading = true)

    fun setPlatformTop(id: String, isTop: Boolean) {
        val params = hashMapOf<String, Any>().apply {
            put("id", id)
            put("isTop", if (isTop) 1 else 2)
        }
        requestWithSuccess({ doctorApi().setClassicalProgrammeTop(params) }, { topResult.value = it?.data })
    }

    /**
     * 设为常用处方
     */
    fun setUpCommonPres(prescriptionUuid: String?, prescriptionName: String? = null) {
        requestWithError({
            doctorApi().setUpCommonPres(prescriptionUuid.orEmpty(), prescriptionName)
        }, {
            // Any non-null success response posts 200, so observers get 200, 1015 or -1.
            it?.let { commonResult.value = 200 }
        }) {
            if (it is ApiException) {
                // Status 1015 posts 1015 and returns true to requestWithError; any other API
                // status posts -1 and returns false.
                return@requestWithError when (it.status) {
                    1015 -> {
                        commonResult.value = 1015
                        true
                    }
                    else -> {
                        commonResult.value = -1
                        false
                    }
                }
            }
            // Errors that are not an ApiException also post -1 and return false.
            commonResult.value = -1
            return@requestWithError false
        }
    }

    fun getPlatformDetail(id: String?) = liveRequest({
        doctorApi().getClassicalProgrammeDetail(id)
    })

}
