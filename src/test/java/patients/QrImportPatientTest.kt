/*
 * Opens the import-code screen twice with the user cache set up. For doctor 1001, the card shows
 * the name and title taken from the cached user info. For doctor 4040, the screen shows the
 * backend's refusal message instead of the card.
 */
package patients

import testing.Screens
import app.common.UserCache
import com.bridavo.doctor.bean.login.MultiOrgInfoBean
import com.bridavo.doctor.bean.mine.UserBean
import com.bridavo.doctor.ui.fastrecipe.QrImportPatientActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrImportPatientTest {

    /** The doctor's card with the code patients scan to register; a refused request shows the server's message. */
    @Test
    fun importCodeIsShownForTheDoctorElseTheServersMessage() {
        UserCache.instance.setUserInfo(UserBean(realName = "张医生", titleName = "主治医师"))
        UserCache.instance.setLoginInfo(MultiOrgInfoBean(doctorId = "1001"))
        val activity = Screens.open(QrImportPatientActivity::class.java)
        Screens.awaitText(activity, "扫码登记就诊人信息")
        assertTrue(Screens.texts(activity).containsAll(listOf("患者导入码", "张医生", "主治医师")))

        // Only the login's doctor id changes; the cached user info stays the same.
        UserCache.instance.setLoginInfo(MultiOrgInfoBean(doctorId = "4040"))
        Screens.awaitText(Screens.open(QrImportPatientActivity::class.java), "医生信息不存在")
    }
}
