/*
 * Each method starts one doctorApi call through BaseViewModel.request and returns its LiveData; no
 * state is kept between calls.
 */
package app.main.core.viewmodel

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi

/**
 * Feedback: sending one, the list of those sent (by page) and one's detail; the help sorts. Each LiveData emits
 * once: the data, the envelope for a call without data, or null after a failure.
 */
class FeedBackViewModel : BaseViewModel() {

    /**
     * The cast only relabels the map's value type for the API; generics are erased, so null values
     * pass through unchecked.
     */
    fun submitFeedback(map: HashMap<String, Any?>): LiveData<Any?> = request {
        @Suppress("UNCHECKED_CAST")
        doctorApi().addFeedback(map as HashMap<String, Any>)
    }

    fun getFeedbackRecords(page: Int): LiveData<Any?> = request {
        // Asks for 20 records a page; page is sent as given.
        doctorApi().getFeedbackList(hashMapOf("page" to page, "pageSize" to 20))
    }

    fun getFeedbackDetail(id: String?): LiveData<Any?> = request { doctorApi().getFeedbackDetail(id) }

    fun getHelpSorts(): LiveData<Any?> = request { doctorApi().getHelpSortAppList(hashMapOf("page" to 1, "pageSize" to 100)) }
}
