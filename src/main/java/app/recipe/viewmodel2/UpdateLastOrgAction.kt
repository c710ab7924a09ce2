/*
 * Checks an organization's share status before switching the user's last organization to it. Its
 * cooperateStatus decides whether the switch is refused with a message or the update request is
 * sent. The whole chain yields an UpdateLastOrgBean or null.
 */
package app.recipe.viewmodel2

import com.bridavo.doctor.bean.org.ShareStatusBean
import com.bridavo.doctor.bean.org.UpdateLastOrgBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun OrgViewModel.updateLastOrgAction(orgCode: String) = coroutineScope {

    val shareStatusResponse = async {
        shareStatusRequest(orgCode)
    }
    var lastOrgResponse: ShareStatusBean? = null
    var lastOrgErrorMessage: String? = null
    // A null response, null data or null cooperateStatus anywhere along the chain makes the whole
    // call return null.
    shareStatusResponse.await()?.let {
        lastOrgResponse = it.data
        lastOrgResponse?.let { shareStatusBean ->
            val cooperateStatus = shareStatusBean.cooperateStatus
            cooperateStatus?.let { status ->
                // 合作状态为 2、3 时不能切换到该机构
                lastOrgErrorMessage = when (status.toInt()) {
                    0 -> null
                    1 -> null
                    2 -> "机构切换失败，被切换机构已经关闭医生启用开关"
                    3 -> "机构切换失败，被切换机构已经终止和您的合作"
                    else -> null
                }
                if (lastOrgErrorMessage != null) {
                    UpdateLastOrgBean(errorMessage = lastOrgErrorMessage)
                } else {

                    // This request starts only after the status check passes, so the two requests
                    // run one after the other.
                    val updateLastOrgResponse = async {
                        updateLastOrgRequest(orgCode)
                    }
                    updateLastOrgResponse.await()?.let {
                        val data = it.data
                        data?.let { isSuccess ->
                            if (isSuccess) {
                                UpdateLastOrgBean(isSuccess = true)
                            } else {
                                null
                            }
                        } ?: run {
                            null
                        }
                    } ?: run {
                        null
                    }
                }
            } ?: run {
                null
            }
        } ?: run {
            null
        }
    } ?: run {
        null
    }
}
