/*
 * Fetches a patient's medical visit history and basic personal info by ID card number, each as a
 * LiveData. Each method builds its request parameters and runs the call through ApiClient.safeCall
 * inside runBlocking on the IO dispatcher. Observers receive either the response content or the
 * exception from a failed request.
 */
package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.TimeUtils
import app.base.ApiClient
import app.base.BaseViewModel
import com.bridavo.doctor.bean.recipe.MedicalVisitRecordsItemBean
import app.common.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class MedicareViewModel : BaseViewModel() {

    /**
     * 获取就诊历史
     */
    fun getMhsListProcessed(idCard: String?): LiveData<Any?> = liveData(Dispatchers.IO) {
        val params = HashMap<String, Any?>().apply {
            // endTime is today and startTime is 90 days earlier, both as eight-digit yyyyMMdd
            // strings, so the query covers the last 90 days.
            this["endTime"] = (TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd")))
            this["startTime"] = DateUtils.INSTANCE.addDaysFormatted(TimeUtils.getNowString(), -90, "yyyyMMdd")
            this["idCardNo"] = idCard
        }

        runBlocking {
            // 请求失败时把异常发给观察者
            val data = async {
                ApiClient.safeCall(this@MedicareViewModel, {
                    ApiClient.apiService.getMhsList(params)
                }, {
                    // Returning true after emitting the exception makes safeCall yield null, so
                    // nothing more is emitted.
                    emit(it)
                    true
                })
            }.await() ?: return@runBlocking

            // Each record keeps only four fields, in this order. A null data list maps to null,
            // and that null is emitted.
            val data2 = data.data?.map {
                MedicalVisitRecordsItemBean(it.jsrq, it.yymc, it.jbmc, it.jyxqInfo)
            }?.toMutableList()

            // An answer without data gives null.
            emit(data2)
        }
    }


    /**
     * 查询个人基本信息
     */
    fun queryMhsBasicInfo(idCard: String?, name: String?): LiveData<Any> = liveData(Dispatchers.IO) {
        val params = HashMap<String, Any?>()
        params["name"] = name
        params["idCardNo"] = idCard

        runBlocking {
            // A failure emits the exception. A response whose data is null returns here without
            // emitting, so observers get nothing.
            val data = async {
                ApiClient.safeCall(this@MedicareViewModel, {
                    ApiClient.apiService.getMhsBasicInfo(paramsOf("idCardNo" to idCard, "name" to name))
                }, {
                    emit(it)
                    true
                })
            }.await()?.data ?: return@runBlocking

            emit(data)
        }
    }
}
