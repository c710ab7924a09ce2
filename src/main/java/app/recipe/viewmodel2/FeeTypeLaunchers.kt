/*
 * Callable wrappers around single fee-type requests. The two launchers run their call through the
 * view model's launchOnlyResult and are invoked like functions inside a coroutine.
 * MedicalDeptFetch is itself a suspend function value that calls the API directly.
 */
package app.recipe.viewmodel2

import app.base.doctorApi
import app.base.launchOnlyResult
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.medicare.MedicalDeptByWorkResp

/** The fee types (with pharmacies) offered to a prescription opened from [sourcePort]. */
class FeeTypeInfoLauncher(private val viewModel: RecipeViewModel, private val sourcePort: String) {
    suspend operator fun invoke() =
        viewModel.launchOnlyResult { doctorApi().getFeeTypeList(hashMapOf("sourcePort" to sourcePort)) }
}

/** The fee type, department and diagnoses of the last order of a consultation. */
class LastPreDataLauncher(private val viewModel: RecipeViewModel, private val params: HashMap<String, Any?>) {
    suspend operator fun invoke() = viewModel.launchOnlyResult { doctorApi().getLastOrderData(params) }
}

/** The medicare departments that can be chosen with [feeType]. */
class MedicalDeptFetch(private val viewModel: RecipeViewModel, private val feeType: FeeTypeBean) :
    suspend () -> BaseResponse<MedicalDeptByWorkResp>? {
    /**
     * Returns the raw envelope without going through the view model, so error handling is left to
     * whoever invokes it.
     */
    override suspend fun invoke(): BaseResponse<MedicalDeptByWorkResp>? =
        doctorApi().getMedicalDeptByWork(hashMapOf("feeTypeCode" to feeType.feeTypeCode))
}
