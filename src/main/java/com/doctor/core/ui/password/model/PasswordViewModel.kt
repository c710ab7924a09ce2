/*
 * Sends the wallet password calls through the base view model's request helper. Results arrive on
 * two live data fields: one for the setting check and one for verification.
 */
package com.doctor.core.ui.password.model

import androidx.lifecycle.LiveData
import app.base.AssistantNoticeLiveData
import app.base.BaseViewModel
import app.base.doctorApi
import com.bridavo.doctor.bean.password.CheckPasswordSettingResp
import com.bridavo.doctor.http.ApiException

/**
 * The wallet password: whether it is set, setting it, and checking the one the doctor typed.
 */
class PasswordViewModel : BaseViewModel() {

    /** The answer of [checkPasswordSetting]; null after a failure. */
    val checkSettingLiveData by lazy { AssistantNoticeLiveData<CheckPasswordSettingResp?>() }

    /** After [verifyWalletPassword]: the envelope when the password is right, else the ApiException. */
    val walletLiveData by lazy { AssistantNoticeLiveData<Any?>() }

    fun checkPasswordSetting() {
        // On success this posts the response's data, which may itself be null. On failure it posts
        // null and returns false to request.
        request({ doctorApi().checkPasswordSetting() }, { checkSettingLiveData.update(it?.data) }, {
            checkSettingLiveData.update(null)
            false
        })
    }

    /** Emits the envelope once [password] is the wallet's password, or null. */
    fun setWalletPassword(password: String): LiveData<Any?> = request { doctorApi().setWalletPassword(hashMapOf("password" to password)) }

    /** The password as the password screen hands it over. */
    fun verifyWalletPassword(password: String?) {
        request({ doctorApi().checkWalletPassword(hashMapOf("password" to password)) },
            { walletLiveData.update(it) }, { e ->
                walletLiveData.update(e as? ApiException)
                // The returned Boolean goes back to request. It is true only for an ApiException
                // whose status is 20101.
                e is ApiException && e.status == 20101
            })
    }
}
