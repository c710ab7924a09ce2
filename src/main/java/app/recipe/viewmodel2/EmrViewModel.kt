/*
 * Builds requests for patient medical records, maps record responses into EmrInfoBean objects and
 * gives the results back through request blocks or liveData builders. getAskEmrInitData combines a
 * consultation's detail with any record saved for it. getEmrTemplate takes a template from the
 * server and fills each of its items with a value from an existing EmrInfoBean, found through
 * emrFieldValueOf, before sorting the items into groups.
 */
package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.ApiClient
import app.base.BaseViewModel
import com.bridavo.doctor.bean.emr.EmrAskInitDataBean
import com.bridavo.doctor.bean.emr.EmrInfoBean
import com.bridavo.doctor.bean.emr.EmrResp
import com.bridavo.doctor.bean.emr.EmrTemplateInfoBean
import com.bridavo.doctor.bean.emr.EmrTemplateItemBean
import com.bridavo.doctor.bean.file.AttachmentBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class EmrViewModel : BaseViewModel() {
    /**
     * Takes the single value of each response field, or the list for diagnoses, and leaves a field
     * null when the response lacks it; unlike the mapping in getAskEmrInitData, it sets visitType
     * and leaves id and attachments unset.
     */
    fun toEmrInfoBean(resp: EmrResp): EmrInfoBean {
        return EmrInfoBean().apply {
            diseaseTime = resp.diseaseDate?.value
            visitType = resp.visitType
            principalAction = resp.principalAction?.value
            presentMedicalHistory = resp.presentMedicalHistory?.value
            pastMedicalHistory = resp.pastMedicalHistory?.value
            fourDiagnostic = resp.fourDiagnostic?.value
            disposalOpinion = resp.disposalOpinion?.value
            assistCheck = resp.assistCheck?.value
            weight = resp.weight?.value
            temperature = resp.temperature?.value
            diastolicPressure = resp.diastolicPressure?.value
            systolicPressure = resp.systolicPressure?.value
            heartRate = resp.heartRate?.value
            bloodSugar = resp.bloodSugar?.value
            diagnosisList = resp.clinicalDiagnosis?.values
        }
    }

    /**
     * The page size is fixed at 10, and all four keys are always sent, with patientId possibly
     * null and clinicalDiagnosis empty by default.
     */
    fun getEmrList(page: Int, patientId: String?, clinicalDiagnosis: String? = "") = request {
        val params = HashMap<String, Any?>().apply {
            put("page", page)
            put("pageSize", 10)
            put("patientId", patientId)
            put("clinicalDiagnosis", clinicalDiagnosis)
        }
        ApiClient.doctorApi.getEmrList(params)
    }

    fun saveEmrForAsk(map: HashMap<String, Any?>) = request {
        ApiClient.doctorApi.saveEmrForAsk(map)
    }

    /**
     * Each async call is awaited before the next one starts, so the two requests run one after the
     * other. A single bean is emitted even when both return nothing; its fields then keep their
     * defaults.
     */
    fun getAskEmrInitData(sourceNo: String?) = liveData(Dispatchers.IO) {
        runBlocking {
            val emrInitData = EmrAskInitDataBean()
            val askDetailJob = async { ApiClient.callApi(this@EmrViewModel) { ApiClient.doctorApi.getAssembleDetail(sourceNo) } }
            askDetailJob.await()?.data?.orderAskVo?.let { bean ->
                emrInitData.patientId = bean.patientId.toString()
                emrInitData.visitTime = bean.createTime
                emrInitData.reportImgs = bean.imageList
            }

            // The source label is a fixed string, so this lookup only finds records stored under
            // that consultation source.
            val emrParams = HashMap<String, Any?>().apply {
                put("source", "问诊")
                put("sourceNo", sourceNo)
            }
            val emrJob = async {
                ApiClient.callApi(this@EmrViewModel) { ApiClient.doctorApi.getEmrBySourceNo(emrParams) }
            }
            emrJob.await()?.data?.let { bean ->
                emrInitData.emrInfoBean = EmrInfoBean().apply {
                    id = bean.id
                    diseaseTime = bean.diseaseDate?.value
                    diagnosisList = bean.clinicalDiagnosis?.values
                    principalAction = bean.principalAction?.value
                    presentMedicalHistory = bean.presentMedicalHistory?.value
                    pastMedicalHistory = bean.pastMedicalHistory?.value
                    fourDiagnostic = bean.fourDiagnostic?.value
                    disposalOpinion = bean.disposalOpinion?.value
                    assistCheck = bean.assistCheck?.value
                    weight = bean.weight?.value
                    temperature = bean.temperature?.value
                    diastolicPressure = bean.diastolicPressure?.value
                    systolicPressure = bean.systolicPressure?.value
                    heartRate = bean.heartRate?.value
                    bloodSugar = bean.bloodSugar?.value
                    attachments = bean.attachments?.value
                    // The attachment text is split on the full-width semicolon and blank pieces
                    // are dropped, so "a；；b" gives two AttachmentBeans, for "a" and "b".
                    attachmentList = bean.attachments?.value?.split("；")?.filter { it.isNotBlank() }?.map { AttachmentBean(it) }
                }
            }

            emit(emrInitData)
        }
    }

    fun getEmrBySourceNo(sourceNo: String?, source: String?) = request {
        ApiClient.doctorApi.getEmrBySourceNo(buildParams("source" to source, "sourceNo" to sourceNo))
    }

    /**
     * Only null ids are left out of the map; the defaults are empty strings, so a call with no
     * arguments still sends both keys with empty values.
     */
    fun getEmrDetail(moid: String? = "", emrid: String? = "") = request {
        val params = HashMap<String, Any>().apply {
            moid?.let {
                put("moid", it)
            }
            emrid?.let {
                put("emrid", it)
            }
        }
        ApiClient.doctorApi.getEmr(params)
    }

    /**
     * Required items come before optional ones in the combined list. The filled template is
     * emitted only when the response has data, and 1 is always emitted after it, so observers see
     * either the template followed by 1, or just 1.
     */
    fun getEmrTemplate(emr: EmrInfoBean?) = liveData<Any>(Dispatchers.IO) {
        runBlocking {
            val resp = async {
                ApiClient.callApi(this@EmrViewModel) { ApiClient.doctorApi.getEmrTemplate() }
            }.await()
            resp?.data?.let { bean ->
                val items = ArrayList<EmrTemplateItemBean>().apply {
                    addAll(bean.requiredArr ?: arrayListOf())
                    addAll(bean.unRequiredArr ?: arrayListOf())
                }
                val data = EmrTemplateInfoBean()
                items.forEach {
                    // Any earlier value on the item is overwritten; codes not known to
                    // emrFieldValueOf, such as clinicalDiagnosis and attachments, get an empty
                    // string.
                    it.value = emrFieldValueOf(emr, it.code)
                    when (it.code) {
                        "diseaseDate" -> data.diseaseDate = it
                        "principalAction" -> data.principalAction = it
                        "attachments" -> data.attachments = it
                        "clinicalDiagnosis" -> data.clinicalDiagnosis = it
                        "bloodSugar", "systolicPressure", "weight", "diastolicPressure", "heartRate", "temperature" -> data.bodyInfo.add(it)
                        else -> {
                            //2代表非必填选项，其他代表必填选项
                            when (it.flag) {
                                // Any other flag, including null, puts the item in the required
                                // group.
                                2 -> data.unRequiredArr.add(it)
                                else -> data.requiredArr.add(it)
                            }
                        }
                    }
                }
                emit(data)
            }
            emit(1)
        }
    }

    /**
     * Known codes return the matching field, or null when emr is null; any other code returns an
     * empty string rather than null, e.g. "weight" with a null emr gives null but "attachments"
     * gives "".
     */
    fun emrFieldValueOf(emr: EmrInfoBean?, code: String?): String? {
        return when (code) {
            "diseaseDate" -> emr?.diseaseTime
            "principalAction" -> emr?.principalAction
            "presentMedicalHistory" -> emr?.presentMedicalHistory
            "pastMedicalHistory" -> emr?.pastMedicalHistory
            "fourDiagnostic" -> emr?.fourDiagnostic
            "disposalOpinion" -> emr?.disposalOpinion
            "assistCheck" -> emr?.assistCheck
            "weight" -> emr?.weight
            "temperature" -> emr?.temperature
            "diastolicPressure" -> emr?.diastolicPressure
            "systolicPressure" -> emr?.systolicPressure
            "heartRate" -> emr?.heartRate
            "bloodSugar" -> emr?.bloodSugar
            else -> ""
        }
    }
}
