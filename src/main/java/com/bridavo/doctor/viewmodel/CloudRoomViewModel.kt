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

    fun loadMembers(page: Int, keyword: String) = viewModelScope.launch {
        members.value = ApiClient.safeCall(this@CloudRoomViewModel, {
            doctorApi().getAllPlatformDoctorInfo(hashMapOf("keyword" to keyword, "page" to page, "pageSize" to 20))
        })?.data
    }

    fun inviteMembers(groupId: String?, members: List<HashMap<String, String?>>, verifyMsg: String? = null) =
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("groupId" to groupId.orEmpty(), "members" to members)
            verifyMsg?.let { params["verifyMsg"] = it }
            inviteResult.value = ApiClient.safeCall(this@CloudRoomViewModel, { doctorApi().joinCloudGroup(params) })
        }

    fun resetInviteState() {
        inviteResult.value = null
    }

    fun managerListResult(): LiveData<PageData<MemberListBean>?> = managerList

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

    fun onManagersCancelled() {
        cancelResult.value = null
    }

}
