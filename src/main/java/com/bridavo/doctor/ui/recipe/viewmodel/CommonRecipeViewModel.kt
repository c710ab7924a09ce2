/*
 * Wraps the doctor-API calls for common prescriptions. Each result is published through its own
 * live data, or, for the list, returned to the caller as the request's live data. Failures of
 * detail, set-top and delete post null, so observers see an outcome either way. Invoking a
 * prescription is delegated to the inherited invokeProgrammeCommon.
 */
package com.bridavo.doctor.ui.recipe.viewmodel

import app.base.AssistantNoticeLiveData
import app.base.doctorApi
import app.base.liveRequest
import com.bridavo.doctor.bean.recipe.RecipeSetTopBean
import com.bridavo.doctor.bean.recipe.common.CommonRecipeDetailBean

/**
 * The doctor's common prescriptions: the paged list, one prescription's detail, setting it on top,
 * saving, deleting, and invoking it into the prescription being written; the herb search of the
 * herbal prescription for the herbs of one.
 */
class CommonRecipeViewModel : WriteRecipeViewModel() {

    /** The loaded detail; null after a failure. */
    val detailResult by lazy { AssistantNoticeLiveData<CommonRecipeDetailBean?>() }

    /** The top state after a set-top request; null after a failure. */
    val setTopResult by lazy { AssistantNoticeLiveData<RecipeSetTopBean?>() }

    /** Set when the prescription shown is gone (the detail screen then closes). */
    val finishResult by lazy { AssistantNoticeLiveData<Any?>() }

    /**
     * Page size is fixed at 10, and a null dosage is sent as an empty string rather than left out.
     */
    fun commonRecipeList(page: Int, dosage: String?) = liveRequest({
        doctorApi().getCommonProgrammeList(hashMapOf("page" to page, "pageSize" to 10, "dosage" to dosage.orEmpty()))
    })

    fun loadDetail(id: String) {
        // Posts only the response's data, so a reply without data also posts null.
        request({ doctorApi().getCommonProgrammeDetail(id) }, { detailResult.value = it?.data }) {
            detailResult.value = null
            false
        }
    }

    /** Sends 1 to put it on top and 2 to take it off, as the platform prescriptions do. */
    fun setTop(id: String, isTop: Boolean) {
        val params = hashMapOf<String, Any>("id" to id, "isTop" to if (isTop) 1 else 2)
        request({ doctorApi().setCommonProgrammeTop(params) }, { setTopResult.value = it?.data }) {
            setTopResult.value = null
            false
        }
    }

    /** A new one without an id; [params] as editCommonProgramme takes them. */
    fun save(params: HashMap<String, Any>) = request { doctorApi().editCommonProgramme(params) }

    fun delete(id: String) {
        // Success posts the whole response, not its data, so observers can tell it from the null
        // of a failure.
        request({ doctorApi().deleteCommonProgramme(id) }, { finishResult.value = it }) {
            finishResult.value = null
            false
        }
    }

    fun getProgramme(id: String) = invokeProgrammeCommon(id)
}
