package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.doctor.core.AppConfig
import app.base.ApiClient
import app.base.BaseViewModel
import app.common.LocationHelper
import app.common.PermissionRequester
import app.session.UserSession
import com.tencent.map.geolocation.TencentLocation
import com.bridavo.doctor.bean.org.ChangeOrgInfo
import com.bridavo.doctor.bean.org.UpdateLastOrgBean
import com.bridavo.doctor.consts.MineMenu
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class OrgViewModel : BaseViewModel() {

    fun getClosestOrg() = liveData(Dispatchers.IO) {
        val bean = runBlocking {
            // Without a location the request is skipped and the block returns null.
            val loc = async { requestLocation() }.await() ?: return@runBlocking null
            async {
                val resp = ApiClient.safeCall(this@OrgViewModel, {
                    // The API takes longitude before latitude, both passed as strings.
                    ApiClient.doctorApi().getClosestOrg(
                        loc.longitude.toString(),
                        loc.latitude.toString()
                    )
                })
                // Only suggest an organization other than the current one
                resp?.data?.takeIf { it.organizationCode != AppConfig.currentOrgCode() }
            }.await()
        }
        // Emits null when no location is obtained, the request yields nothing, or the closest
        // organization is the current one.
        emit(bean)
    }

    /**
     * Resumes with null when the location permission is denied, otherwise once LocationHelper delivers a result.
     */
    private suspend fun requestLocation(): TencentLocation? =
        suspendCancellableCoroutine { continuation ->
            PermissionRequester.requestPermissions(
                arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                "为方便切换距离您最近的服务机构，系统将获取位置权限"
            ) {
                if (it) {
                    LocationHelper.INSTANCE.requestLocation {
                        continuation.resume(it)
                    }
                } else {
                    continuation.resume(null)
                }
            }
        }

    fun getOrgDeployInfo(list: List<MineMenu>): LiveData<List<MineMenu>> = liveData(Dispatchers.IO) {
        val menus = runBlocking {
            val cashierStatus = async {
                ApiClient.safeCall(this@OrgViewModel, {
                    ApiClient.doctorApi().getOrgUseDetail(UserSession.doctorId())
                })
            }
            // The given menus are emitted unchanged, but only after the organization detail
            // request has finished.
            cashierStatus.await()
            list
        }
        emit(menus)
    }

    fun getOrgList(name: String? = "", page: Int? = 0) = liveData(Dispatchers.IO) {
        val bean = runBlocking {
            ApiClient.safeCall(this@OrgViewModel, {
                ApiClient.doctorApi().getOrgByDoctorId(hashMapOf<String, Any?>("name" to name.orEmpty()))
            })?.data
        }
        emit(bean)
    }

    fun queryOrgUseStatus() = request({
        val resp = ApiClient.safeCall(this@OrgViewModel, {
            ApiClient.doctorApi().getOrgUseDetail(AppConfig.currentOrgCode())
        })
        // Null when the call fails or the response carries no data.
        resp?.data
    })


    fun queryShareStatus(organizationId: String?): LiveData<ChangeOrgInfo?> =
        liveData(Dispatchers.IO) {
            // Emits null when the call fails or the response has no data.
            emit(runBlocking {
                ApiClient.safeCall(this@OrgViewModel, {
                    ApiClient.doctorApi().queryShareStatus(organizationId)
                })?.data
            })
        }

    fun updateLastOrg(organizationId: String?): LiveData<UpdateLastOrgBean?> =
        liveData(Dispatchers.IO) {
            emit(updateLastOrgAction(organizationId.orEmpty()))
        }

    /**
     * At the last known [location] (without one, where the location helper finds the device now,
     * asking for no permission): the closest organization when it is not the current one, as a hint
     * to switch; null without a location or when the current one is the closest.
     */
    fun checkChangeOrg(location: TencentLocation?): LiveData<ChangeOrgInfo?> = liveData {
        val here = location ?: suspendCancellableCoroutine { continuation -> LocationHelper.INSTANCE.requestLocation { continuation.resume(it) } }
        val org = here?.let { loc ->
            ApiClient.safeCall(this@OrgViewModel, {
                ApiClient.doctorApi().getClosestOrg(loc.longitude.toString(), loc.latitude.toString())
            })?.data
        }?.takeIf { it.organizationCode != AppConfig.currentOrgCode() }
        emit(org?.let { ChangeOrgInfo(it.organizationCode, "您当前距离【${it.organizationSimpleName}") })
    }

    /** The share status of an organization (the first step of updateLastOrgAction). */
    suspend fun shareStatusRequest(orgCode: String) = ApiClient.safeCall(this, { ApiClient.doctorApi().queryShareStatus(orgCode) })

    /** Records the organization as the doctor's last one. */
    suspend fun updateLastOrgRequest(orgCode: String) = ApiClient.safeCall(this, { ApiClient.doctorApi().updateLastOrg(orgCode) })
}
