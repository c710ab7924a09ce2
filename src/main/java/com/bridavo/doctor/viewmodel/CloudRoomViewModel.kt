/*
 * Each public method launches one backend request in viewModelScope through ApiClient.safeCall and
 * writes its outcome into a LiveData that the screen reads through the matching getter. The
 * search, the manager list and the detail keep the answer's data. The action results keep the
 * whole response, so for them any non-null value means success even when the data is empty. The
 * invitation and cancellation results stay until the screen clears them with resetInviteState or
 * onManagersCancelled. Only a successful invitation also posts a RoomInfoChangeEvent.
 */
package com.bridavo.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ApiClient
import app.base.BaseViewModel
import app.base.doctorApi
import app.data.PageData
import com.bridavo.doctor.bean.cloudgroup.MemberListBean
import com.bridavo.doctor.bean.cloudgroup.PlatformDoctorInfoBean
import kotlinx.coroutines.launch
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.cloudgroup.GroupDetailBean
import com.bridavo.doctor.bean.event.cloudgroup.RoomInfoChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * A consultation room's members: doctors to invite (searched on the platform), the invitation
 * (straight in, or with a verification message as an application), the managers and their
 * cancelling. Each result LiveData gets the answer's data, or null after a failure.
 */
class CloudRoomViewModel : BaseViewModel() {

    val members = MutableLiveData<PageData<PlatformDoctorInfoBean>?>()
    val inviteResult = MutableLiveData<Any?>()
    private val managerList = MutableLiveData<PageData<MemberListBean>?>()
    private val cancelResult = MutableLiveData<Any?>()

    /**
     * Always asks for pages of 20; keyword and page go to the server unchanged.
     */
    fun loadMembers(page: Int, keyword: String) = viewModelScope.launch {
        members.value = ApiClient.safeCall(this@CloudRoomViewModel, {
            doctorApi().getAllPlatformDoctorInfo(hashMapOf("keyword" to keyword, "page" to page, "pageSize" to 20))
        })?.data
    }

    fun inviteMembers(groupId: String?, members: List<HashMap<String, String?>>, verifyMsg: String? = null) =
        viewModelScope.launch {
            // verifyMsg is added only when given, so a direct invitation and an application differ
            // only by that key.
            val params = hashMapOf<String, Any>("groupId" to groupId.orEmpty(), "members" to members)
            verifyMsg?.let { params["verifyMsg"] = it }
            val result = ApiClient.safeCall(this@CloudRoomViewModel, { doctorApi().joinCloudGroup(params) })
            // Other screens showing rooms are told before this screen sees the result; a failure
            // posts nothing.
            if (result != null) refresh()
            inviteResult.value = result
        }

    /**
     * LiveData hands its last value to each new observer, so clearing it keeps a reopened screen
     * from handling the same invitation twice.
     */
    fun resetInviteState() {
        inviteResult.value = null
    }

    fun managerListResult(): LiveData<PageData<MemberListBean>?> = managerList

    /**
     * Asks for pages of 20 managers; a null groupId is sent as an empty string.
     */
    fun getManagerList(groupId: String?, page: Int) = viewModelScope.launch {
        managerList.value = ApiClient.safeCall(this@CloudRoomViewModel, {
            doctorApi().getCloudGroupManageList(hashMapOf("groupId" to groupId.orEmpty(), "page" to page, "pageSize" to 20))
        })?.data
    }

    fun cancelManagersResult(): LiveData<Any?> = cancelResult

    fun cancelManagers(groupId: String?, accounts: List<String>) = viewModelScope.launch {
        cancelResult.value = ApiClient.safeCall(this@CloudRoomViewModel, {
            doctorApi().cancelCloudGroupManage(hashMapOf("groupId" to groupId.orEmpty(), "memberAccounts" to accounts))
        })
    }

    /**
     * Clears the stored cancellation result, for the same reason as resetInviteState.
     */
    fun onManagersCancelled() {
        cancelResult.value = null
    }

    // the room information screen: its detail, pinning, verification type, joining, leaving and dismissing
    private val groupDetail = MutableLiveData<GroupDetailBean?>()
    private val topResult = MutableLiveData<Any?>()
    private val verifyType = MutableLiveData<Int?>()
    private val joinResult = MutableLiveData<Any?>()
    private val exited = MutableLiveData<Any?>()
    private val dismissed = MutableLiveData<Any?>()

    fun groupDetailLiveData(): LiveData<GroupDetailBean?> = groupDetail
    fun topSwitchResult(): LiveData<Any?> = topResult
    fun verifyTypeLiveData(): LiveData<Int?> = verifyType
    fun roomChangeResult(): LiveData<Any?> = joinResult
    fun exitResult(): LiveData<Any?> = exited
    fun dismissResult(): LiveData<Any?> = dismissed

    /**
     * Shared by the actions whose answer is kept whole: the block runs under safeCall, and its
     * response, or null on failure, lands in target.
     */
    private fun call(target: MutableLiveData<Any?>, block: suspend () -> BaseResponse<Any>?) = viewModelScope.launch {
        target.value = ApiClient.safeCall(this@CloudRoomViewModel, block)
    }

    fun loadGroupDetail(groupId: String?) = viewModelScope.launch {
        groupDetail.value = ApiClient.safeCall(this@CloudRoomViewModel, { doctorApi().getCloudGroupDetail(groupId) })?.data
    }

    /** Pins the room (2) on top of the list, or unpins it (1). */
    fun setTop(groupId: String?, top: Boolean) =
        call(topResult) { doctorApi().setCloudGroupTop(hashMapOf("groupId" to groupId.orEmpty(), "isTop" to if (top) 2 else 1)) }

    /**
     * The response body is not kept: on success verifyType gets the type that was asked for, and
     * after a failure it gets null.
     */
    fun setVerifyType(groupId: String?, type: Int) = viewModelScope.launch {
        val done = ApiClient.safeCall(this@CloudRoomViewModel, { doctorApi().setCloudGroupVerifyType(hashMapOf("groupId" to groupId.orEmpty(), "verifyType" to type)) })
        verifyType.value = if (done != null) type else null
    }

    /** Applies to join; [verifyMsg] goes with it when the room asks for one. */
    fun applyJoin(groupId: String?, verifyMsg: String? = null) = call(joinResult) {
        // The map is typed Any so the optional message can join it; without verifyMsg only groupId
        // is sent.
        doctorApi().applyCloudGroup(hashMapOf<String, Any>("groupId" to groupId.orEmpty()).apply { verifyMsg?.let { put("verifyMsg", it) } })
    }

    /** After leaving the IM group: leaves the room on the backend. */
    fun quitGroupDone(groupId: String?) = call(exited) { doctorApi().exitCloudGroup(hashMapOf("groupId" to groupId.orEmpty())) }

    /**
     * Like quitGroupDone, this posts no RoomInfoChangeEvent itself.
     */
    fun dismissGroup(groupId: String?) = call(dismissed) { doctorApi().dismissCloudGroup(hashMapOf("groupId" to groupId.orEmpty())) }

    /** Tells the screens showing rooms that one changed. */
    fun refresh() = EventBus.getDefault().post(RoomInfoChangeEvent())
}
