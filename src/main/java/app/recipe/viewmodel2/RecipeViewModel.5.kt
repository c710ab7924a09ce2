package app.recipe.viewmodel2

import androidx.lifecycle.liveData
import app.base.BaseViewModel
import app.base.apiService
import app.recipe.common.FeeTypeValidator
import app.recipe.common.PresTypeResult
import app.recipe.store.RecipeStore
import app.recipe.store.diagnosis.DiagnosisCache
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean
import com.bridavo.doctor.bean.recipe.base.PrescriptionSubmitResp
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import com.bridavo.doctor.bean.recipe.base.StockValidResp
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class RecipeViewModel : BaseViewModel() {

    /**
     * runBlocking keeps the liveData block running until the collector has finished emitting.
     */
    fun prescriptionSubmit(valueAlias: String? = "") = liveData(context = Dispatchers.IO) {
        runBlocking {
            prescriptionSubmitCollect(this@liveData, this@RecipeViewModel, valueAlias)
        }
    }

    fun searchProjects(keyword: String?, feeTypeCode: String?) = request {
        val map = HashMap<String, Any?>()
        map["keyword"] = keyword
        // A null feeTypeCode is left out of the map, while keyword is always sent, even as null.
        feeTypeCode?.let { map["feeTypeCode"] = it }
        searchClinicalDiagnosis(map)
    }

    fun setPresType(
        list: List<RecipeProjectBean>?,
        always: Boolean,
    ): LiveData<PresTypeResult> = liveData(context = Dispatchers.IO) {
        runBlocking {
            setPresTypeProcess(this@RecipeViewModel, list, always, this@liveData)
        }
    }

    fun assignPresType(list: List<RecipeProjectBean>?, override: Boolean) {
        val presTypeList =
            RecipeStore.operations.getPresTypeList()?.presTypeList ?: arrayListOf()
        // An empty or missing type list leaves every project unchanged.
        if (presTypeList.isNotEmpty()) {
            val first = list?.filter {
                FeeTypeValidator.isSupported(it.recipeType?.typeCode)
            }?.let {
                // With override every supported project is reassigned; without it only projects
                // whose presTypeBean is still null get a type, keeping earlier choices.
                if (override) it.toCollection(ArrayList())
                else it.filter { it.presTypeBean == null }.toCollection(ArrayList())
            }
            first?.forEach {
                // When the store's mark is "mb" and at least two types exist, the second type is
                // assigned; otherwise the first, so a single-entry list always falls back to index
                // 0.
                if (RecipeStore.operations.getPresMark() == "mb" && presTypeList.size > 1) {
                    it.presTypeBean = presTypeList[1]
                } else it.presTypeBean = presTypeList[0]
            }
        }
    }

    fun queryDrugInfo(mark: String?, shouldValidate: Boolean) = liveData(context = Dispatchers.IO) {
        cancelPresLambda(mark, shouldValidate, this@RecipeViewModel)
    }

    fun chsFeedback(
        map: HashMap<String, Any?>,
        bean: PreAnalysisRequestBean?,
    ) = liveData(context = Dispatchers.IO) {
        runBlocking {
            chsFeedbackBodyLambda(this@liveData, this@RecipeViewModel, bean, map)
        }
    }

    fun chsPreAnalysis(requestBean: PreAnalysisRequestBean) =
        liveData(context = Dispatchers.IO) {
            runBlocking {
                chsPreAnalysisBodyLambda(this@liveData, this@RecipeViewModel, requestBean)
            }
        }

    fun collectValid() = liveData(context = Dispatchers.IO) {
        runBlocking {
            collectValidEmitter(this@liveData, this@RecipeViewModel)
        }
    }

    fun validateProjects(list: MutableList<RecipeProjectBean>?) =
        liveData(context = Dispatchers.IO) {
            costEstimateCollector(list, this@RecipeViewModel)
        }

    fun feeTypeList(filter: String?) = liveData(context = Dispatchers.IO) {
        runBlocking {
            feeTypeListLoader(this@liveData, this@RecipeViewModel, filter)
        }
    }

    fun loadData() = request {
        addTypeFetch()
    }

    fun getMedicalDeptByWork(feeTypeCode: String?) = request {
        apiService
            .getMedicalDeptByWork(buildParams("feeTypeCode" to feeTypeCode))
    }

    /**
     * 遍历库存，过滤后写入对应的项目、数据源
     */
    fun applyStockList(list: List<StockValidResp>) {
        val recipeProjects = RecipeStore.operations.getRecipeProjects()
        // 遍历接口返回的相同项目
        val availableArray = arrayListOf<java.util.ArrayList<ProductDrugBase?>?>()
        for (recipeProject in recipeProjects) {
            // Projects without a matching itemId in the reply are skipped and add null to
            // availableArray.
            val itemsList = list.find { it.itemId == recipeProject.itemId }
            val availableDrugs =
                itemsList?.drugList?.map { drug ->
                    recipeProject.canSplit = itemsList.canSplit
                    if (!drug.reason.isNullOrBlank()) {
                        // Any drug carrying a non-blank reason drops the project's cost estimate,
                        // so it has to be estimated again.
                        recipeProject.costEstimateBean = null
                    }
                    recipeProject.productExtraInfo?.selectProcessMethod?.apply {
                        // The method counts as existent only for a nonzero processId while the
                        // stock reply lists no process options for this item.
                        existent = processId != 0 && itemsList.processList.isNullOrEmpty()
                    }
                    // 遍历项目的售卖药品
                    recipeProject.productDrugList?.firstOrNull {
                        it.pharmacopoeiaId == drug.pharmacopoeiaId
                    }?.apply {
                        this.reason = drug.reason
                        this.productName = drug.productName
                        // For the "缺货" reason the previous price and available count are kept;
                        // every other reason, including none, takes the reply's values.
                        if (this.reason != "缺货") {
                            this.salesPrice = drug.salesPrice
                            this.availableNum = drug.availableNum
                        }
                    }
                }
            availableArray.add(availableDrugs?.toCollection(ArrayList()))
        }
    }

    fun morderDetail(moid: String?) = request {
        apiService.getMedicineOrderDetail(buildParams("moid" to moid))
    }

    fun queryOrders(map: HashMap<String, Any?>) = request {
        morderListFetch(map)
    }

    fun queryPasOrders(map: HashMap<String, Any?>) = request {
        morderToAskListFetch(map)
    }

    fun pasOrderDetail(id: String?) = request {
        apiService.getPasOrderDetail(buildParams("id" to id))
    }

    suspend fun presSubmit(
        valueAlias: String? = "",
        bean: PreAnalysisRequestBean? = null,
    ): PrescriptionSubmitResp? {
        // runBlocking holds the calling thread until both requests finish.
        return runBlocking {
            val asyncPostEmr = async {
                presSubmitWrapper(this@RecipeViewModel)
            }
            // A missing response or a null data field ends the whole submit with null before the
            // prescription is posted.
            val awaitPostEmr = asyncPostEmr.await() as BaseResponse<*>? ?: return@runBlocking null
            // The returned data is used as the medical record id the prescription is linked to.
            val realName = awaitPostEmr.data as String? ?: return@runBlocking null
            val params = RecipeStore.operations.buildRecipeMap()
            params["electronicMedicalRecordId"] = realName
            // A null alias leaves firstPayment out of the request; the default empty string is
            // still sent.
            valueAlias?.let { params["firstPayment"] = it }
            // 医保科室
            RecipeStore.operations.getDeptByMedicare()?.let {
                params["deptId"] = it.id
                params["deptName"] = it.medicareDeptName
                params["deptGuoJiaKeShiDaiMa"] = it.guoJiaKeShiDaiMa
                params["deptMedicareCode"] = it.departmentMedicareCode
            }
            // 诊断
            RecipeStore.operations.getEmrInfo()?.let { emrInfoBean ->
                params["clinicalDiagnosisOriginal"] =
                    emrInfoBean.diagnosisList?.map {
                        hashMapOf<String, Any?>("id" to it.id, "name" to it.name, "code" to it.code)
                            .apply {
                                // diagnosisMedicareCode is only put when present, so entries
                                // without it omit the key instead of sending null.
                                if (it.diagnosisMedicareCode != null) {
                                    put("diagnosisMedicareCode", it.diagnosisMedicareCode)
                                }
                            }
                    }
                params["clinicalDiagnosis"] = DiagnosisCache.formatDiagnosis(emrInfoBean.diagnosisList)
            }
            // Insurance fields are only added when a pre-analysis bean is given; otherwise the
            // request carries none of them.
            bean?.let { h ->
                params["longDoctorAdvice"] = h.longDoctorAdvice
                params["bearStatus"] = h.bearStatus
                params["typeOfInsurance"] = h.typeOfInsurance
                params["insuredType"] = h.insuredType
                params["populationCategory"] = h.populationCategory
                params["mdtrtId"] = h.mdtrtId
            }

            // This post waits on the record id above, so the two requests run one after the other,
            // not side by side.
            val postRecipe = async {
                presSubmitScope(this@RecipeViewModel, params)
            }
            val body = postRecipe.await() as BaseResponse<*>?
            body?.data as PrescriptionSubmitResp?
        }
    }

    fun loadPresTypes() = request {
        presTypeListLoad()
    }

}
