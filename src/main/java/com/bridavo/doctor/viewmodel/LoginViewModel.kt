/*
 * Wraps doctor API calls for login, logout, account write-off, update checks and multi-hospital
 * login, and exposes their results as LiveData. doLogin pushes its outcome into the shared
 * singleLiveData, while each other call returns its own LiveData. In both login paths an
 * ApiException with status 20102 is delivered as the exception object itself and any other failure
 * as -1, so observers must tell data, exception and -1 apart by type.
 */
package com.bridavo.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.AssistantNoticeLiveData
import app.base.BaseViewModel
import app.base.awaitRequest
import app.base.doctorApi
import app.base.request
import com.bridavo.doctor.bean.login.DoLoginBean
import com.bridavo.doctor.http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * 登录
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Created once on first use and shared by every doLogin call.
     */
    val singleLiveData by lazy { AssistantNoticeLiveData<Any?>() }

    /**
     * 登录
     *
     * @param bean DoLoginBean
     */
    fun doLogin(bean: DoLoginBean) {
        // On success it posts the response's data, or null when the response is null.
        request({ doctorApi().loginDoctor(bean) }, { singleLiveData.postEvent(it?.data) }, onFailed = { e ->
            if (e is ApiException && e.status == 20102) {
                singleLiveData.postEvent(e)
                true
            } else {
                singleLiveData.postEvent(-1)
                false
            }
        })
    }

    /**
     * 登出
     */
    fun logout() = livedata { doctorApi().logoutDoctor() }

    /**
     * 注销云端数据
     *
     * @return LiveData<Any>
     */
    fun writeOff() = livedata { doctorApi().writeOffAccount() }

    /**
     * 检查是否有更新
     *
     * @return LiveData<Any>
     */
    fun checkUpdate() = livedata { doctorApi().checkCurrentVersion("android") }



    /**
     * 多医院登录
     * @param bean DoLoginBean
     * @return LiveData<Any?>
     */
    fun loginMultiOrg(bean: DoLoginBean): LiveData<Any?> = liveData(Dispatchers.IO) {
        // runBlocking holds the IO thread until the async request and its emits finish.
        runBlocking {
            val deferred = async {
                awaitRequest({ doctorApi().loginMultiOrg(bean) }, { throwable ->
                    if (throwable is ApiException && throwable.status == 20102) {
                        emit(throwable)
                        true
                    } else {
                        // -1 covers every other failure, including an ApiException with another
                        // status.
                        emit(-1)
                        false
                    }
                })
            }
            // A failure has emitted its own value above; only an answer emits its data.
            deferred.await()?.let { emit(it.data) }
        }
    }

}
