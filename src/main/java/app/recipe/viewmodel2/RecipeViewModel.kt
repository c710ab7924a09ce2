package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.ApiClient
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean
import com.bridavo.doctor.bean.recipe.base.PrescriptionSubmitResp
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class RecipeViewModel {

    //中药预分析成功后续处理
    private suspend fun sendPreAnalysis(map:HashMap<String,Any>? = null, request: PreAnalysisRequestBean): PrescriptionSubmitResp? {
        if(map != null) {
            //提交誊写反馈
            ApiClient.request(this@RecipeViewModel) {
                ApiClient.doctorService().submitChineseHerbFeedback(map)
            }
        }
        //开始处理
        val response2 = ApiClient.request(this@RecipeViewModel) {
            ApiClient.doctorService().sendPreAnalysis(RecipeDataStore.buildSendPreAnalysisMap(request))
        }
        return response2?.data
    }

    //中药预分析反馈
    fun chsFeedback(map:HashMap<String,Any>,request: PreAnalysisRequestBean): LiveData<PrescriptionSubmitResp?> = liveData {
        runBlocking {
            //提交誊写反馈
            async {
                ApiClient.request(this@RecipeViewModel) {
                    ApiClient.doctorService().submitChineseHerbFeedback(map)
                }
            }.await()
            // The feedback was already submitted and awaited above, so map is left out here to
            // avoid submitting it a second time.
            val response2 = sendPreAnalysis(request = request)
            emit(response2)
        }
    }

    //中药预分析
    fun chsPreAnalysis(request: PreAnalysisRequestBean): LiveData<Any?> = liveData {
        runBlocking {
            val response = async {
                ApiClient.request(this@RecipeViewModel) {
                    ApiClient.doctorService().preAnalyzeChineseHerbs(RecipeDataStore.buildPreAnalysisMap(request))
                }
            }.await()
            val data = response?.data
            // Only a non-null result with type "success" is emitted as is; a null response or any
            // other type falls through to sending the pre-analysis.
            if(data != null && data.type == "success"){
                emit(data)
            }else{
                val response2 = sendPreAnalysis(request = request)
                emit(response2)
            }
        }
    }

    //关闭处方（确认收款），取消处方
    fun cancelPres(moid:String,isX:Boolean): LiveData<Any?>  = liveData {
        runBlocking {
            val params = hashMapOf<String, Any>()
            params["moid"] = moid
            // isX false cancels the order, and true closes it.
            val response = if (!isX) {
                //保前取消处方单
                ApiClient.doctorService().cancelMedicineOrder(params)
            } else {
                //保后关闭处方单
                ApiClient.doctorService().closeMedicineOrder(params)
            }
            // The service call has already run on the line above, so this block only passes its
            // result through ApiClient.request.
            val data2 = async {
                ApiClient.request(this@RecipeViewModel) {
                    response
                }
            }.await()
            emit(data2)
        }
    }
}
