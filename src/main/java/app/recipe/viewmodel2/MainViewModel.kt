/*
 * Each method starts one doctorApi call through BaseViewModel.request and returns its LiveData;
 * the paged lists ask for 20 a page. singleLiveData differs: lazy runs requestUserInfo on first
 * access only, so every later reader shares that one LiveData and its single result. Calling
 * requestUserInfo directly starts a new request.
 */
package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi

/**
 * The main screen's requests: the doctor's profile and the customer service page.
 */
class MainViewModel : BaseViewModel() {

    /** Emits the doctor's UserBean, or null after a failure. */
    fun requestUserInfo(): LiveData<Any?> = request { doctorApi().getUserDetail() }

    /** The doctor's UserBean, loaded once when first observed (after log-in); null after a failure. */
    val singleLiveData by lazy { requestUserInfo() }

    /** Emits the CustomerServiceUrlBean (its paramValue is a format string), or null. */
    fun getCustomerServiceUrl(): LiveData<Any?> = request { doctorApi().getCustomerServiceUrl() }

    /** Emits the consultation orders in [sheetStatus], of every status without it (a List of AskOrderListBean), or null. */
    fun getAskOrders(sheetStatus: Int?): LiveData<Any?> =
        request { doctorApi().getAskOrderList(hashMapOf<String, Any?>().apply { sheetStatus?.let { put("sheetStatus", it) } }) }

    /** Emits a page of consultation rooms (PageData of ClinicListBean); [top] gives the pinned ones. */
    fun getRooms(top: Boolean, page: Int): LiveData<Any?> = request {
        // One map serves both endpoints; top picks the pinned list over the cloud group list.
        val map = hashMapOf<String, Any?>("page" to page, "pageSize" to 20)
        if (top) doctorApi().getBossTopList(map) else doctorApi().getCloudGroupList(map)
    }

    /** Asks to join a consultation room, with the [verifyMsg] that a room asking for one needs; emits the envelope once sent, or null. */
    fun applyRoom(groupId: String?, verifyMsg: String? = null): LiveData<Any?> = request {
        // verifyMsg is added only when it is not null, so leaving it out omits the key rather than
        // sending null.
        doctorApi().applyCloudGroup(hashMapOf<String, Any?>("groupId" to groupId).apply { verifyMsg?.let { put("verifyMsg", it) } })
    }

    /** Emits a page of the users who follow the doctor (PageData of AttentionPatientBean), or null. */
    fun getAttentionPatients(page: Int): LiveData<Any?> =
        request { doctorApi().getAttentionPatients(hashMapOf<String, Any?>("page" to page, "pageSize" to 20)) }

    /** Emits a page of the wallet's bills (PageData of WalletBillFlowBean), or null. */
    fun getWalletBills(page: Int): LiveData<Any?> =
        request { doctorApi().getWalletBillFlow(hashMapOf<String, Any?>("page" to page, "pageSize" to 20)) }

    /** Emits a page of the doctor's patients (of the group [groupId], when given) matching [keyword] (PageData of PatientInfoBean), or null. */
    fun getPatients(page: Int, keyword: String, groupId: String? = null): LiveData<Any?> = request {
        // keyword goes as given, so "" sends an empty filter.
        val map = hashMapOf<String, Any?>("page" to page, "pageSize" to 20, "keyword" to keyword)
        // A null or empty groupId searches all patients. Otherwise groupId joins the same map and
        // the group search endpoint is used.
        if (groupId.isNullOrEmpty()) doctorApi().getPatientList(map) else doctorApi().searchGroupPatients(map.apply { put("groupId", groupId) })
    }

    /** Emits the organization's reservation activities (a List of ReserveActivityBean), or null. */
    fun getReserveActivities(): LiveData<Any?> = request { doctorApi().getReserveActivityList(hashMapOf<String, Any?>()) }
}
