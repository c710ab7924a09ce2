package app.recipe.viewmodel2

import androidx.lifecycle.LiveDataScope
import app.api.PresTypeResult
import app.base.doctorApi as doctorService
import app.base.request
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.bean.recipe.PresTypeBean
import com.bridavo.doctor.bean.recipe.PresTypeListBean
import com.bridavo.doctor.bean.recipe.base.PrescriptionSubmitResp
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import j.k.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RecipeViewModel {
    private fun buildRecipeSubmitMap(): HashMap<String, Any> = hashMapOf()

    /**
     * The submit map is built from scratch on each call; recipeId and extra are not put into it.
     */
    private suspend fun presSubmit(recipeId: String, extra: String? = null): PrescriptionSubmitResp? =
        presSubmitScope(buildRecipeSubmitMap())?.data

    private fun _presType(projects: List<RecipeProjectBean>, flag: Boolean) { }

    // Uses the cached prescription types when present, otherwise loads and caches them first.
    private suspend fun CoroutineScope.setPresTypeProcess(
        projects: List<RecipeProjectBean>, flag: Boolean, f: LiveDataScope<PresTypeResult>
    ) {
        val presTypeList = RecipeDataStore.getPresTypeListBean()?.presTypeList
        // An empty cached list counts as missing and triggers a fresh fetch.
        if (!presTypeList.isNullOrEmpty()) {
            _presType(projects, flag)
            // The cached path emits the same finish result as the fetch path, so collectors cannot
            // tell which ran.
            f.emit(PresTypeResult("RespResultFinish"))
            return
        }
        // Awaited at once, so the fetch runs sequentially; async only places it in the receiver
        // scope.
        val response = async { setPresTypeFetchScope() }.await()
        // A null response or null data emits nothing, so the collector gets no finish result when
        // the fetch fails.
        response?.data?.let { data ->
            RecipeDataStore.setPresTypeListBean(PresTypeListBean(w.a0(w.Y(data))))
            _presType(projects, flag)
            f.emit(PresTypeResult("RespResultFinish"))
        }
    }
    private suspend fun searchClinicalDiagnosis(innerMap: HashMap<String, Any>): BaseResponse<List<ClinicalDiagnosisBean>> {
        val service = doctorService()
        return service.searchClinicalDiagnoses(innerMap)
    }
    private suspend fun setPresTypeFetch(): BaseResponse<List<PresTypeBean>> {
        val service = doctorService()
        return service.getPresTypeList()
    }
    private suspend fun setPresTypeFetchScope(): BaseResponse<List<PresTypeBean>>? {
        return request { setPresTypeFetch() }
    }
    /**
     * Performs the same service call as setPresTypeFetch but without the request wrapper.
     */
    private suspend fun presTypeListLoad(): BaseResponse<List<PresTypeBean>> {
        val service = doctorService()
        return service.getPresTypeList()
    }
    private suspend fun prescriptionSubmitCollect(
        collector: LiveDataScope<PrescriptionSubmitResp?>, recipeId: String
    ) {
        // Emits null when the request wrapper returns null or the response has no data.
        collector.emit(presSubmit(recipeId))
    }
    private suspend fun presSubmitCall(params: HashMap<String, Any>): BaseResponse<PrescriptionSubmitResp> {
        val service = doctorService()
        return service.submitPrescription(params)
    }
    private suspend fun presSubmitScope(params: HashMap<String, Any>): BaseResponse<PrescriptionSubmitResp>? {
        return request { presSubmitCall(params) }
    }
}
