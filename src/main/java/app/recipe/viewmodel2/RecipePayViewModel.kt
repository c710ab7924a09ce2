/*
 * Supplies a recipe payment screen with server calls and the payment options for a medicine order
 * identified by moid. Five methods wrap one doctorApi call in launchRequest, while payMethodList
 * builds its options locally and asks the server only for the offline check.
 */
package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.BaseViewModel
import app.base.doctorApi
import app.base.request
import com.bridavo.doctor.bean.his.PayMethodBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class RecipePayViewModel : BaseViewModel() {

    fun isOfflinePay(moid: String) = launchRequest({
        doctorApi.isOfflinePay(buildParams("moid" to moid))
    })

    /**
     * Emits one list: waiPeiChuFang gets only the SMS option, the three listed types get scan and
     * SMS, and any other type, null included, also gets offline payment when the server allows it.
     */
    fun payMethodList(type: String?, moid: String): LiveData<List<PayMethodBean>> = liveData(Dispatchers.IO) {
        runBlocking {
            val list = arrayListOf<PayMethodBean>()
            if (type == "waiPeiChuFang") {
                list.run {
                    add(PayMethodBean("Pay_sms", "短信通知患者查看"))
                }
                emit(list)
                return@runBlocking
            }
            list.run {
                add(PayMethodBean("Pay_code", "患者扫码支付"))
                add(PayMethodBean("Pay_sms", "短信通知患者支付"))
            }
            if (type == "yiBaoMenZhenZhiFu" || type == "fenQiDaiShou" || type == "yiBaoYiDongZhiFu") {
                emit(list)
                return@runBlocking
            }
            // A failed request, missing data or a non-Boolean value counts as false, so the list
            // still emits without the offline option.
            val offline = async {
                (request { doctorApi.isOfflinePay(buildParams("moid" to moid)) }?.data as? Boolean) ?: false
            }
            if (offline.await()) {
                list.add(PayMethodBean("Pay_offline", "转线下支付"))
            }
            emit(list)
        }
    }

    fun qRCodePay(moid: String) = launchRequest({
        doctorApi.getMiniProgramQrCode(buildParams("moid" to moid))
    })

    fun sendSms(moid: String, phone: String) = launchRequest({
        doctorApi.sendMedicineOrderPaySms(buildParams("moid" to moid, "phone" to phone))
    }, isLoading = true)

    fun smsLog(moid: String) = launchRequest({
        doctorApi.getSmsLog(buildParams("moid" to moid))
    })

    fun offlinePay(moid: String) = launchRequest({
        doctorApi.offlinePay(buildParams("moid" to moid))
    }, isLoading = true)
}
