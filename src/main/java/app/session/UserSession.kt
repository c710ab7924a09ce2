/*
 * Session state. The user and login info are read from UserCache on every call, while orgs and
 * orgSelected live only in memory and start empty and false in each process.
 */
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

    /** The doctor's organizations as last loaded (the home page's list to switch to). */
    @JvmStatic
    var orgs: List<OrgInfoBean> = emptyList()

    /** Makes the organization of [code] the current one: its whole bean when it is one of [orgs]. */
    @JvmStatic
    fun saveOrgCode(code: String?) {
        // When code is not among orgs (for instance before they are loaded), the cached current
        // organization, or a new bean, is reused with only its code replaced.
        val org = orgs.firstOrNull { it.organizationCode == code } ?: (UserCache.getCurOrgInfo() ?: OrgInfoBean()).also { it.organizationCode = code }
        UserCache.setCurOrgInfo(org)
        orgSelected = true
    }
}
