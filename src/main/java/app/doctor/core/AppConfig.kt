/*
 * Reads login, user and organization data from UserCache with empty or null fallbacks, holds the
 * AI, webhook and location settings in memory, and starts the IM kit. Several methods are aliases
 * of one another. logout clears the cached login, user and organization before sending the user to
 * the login screen.
 */
package app.doctor.core

import android.content.Intent
import app.base.ApiClient
import app.common.UserCache
import app.session.UserSession
import com.blankj.utilcode.util.Utils
import com.bridavo.doctor.bean.mine.UserBean
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.tencent.map.geolocation.TencentLocation
import com.tencent.qcloud.tim.uikit.TUIKit

/**
 * App settings and the logged-in user's data, kept through UserCache (MMKV): the login info of
 * the chosen organization (token, doctor id), the user bean and the current organization.
 */
object AppConfig {

    const val WX_LOGIN_STATE = "sodoctor_wx_login"

    /** The IM stand-in takes any app id. */
    private const val IM_SDK_APP_ID = 0

    /**
     * The login screen is started by class name, so this object needs no compile-time link to it.
     */
    private const val LOGIN_ACTIVITY = "com.bridavo.doctor.ui.login.LoginActivity"

    /** Backend base URL, ending with "/"; ApiClient builds its Retrofit again when it changes. */
    @JvmStatic
    var baseUrl: String
        get() = ApiUrls.BASE_URL
        set(value) {
            // Written through to ApiUrls, so the cozeUrl and webhookUrl defaults follow a new base
            // URL.
            ApiUrls.BASE_URL = value
        }

    /** The AI assistant's chat URL (Coze chat API, streaming); the backend's v3/chat unless set. */
    @JvmStatic
    var cozeUrl: String = ""
        get() = field.ifEmpty { "${baseUrl}v3/chat" }

    /** The AI assistant's bot id and access token. */
    @JvmStatic
    var cozeBotId: String = ""

    /**
     * Empty until set; unlike cozeUrl, no default is derived from the base URL.
     */
    @JvmStatic
    var cozeToken: String = ""

    /** The group chat webhook that QYWXViewModel posts to; the backend's cgi-bin/webhook/send unless set. */
    @JvmStatic
    var webhookUrl: String = ""
        get() = field.ifEmpty { "${baseUrl}cgi-bin/webhook/send?key=YOUR_WEBHOOK_KEY" }

    /** The last location that LocationHelper found; null until then. */
    @JvmStatic
    var lastLocation: TencentLocation? = null

    @JvmStatic
    fun getLocation(): TencentLocation? = lastLocation

    /**
     * Returns an empty string, not null, when no login is stored.
     */
    @JvmStatic
    fun getToken(): String = UserCache.instance.getLoginInfo()?.token.orEmpty()

    @JvmStatic
    fun getUserId(): String = UserCache.instance.getLoginInfo()?.doctorId.orEmpty()

    @JvmStatic
    fun userId(): String = getUserId()

    /** An empty bean when no user is stored. */
    @JvmStatic
    fun getUser(): UserBean = UserCache.instance.getUserInfo() ?: UserBean()

    @JvmStatic
    fun user(): UserBean = getUser()

    @JvmStatic
    fun getUserBean(): UserBean = getUser()

    /** Also makes the user's last organization the current one (see UserCache). */
    @JvmStatic
    fun saveUser(user: UserBean?) = UserCache.instance.setUserInfo(user)

    @JvmStatic
    fun saveUserInfo(user: UserBean?) = saveUser(user)

    /** An empty bean when no organization is stored. */
    @JvmStatic
    fun getCurrentOrg(): OrgInfoBean = UserCache.getCurOrgInfo() ?: OrgInfoBean()

    @JvmStatic
    fun getOrganizationInfo(): OrgInfoBean = getCurrentOrg()

    /**
     * Unlike getCurrentOrg, this returns null when no organization is stored.
     */
    @JvmStatic
    fun getOrganizationId(): String? = UserCache.getCurOrgInfo()?.organizationId

    @JvmStatic
    fun getOrgId(): String? = getOrganizationId()

    @JvmStatic
    fun currentOrgCode(): String? = UserCache.getCurOrgInfo()?.organizationCode

    @JvmStatic
    fun getCurrentOrgCode(): String? = currentOrgCode()

    /** Starts the SDKs the user agreed to on the privacy dialog. */
    @JvmStatic
    fun initSdk() = initIm()

    /**
     * Initialises TUIKit on the application context with the fixed app id above.
     */
    @JvmStatic
    fun initIm() = TUIKit.init(Utils.getApp(), IM_SDK_APP_ID)

    /** Forgets the login, shows [msg] if any, and opens the login screen on a new task. */
    @JvmStatic
    fun logout(msg: String?) {
        // Login info is cleared first, so the token and user id read empty from here on.
        UserCache.instance.setLoginInfo(null)
        UserCache.instance.setUserInfo(null)
        UserCache.setCurOrgInfo(null)
        // Cleared together with the cached organization so the two agree.
        UserSession.orgSelected = false
        ApiClient.showMessage(msg)
        // The application context has no task of its own, so NEW_TASK is required; CLEAR_TASK
        // removes the existing screens so that back cannot return to them.
        val app = Utils.getApp()
        app.startActivity(
            Intent().setClassName(app, LOGIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
