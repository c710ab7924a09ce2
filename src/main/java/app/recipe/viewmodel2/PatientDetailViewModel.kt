/*
 * Each method starts one referral call through BaseViewModel.request and returns its LiveData.
 * operationState issues exactly the getReferralStatus call, and the paged lists ask for 20 a page.
 */
package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi

/**
 * Referrals: whether the doctor may refer, the suggestions, the records, one record, a new one.
 * Each emits the data of the answer (PageData, ReferralInfoBean, ...) or null after a failure.
 */
class PatientDetailViewModel : BaseViewModel() {

    /** 1 when the doctor's organization offers referrals. */
    fun getReferralStatus(): LiveData<Any?> = request { doctorApi().getReferralStatus() }

    /** What the patient screen offers: 1 when a referral can be made for the patient. */
    fun operationState(): LiveData<Any?> = getReferralStatus()

    /**
     * Returns the referral suggestions a page at a time; page is sent as given.
     */
    fun getSuggestionList(page: Int): LiveData<Any?> =
        request { doctorApi().getReferralSuggestionPage(hashMapOf<String, Any?>("page" to page, "pageSize" to 20)) }

    /** A page of the doctor's referrals, filtered by the patient's name or phone. */
    fun referralList(page: Int, keyword: String): LiveData<Any?> = request {
        doctorApi().getReferralPage(hashMapOf<String, Any?>("page" to page, "pageSize" to 20, "keyword" to keyword))
    }

    /**
     * A null id is put in the map as null, not as an empty string.
     */
    fun getReferralDetail(id: String?): LiveData<Any?> = request { doctorApi().getReferralDetail(hashMapOf<String, Any?>("id" to id)) }

    /**
     * The caller's map is sent unchanged.
     */
    fun addReferral(map: HashMap<String, Any?>): LiveData<Any?> = request { doctorApi().addReferral(map) }
}
