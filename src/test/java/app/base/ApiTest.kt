package app.base

import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.login.DoLoginBean
import com.bridavo.doctor.bean.login.LoginInfo
import com.bridavo.doctor.http.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    @Before
    fun setUp() = TestBackend.use()

    private fun login(password: String) = DoLoginBean.buildUserPwLoginInfo("13800000001", password)

    @Test
    fun logInReachesTheBackendAndParsesTheEnvelope() = runBlocking {
        val resp = ApiClient.call { doctorApi().loginDoctor(login("123456")) }
        assertEquals(BaseResponse.SUCCESS, resp.status)
        assertEquals("1001", resp.data?.doctorId)
        assertTrue(resp.data?.token.orEmpty().isNotEmpty())
    }

    @Test
    fun aWrongPasswordReachesTheCallerAsApiException() = runBlocking {
        try {
            ApiClient.call { doctorApi().loginDoctor(login("wrong")) }
            fail("no error")
        } catch (e: ApiException) {
            assertEquals(401, e.status)
            assertEquals("账号或密码错误", e.msg)
        }
        // safeCall hands the error to onError and gives null
        var handled: Throwable? = null
        assertNull(ApiClient.safeCall(null, { doctorApi().loginDoctor(login("wrong")) }) { handled = it; true })
        assertTrue(handled is ApiException)
    }

    @Test
    fun aViewModelRequestDeliversSuccessAndErrorToItsCallbacks() {
        val vm = object : BaseViewModel() {}
        var ok: BaseResponse<LoginInfo>? = null
        vm.requestWithSuccess({ doctorApi().loginDoctor(login("123456")) }) { ok = it }
        TestBackend.awaitMain { ok != null }
        assertEquals("1001", ok?.data?.doctorId)

        var error: Throwable? = null
        var success = false
        vm.requestWithError({ doctorApi().loginDoctor(login("bad")) }, { success = true }) { error = it; true }
        TestBackend.awaitMain { error != null }
        assertEquals(401, (error as ApiException).status)
        assertTrue(!success)
    }
}
