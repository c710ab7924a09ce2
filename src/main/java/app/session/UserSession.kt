package app.session

import app.common.UserCache
import com.bridavo.doctor.bean.mine.UserBean
import com.bridavo.doctor.bean.org.OrgInfoBean

/** The logged-in doctor and the organization chosen in this run of the app. */
object UserSession {

    /** Set by saveOrgCode; cleared by AppConfig.logout. */
    @JvmStatic
    var orgSelected = false

    @JvmStatic
    fun getUser(): UserBean? = UserCache.instance.getUserInfo()

    @JvmStatic
    fun doctorId(): String? = UserCache.instance.getLoginInfo()?.doctorId

    @JvmStatic
    fun isOrgSelected(): Boolean = orgSelected

    /** Makes [code] the current organization's code. */
    @JvmStatic
    fun saveOrgCode(code: String?) {
        val org = UserCache.getCurOrgInfo() ?: OrgInfoBean()
        org.organizationCode = code
        UserCache.setCurOrgInfo(org)
        orgSelected = true
    }
}
