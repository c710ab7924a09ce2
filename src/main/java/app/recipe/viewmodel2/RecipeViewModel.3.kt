package app.recipe.viewmodel2

import androidx.lifecycle.liveData
import com.bridavo.doctor.base.BaseResponse
import app.base.BaseViewModel
import app.base.doctorApi
import app.base.request
import com.bridavo.doctor.bean.recipe.CostEstimateBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.event.PresTypeResult
import g.q.a.j.u.recipezhong.RecipeSession
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RecipeViewModel : BaseViewModel() {

    /**
     * 获取费用类型
     */
    fun feeTypeList(
        sourcePort: String,
        lastPreDataParams: HashMap<String, Any>,
        feeTypeBean: FeeTypeBean,
    ) = liveData<Any> {
        // runBlocking holds this block until every child coroutine below has finished, so all
        // emits land before the liveData block returns.
        runBlocking {
            val feeTypeInfo = async {
                request({ doctorApi.getFeeTypeList(toParamMap("sourcePort" to sourcePort)) })
            }
            launch {
                val lastPreData = async {
                    request({ doctorApi.getLastOrderData(lastPreDataParams) })
                }
                // 获取对应费用类型的科室
                val medicalDept = async {
                    request({ doctorApi.getMedicalDeptByWork(toParamMap("feeTypeCode" to feeTypeBean.feeTypeCode)) })
                }
                // Results are emitted in a fixed order (fee types, last order data, then
                // department), whatever order the requests finish in. Null results are skipped, so
                // an observer may get fewer than three values.
                feeTypeInfo.await()?.let { emit(it) }
                lastPreData.await()?.let { emit(it) }
                medicalDept.await()?.let { emit(it) }
            }
        }
    }

    /** 费用预估 */
    fun costEstimate(recipes: List<RecipeProjectBean>?) = liveData<Any> {
        runBlocking {
            // Only recipes without an estimate are requested. Ones that already have an estimate
            // keep it and are not emitted again.
            val filterRecipes = recipes?.filter { it.costEstimateBean == null }
            // The finish marker is still emitted when the list is null or already fully estimated,
            // so the observer can always end its wait.
            if (filterRecipes.isNullOrEmpty()) {
                emit(PresTypeResult("RespResultFinish"))
                return@runBlocking
            }

            // Each deferred is awaited before moving to the next index, so the requests run one at
            // a time in list order.
            filterRecipes.forEachIndexed { index, recipeProjectBean ->
                var deferred: Deferred<BaseResponse<CostEstimateBean>?>? = null
                // A null or unlisted type leaves deferred null, so nothing is emitted for that
                // recipe.
                when (recipeProjectBean.recipeType?.type) {
                    "herbal", "grain" -> {
                        val params = RecipeSession.buildRequestParams(recipeProjectBean)
                        // Herbal and grain recipes share the same params but go to different
                        // endpoints.
                        if (recipeProjectBean.recipeType?.type == "herbal") {
                            deferred = async { request({ doctorApi.getCostEstimate(params) }) }
                        } else {
                            deferred = async { request({ doctorApi.getCostEstimateAlt(params) }) }
                        }
                    }

                    "patent" -> deferred = async { request({ doctorApi.getCostEstimatePatent(toParamMap("projectSettingsId" to recipeProjectBean.patentSetId, "hospitalId" to UserModel.hospitalId, "presNum" to (recipeProjectBean.quantity.toInt()))) }) }
                    "material" -> {
                        // A material recipe is sent as a single order item with fixed "0" project
                        // type, pres type and spec.
                        deferred = async {
                            request({
                                doctorApi.getCostEstimateAlt(
                                    toParamMap(
                                        "hospitalId" to UserModel.hospitalId,
                                        "projectType" to "0",
                                        "presType" to "0",
                                        "feeTypeCode" to recipeProjectBean.feeTypeCode,
                                        "orderItems" to listOf(
                                            toParamMap(
                                                "projectId" to recipeProjectBean.projectId,
                                                "orderNum" to recipeProjectBean.quantity.toInt(),
                                                "drugspec" to "0",
                                                "generalDrugCode" to recipeProjectBean.generalDrugCode,
                                            )
                                        )
                                    )
                                )
                            })
                        }
                    }
                }

                deferred?.let {
                    it.await()?.data?.let {
                        // This writes onto the caller's bean, so a later call filters that recipe
                        // out at the top.
                        recipeProjectBean.costEstimateBean = it
                        emit(recipeProjectBean)
                    }
                }
                // Finish fires after the last index, even when that last estimate returned
                // nothing.
                if (index + 1 == filterRecipes.size) {
                    // 获取到最后一个的费用预估
                    emit(PresTypeResult("RespResultFinish"))
                }
            }
        }
    }

}
