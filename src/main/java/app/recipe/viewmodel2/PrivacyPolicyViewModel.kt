/*
 * Fetches the privacy policy for a given code through doctorApi and pushes the response data into
 * liveData for observers.
 */
package app.recipe.viewmodel2

import com.bridavo.doctor.bean.mine.PrivacyPolicyBean
import app.base.AssistantNoticeLiveData
import app.base.BaseViewModel
import app.base.doctorApi
import app.base.request

/**
 * 描述：隐私政策
 */
class PrivacyPolicyViewModel : BaseViewModel() {
    val liveData by lazy { AssistantNoticeLiveData<PrivacyPolicyBean>() }

    /**
     * 获取隐私政策
     */
    fun getPrivacyPolicy(code: String) {
        request({ doctorApi().getPrivacyPolicyUrl(code) }, {
            // A null response passes null on to updateValue.
            liveData.updateValue(it?.data)
        })
    }

}
