/*
 * Wraps one backend call in the base view model's request helper. On failure it posts null and
 * hands false back to request.
 */
package lib.app.base.ui.account.viewmodel

import app.base.AssistantNoticeLiveData
import app.base.BaseViewModel
import app.base.doctorApi

/** The account's SMS codes: [smsCodeLiveData] gets the answer once the code is sent, null after a failure. */
class AccountViewModel : BaseViewModel() {
    /**
     * Created eagerly, unlike the lazy fields of the wallet view model.
     */
    val smsCodeLiveData = AssistantNoticeLiveData<Any?>()

    /** Sends a code to [phone]; [type] says what for (1 log-in). */
    fun sendSmsCode(phone: String, type: Int) {
        request({ doctorApi().sendSms(hashMapOf("phone" to phone, "type" to type)) }, { smsCodeLiveData.update(it) },
            { smsCodeLiveData.update(null); false })
    }
}
