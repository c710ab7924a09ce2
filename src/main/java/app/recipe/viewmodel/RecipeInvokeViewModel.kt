/*
 * Loads a saved prescription programme or a past order from the doctor API and copies it into the
 * shared recipe session. Each public method builds the same parameter map from the stored fee type
 * and the session pharmacy. It runs the request inside a liveData block on the IO dispatcher and
 * emits the response body, or null when there is none. A non-null body goes through applyResponse,
 * which overwrites the session's number, usage, drugs and process method and clears its invoker
 * info.
 */
package app.recipe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.ApiClient
import app.base.BaseViewModel
import app.api.PresTypeResult
import app.recipe.store.RecipeDataStore
import g.q.a.j.u.recipezhong.RecipeSession
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.recipe.ProgrammeInvokerInfo
import com.bridavo.doctor.bean.recipe.UsageBean
import com.bridavo.doctor.bean.recipe.invoke.InvokerProgrammeResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

open class RecipeInvokeViewModel : BaseViewModel() {
    fun invokeProgrammeCommon(id: Any?): LiveData<InvokerProgrammeResp?> = liveData(Dispatchers.IO) {
        // The block waits here until the request finishes, so each LiveData emits one value per
        // observation start.
        runBlocking {
            val params = hashMapOf<String, Any?>()
            params["feeTypeCode"] = RecipeDataStore.getFeeType()?.feeTypeCode
            params["pharmacyId"] = RecipeSession.instance.getPharmacy()?.pharmacyId
            params["id"] = id

            // The call is awaited straight away, so the request always completes before anything
            // is emitted.
            val data = async {
                ApiClient.request(this@RecipeInvokeViewModel) {
                    ApiClient.doctorApiService.invokeCommonProgramme(params)
                }
            }

            val res = data.await()?.data
            if (res != null) {
                // Here a non-blank reason is only shown as a toast; the data is still applied and
                // emitted, unlike the classical path.
                if (!res.reason.isNullOrBlank()) {
                    ToastUtils.showShort(res.reason)
                }
                applyResponse(res)
                emit(res)
            } else {
                emit(null)
            }
        }
    }


    /**
     * Typed Any? because it can emit an InvokerProgrammeResp, a PresTypeResult carrying a refusal
     * reason, or null.
     */
    fun invokeProgrammeClassical(id: Any?, isSecrecy: Boolean): LiveData<Any?> = liveData(Dispatchers.IO) {
        runBlocking {
            val params = hashMapOf<String, Any?>()
            params["feeTypeCode"] = RecipeDataStore.getFeeType()?.feeTypeCode
            params["pharmacyId"] = RecipeSession.instance.getPharmacy()?.pharmacyId
            params["id"] = id

            val data = async {
                ApiClient.request(this@RecipeInvokeViewModel) {
                    if (isSecrecy) ApiClient.doctorApiService.invokeSecrecyClassicalProgramme(params)
                    else ApiClient.doctorApiService.invokeClassicalProgramme(params)
                }
            }

            val res = data.await()?.data
            if (res != null) {
                if (!res.reason.isNullOrBlank()) {
                    // The server refused the invocation; hand its reason to the observer instead of the data
                    val prescriptionTypeResult = PresTypeResult("RespResultIntercept", res.reason)
                    emit(prescriptionTypeResult)
                    // Leaving here skips applyResponse, so a refused invocation leaves the session
                    // as it was.
                    return@runBlocking
                }
                applyResponse(res)

                // Must come after applyResponse, which sets invokerInfo to null; swapping the two
                // would lose this record.
                RecipeSession.instance.setInvokerInfo(
                    ProgrammeInvokerInfo().also {
                        it.programmeId = res.id
                        it.programmeName = res.programName
                        it.programmeType = if (isSecrecy) "secrecyClassical" else "classical"
                    }
                )

                emit(res)
            } else {
                emit(null)
            }
        }
    }

    fun invokeHistoryOrder(type: String?, id: String?): LiveData<InvokerProgrammeResp?> = liveData(Dispatchers.IO) {
        runBlocking {
            val params = hashMapOf<String, Any?>()
            params["feeTypeCode"] = RecipeDataStore.getFeeType()?.feeTypeCode
            params["pharmacyId"] = RecipeSession.instance.getPharmacy()?.pharmacyId
            // History orders are looked up by "no" rather than "id".
            params["no"] = id

            val data = async {
                ApiClient.request(this@RecipeInvokeViewModel) {
                    // Any type other than exactly "herbal", including null, goes to the grain
                    // endpoint.
                    if ("herbal" == type) {
                        ApiClient.doctorApiService.invokeHerbalHistoryOrder(params)
                    } else {
                        ApiClient.doctorApiService.invokeGrainHistoryOrder(params)
                    }
                }
            }

            val res = data.await()?.data
            if (res != null) {
                if (!res.reason.isNullOrBlank()) {
                    ToastUtils.showShort(res.reason)
                }
                applyResponse(res)
                emit(res)
            } else {
                emit(null)
            }
        }
    }

    // Copies the invoked prescription (number, usage, drugs, process method) into the recipe session
    private fun applyResponse(res: InvokerProgrammeResp) {
        RecipeSession.instance.number = res.number

        // Builds a new UsageBean from the response's five usage fields instead of editing the one
        // already in the session.
        RecipeSession.instance.usage = UsageBean().apply {
            dosage = res.dosage
            medicineUsage = res.medicineUsage
            medicineFreq = res.medicineFreq
            contraindications = res.contraindications
            medicationTime = res.medicationTime
        }

        RecipeSession.instance.invokerInfo = null

        // A null drug list keeps the session's existing drugs rather than clearing them.
        res.drugs?.let {
            RecipeSession.instance.drugs = it
        }

        // Plain let, not ?.let, so a miss stores null: with processId 3 and a list holding ids 1
        // and 2, processMethod becomes null, as it does when processList is null.
        res.processList?.firstOrNull { it.processId == res.processId }
            .let {
                RecipeSession.instance.processMethod = it
            }
    }
}
