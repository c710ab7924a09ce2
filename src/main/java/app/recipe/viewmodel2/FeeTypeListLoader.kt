/*
 * Loads the fee-type info for a keyword and emits it, or null, to the LiveData scope exactly once
 * per run. It fills the selection in one of two ways: from the stored last recipe, or, when the
 * open recipe's source is 问诊, from a pre-data request. It then clears diagnoses for an invalid fee
 * type and drops a department or selection that the offered options do not allow. For
 * department-selecting fee types it also fetches the medical departments to settle the department.
 */
package app.recipe.viewmodel2

import androidx.lifecycle.LiveDataScope
import core.util.app.helper.FeeTypeValidator
import app.base.ApiClient
import app.recipe.store.RecipeDataStore as RecipeStore
import com.bridavo.doctor.bean.recipe.RecipeFeeTypeInfoBean
import com.bridavo.doctor.bean.recipe.medicare.DeptByMedicareBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FeeTypeListLoader(
    private val collector: LiveDataScope<RecipeFeeTypeInfoBean?>,
    private val viewModel: RecipeViewModel,
    private val keyword: String
) {
    suspend fun run(scope: CoroutineScope) {
        // Each async is awaited at once, so the requests run one after another; a null response or
        // null data emits null and ends the run.
        val resp = scope.async { FeeTypeInfoLauncher(viewModel, keyword).invoke() }.await()
        val data = resp?.data
        if (data == null) {
            collector.emit(null)
            return
        }
        val last = RecipeStore.operations.getLastRecipeInfo()
        if (last != null) {
            // Restore the selection kept from the previous recipe
            data.feeTypeBean = last.feeTypeBean
            data.deptByMedicareBean = last.deptByMedicareBean
            data.diagnosisList = last.diagnosisList
            RecipeStore.operations.clearLastRecipe()
        } else if (RecipeStore.getOpenRecipeInfo()?.source == "问诊") {
            // Prefill from the data of the originating consultation
            val params = hashMapOf<String, Any?>("source" to "问诊", "sourceNo" to RecipeStore.getOpenRecipeInfo()?.sourceNo)
            val pre = scope.async { LastPreDataLauncher(viewModel, params).invoke() }.await()
            val preData = pre?.data
            if (preData != null) {
                // The fee type is matched by feeTypeCode among the offered fee types; with no
                // match, the selection stays as loaded.
                val found = data.feeTypeBase?.find { it.feeTypeCode == preData.feeTypeCode }
                if (found != null) {
                    data.feeTypeBean = found
                    if (found.isDeptSelect == 1) {
                        val dept = preData.deptName
                        if (!dept.isNullOrEmpty()) {
                            data.deptByMedicareBean = DeptByMedicareBean(
                                id = preData.deptId,
                                guoJiaKeShiDaiMa = preData.deptGuoJiaKeShiDaiMa,
                                medicareDeptName = preData.deptName,
                                departmentMedicareCode = preData.deptMedicareCode
                            )
                        }
                    }
                }
                // Diagnoses are taken from the pre-data even when no fee type matched.
                data.diagnosisList = preData.clinicalDiagnosisOriginal?.toMutableList()
            }
        }
        if (!FeeTypeValidator.isValidFeeType(data.feeTypeBean)) {
            data.diagnosisList = null
        }
        val selected = data.feeTypeBean
        if (selected == null) {
            collector.emit(data)
            return
        }
        // The department is cleared before the membership check, so a fee type without department
        // selection loses its department even if the fee type is then dropped.
        if (selected.isDeptSelect != 1) {
            data.deptByMedicareBean = null
        }
        // A null feeTypeBase also counts as not offered, because the null result is not true, and
        // the selection is then dropped.
        if (data.feeTypeBase?.contains(selected) != true) {
            data.feeTypeBean = null
            collector.emit(data)
            return
        }
        if (selected.isDeptSelect != 1) {
            collector.emit(data)
            return
        }
        val deptResp = scope.async { ApiClient.request(viewModel, MedicalDeptFetch(viewModel, selected)) }.await()
        // With no department response or data, the current department is kept unchanged.
        val d = deptResp?.data
        if (d != null) {
            // Prefer the default department, then drop a department that is no longer offered
            val defaultDept = d.list?.find { it.id == d.isDefault }
            if (defaultDept != null) data.deptByMedicareBean = defaultDept
            // Example: a default id of 5 found in the list sets department 5, which is then found
            // and kept. With no default match, a kept id of 7 that is absent from the list, or a
            // null list, clears the department.
            val present = d.list?.find { it.id == data.deptByMedicareBean?.id }
            if (present == null) data.deptByMedicareBean = null
        }
        collector.emit(data)
    }
}
