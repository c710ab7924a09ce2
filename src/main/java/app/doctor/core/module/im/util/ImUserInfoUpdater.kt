/*
 * Sends the given name and photo URL to the IM SDK as the signed-in account's own profile.
 */
package app.doctor.core.module.im.util

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * Keeps the doctor's IM profile (name and photo) in step with the app's profile.
 */
object ImUserInfoUpdater {
    @JvmStatic
    fun updateProfile(userId: String?, nickName: String?, faceUrl: String?) {
        val info = V2TIMUserFullInfo()
        info.setNickname(nickName)
        info.setFaceUrl(faceUrl)
        // Runs asynchronously; success and error are not passed back, so callers cannot tell
        // whether the change took effect.
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }
}
