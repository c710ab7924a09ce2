/*
 * Reacts to IM forced-offline and expired-signature callbacks by logging the user out through
 * AppConfig with a message giving the reason.
 */
package com.bridavo.doctor.ui.main

import app.doctor.core.AppConfig
import com.tencent.qcloud.tim.uikit.base.IMEventListener

class ImEventHandler : IMEventListener() {
    //踢下线通知
    override fun onForceOffline() {
        super.onForceOffline()
        AppConfig.logout("您的账号已在其他设备登录")
    }

    //票据过期，需要重新登录
    override fun onUserSigExpired() {
        super.onUserSigExpired()
        AppConfig.logout("登录已过期,请重新登录")
    }
}
