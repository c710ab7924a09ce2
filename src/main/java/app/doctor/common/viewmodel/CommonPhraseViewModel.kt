/*
 * Each method wraps one doctorApi call in BaseViewModel.request and hands back its LiveData; the
 * maps built here carry the call's named parameters.
 */
package app.doctor.common.viewmodel

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi

/**
 * Common phrases: the titles, a title's phrases by page, and adding, editing and deleting one.
 * Each LiveData emits once: the data, the envelope for a call without data, or null after a failure.
 */
class CommonPhraseViewModel : BaseViewModel() {

    fun getPhraseTitles(): LiveData<Any?> = request { doctorApi().getCommonPhraseTitles() }

    fun getPhraseContents(page: Int, titleId: String): LiveData<Any?> = request {
        // The page size is fixed at 20; page is sent as given.
        doctorApi().getCommonPhraseContents(hashMapOf("page" to page, "pageSize" to 20, "titleId" to titleId))
    }

    fun addPhraseContent(content: String, titleId: String): LiveData<Any?> = request {
        doctorApi().addCommonPhrase(hashMapOf("content" to content, "titleId" to titleId))
    }

    fun editPhraseContent(content: String, id: String): LiveData<Any?> = request {
        // An edit addresses the phrase by its own id, whereas an add addresses its title by
        // titleId.
        doctorApi().updateCommonPhrase(hashMapOf("content" to content, "id" to id))
    }

    fun deletePhraseContent(id: String): LiveData<Any?> = request { doctorApi().deleteCommonPhrase(id) }
}
