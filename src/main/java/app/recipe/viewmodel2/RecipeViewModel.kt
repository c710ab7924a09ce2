/*
 * Wraps the prescription-writing requests as LiveData or Flow values for the screens: fee types,
 * prescription types, cost estimates, stock checks, pre-analysis, submit and order queries. Most
 * public methods build a parameter map, send it through one of the base request helpers
 * (ApiClient.request, request, launchOnlyResult, awaitRequest, resultOf) and emit the response or
 * its data. Shared state lives in RecipeDataStore and its operations object: the cached
 * prescription types, the recipe projects, the EMR info and the medicare department. Several
 * methods read or change that state, so call order matters. setPresType fills the type cache
 * before assigning types, collectValid writes stock results into the stored projects, and
 * costEstimate writes each estimate back into its bean. Many LiveData builders run their body in
 * runBlocking on Dispatchers.IO, so their requests and emissions happen in the order written.
 */
package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.api.PresTypeResult
import app.base.ApiClient
import app.base.BaseViewModel
import app.base.apiService
import app.base.awaitRequest
import app.base.doctorApi
import app.base.doctorApi as doctorService
import app.base.launchOnlyResult
import app.base.request
import app.base.resultOf
import app.recipe.draft.RecipeDraft
import app.recipe.material.RecipeMaterial
import app.recipe.store.RecipeDataStore
import app.recipe.store.RecipeDataStore as RecipeStore
import app.recipe.store.util.DiagnosisCache
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.bean.recipe.CostEstimateBean
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean
import com.bridavo.doctor.bean.recipe.PresTypeBean
import com.bridavo.doctor.bean.recipe.PresTypeListBean
import com.bridavo.doctor.bean.recipe.RecipeFeeTypeInfoBean
import com.bridavo.doctor.bean.recipe.base.CollectStockValidResp
import com.bridavo.doctor.bean.recipe.base.PrescriptionSubmitResp
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import com.bridavo.doctor.bean.recipe.base.StockValidResp
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import core.util.app.helper.FeeTypeValidator
import g.q.a.j.u.recipezhong.RecipeSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The prescription's rules and requests as the writing screens call them: fee types, prescription
 * types, cost estimates, stock checks, pre-audit, submit, and the order calls (detail, cancel).
 */
class RecipeViewModel : BaseViewModel() {

    //中药预分析成功后续处理
    private suspend fun sendPreAnalysis(map:HashMap<String,Any>? = null, request: PreAnalysisRequestBean): PrescriptionSubmitResp? {
        // When a map is given, the feedback is submitted first and its result is ignored; the
        // pre-analysis send then runs whether or not the feedback succeeded.
        if(map != null) {
            //提交誊写反馈
            ApiClient.request(this@RecipeViewModel) {
                ApiClient.doctorService().submitChineseHerbFeedback(map)
            }
        }
        //开始处理
        val sendResult = ApiClient.request(this@RecipeViewModel) {
            // The send body is derived from the request bean by
            // RecipeDataStore.buildSendPreAnalysisMap.
            ApiClient.doctorService().sendPreAnalysis(RecipeDataStore.buildSendPreAnalysisMap(request))
        }
        // Null when ApiClient.request yields no response, so callers must handle a null
        // PrescriptionSubmitResp.
        return sendResult?.data
    }

    //中药预分析反馈
    fun chsFeedback(map:HashMap<String,Any>,request: PreAnalysisRequestBean): LiveData<PrescriptionSubmitResp?> = liveData(Dispatchers.IO) {
        // The feedback request is awaited before the pre-analysis is sent, so the server receives
        // them in that order, and the LiveData emits once.
        runBlocking {
            //提交誊写反馈
            async {
                ApiClient.request(this@RecipeViewModel) {
                    ApiClient.doctorService().submitChineseHerbFeedback(map)
                }
            }.await()
            // No map is passed here because the feedback was already submitted just above; passing
            // it would make sendPreAnalysis submit it a second time.
            val sendResult = sendPreAnalysis(request = request)
            emit(sendResult)
        }
    }

    //中药预分析
    fun chsPreAnalysis(request: PreAnalysisRequestBean): LiveData<Any?> = liveData(Dispatchers.IO) {
        // The LiveData is typed Any? because it emits either the pre-analysis data or a
        // PrescriptionSubmitResp?, so observers must check the type of each value.
        runBlocking {
            val response = async {
                ApiClient.request(this@RecipeViewModel) {
                    ApiClient.doctorService().chsPreAnalysis(RecipeDataStore.buildPreAnalysisMap(request))
                }
            }.await()
            val data = response?.data
            // Only a non-null result whose type is exactly "success" is emitted as-is; a null
            // response, null data or any other type falls through to sending the pre-analysis.
            if(data != null && data.type == "success"){
                emit(data)
            }else{
                // On this path the emitted value is the send result, which is null when that
                // request yields nothing.
                val sendResult = sendPreAnalysis(request = request)
                emit(sendResult)
            }
        }
    }

    //关闭处方（确认收款），取消处方
    fun cancelPres(moid:String,closeAfterPayment:Boolean): LiveData<Any?>  = liveData(Dispatchers.IO) {
        runBlocking {
            val params = hashMapOf<String, Any>()
            // A null moid cannot reach here because the parameter is non-null, unlike revokeOrder,
            // which turns a null moid into an empty string.
            params["moid"] = moid
            // closeAfterPayment false cancels the order, and true closes it.
            // The service call runs inside ApiClient.request.
            val result = async {
                ApiClient.request(this@RecipeViewModel) {
                    if (!closeAfterPayment) {
                        //保前取消处方单
                        ApiClient.doctorService().cancelOrder(params)
                    } else {
                        //保后关闭处方单
                        ApiClient.doctorService().closeOrder(params)
                    }
                }
            }.await()
            // Emits whatever ApiClient.request returns, including null, as the only value of this
            // LiveData.
            emit(result)
        }
    }

    /**
     * The four cost-estimate flows are cold: each collection makes a new request and emits one
     * value, which is null when launchOnlyResult yields no response.
     */
    fun costEstimateHerbal(
        map: HashMap<String, Any?>
    ):
        Flow<BaseResponse<CostEstimateBean>?> = flow {
        // Herbal estimates send the caller's map unchanged.
        emit(CostEstimateAsync(this@RecipeViewModel, map).run())
    }

    fun costEstimateGrain(
        map: HashMap<String, Any?>
    ):
        Flow<BaseResponse<CostEstimateBean>?> = flow {
        // Grain estimates send the caller's map unchanged, to the grain endpoint.
        emit(CostEstimateAltAsync(this@RecipeViewModel, map).run())
    }

    fun costEstimatePatent(
        bean: RecipeProjectBean
    ):
        Flow<BaseResponse<CostEstimateBean>?> = flow {
        // Patent estimates build their body from the bean through RecipeDraft.
        emit(CostEstimateProjectAsync(this@RecipeViewModel, bean).run())
    }

    fun costEstimateMaterial(
        bean: RecipeProjectBean
    ):
        Flow<BaseResponse<CostEstimateBean>?> = flow {
        // Material estimates build their body from the bean through RecipeMaterial.
        emit(CostEstimateProjectAltAsync(this@RecipeViewModel, bean).run())
    }

    fun collectValid():
        LiveData<CollectStockValidResp?> = liveData {
        coroutineScope {
            // coroutineScope supplies the scope that CollectValidEmitter needs for its async call
            // and waits until run returns.
            CollectValidEmitter(this@liveData, this@RecipeViewModel, this).run()
        }
    }

    // Requests collect-stock validation, applies the valid sub-items and emits the
    // response data, or null when there is no data.
    class CollectValidEmitter(
        private val collector: LiveDataScope<CollectStockValidResp?>,
        private val viewModel: RecipeViewModel,
        private val scope: CoroutineScope
    ) {
        suspend fun run() {
            // The request runs in a child of the supplied scope and is awaited at once, so the
            // steps are sequential.
            val async = scope.async { CollectValidAsync(viewModel).run() }
            // When data is present, its valid sub-items are written into the stored recipe
            // projects before the response is emitted, so observers see projects that are already
            // updated.
            async.await()?.data?.let { resp ->
                resp.validSubitems?.let { viewModel.applyStockList(it) }
                collector.emit(resp)
            } ?: collector.emit(null)
        }

        class CollectValidAsync(private val viewModel: RecipeViewModel) {
            suspend fun run(): BaseResponse<CollectStockValidResp>? =
                viewModel.launchOnlyResult {
                    CollectValidRequest().run()
                }

            class CollectValidRequest {
                suspend fun run(): BaseResponse<CollectStockValidResp> {
                    val api = doctorApi()
                    // The request body is the store's simple recipe map, so the stored recipe must
                    // be filled before collectValid is called.
                    val json = RecipeDataStore.buildSimpleRecipeMap()
                    return api.collectValid(json)
                }
            }
        }
    }

    // Requests the herbal cost estimate for the given parameters.
    class CostEstimateAsync(
        private val viewModel: RecipeViewModel,
        private val map: HashMap<String, Any?>
    ) {
        /**
         * Returns null when launchOnlyResult yields no response; the costEstimate loop treats that
         * as no estimate.
         */
        suspend fun run(): BaseResponse<CostEstimateBean>? =
            viewModel.launchOnlyResult {
                CostEstimateRequest(map).run()
            }

        class CostEstimateRequest(private val map: HashMap<String, Any?>) {
            /**
             * Sends the map unchanged to the herbal estimate endpoint.
             */
            suspend fun run(): BaseResponse<CostEstimateBean> =
                doctorApi().estimateHerbalCost(map)
        }
    }

    // Requests the grain cost estimate for the given parameters.
    class CostEstimateAltAsync(
        private val viewModel: RecipeViewModel,
        private val map: HashMap<String, Any?>
    ) {
        /**
         * Same shape as the herbal helper, but aimed at the grain endpoint.
         */
        suspend fun run(): BaseResponse<CostEstimateBean>? =
            viewModel.launchOnlyResult {
                CostEstimateAltRequest(map).run()
            }

        class CostEstimateAltRequest(private val map: HashMap<String, Any?>) {
            suspend fun run(): BaseResponse<CostEstimateBean> =
                doctorApi().estimateGrainCost(map)
        }
    }

    // Requests the patent cost estimate with the parameters built by RecipeDraft.
    class CostEstimateProjectAsync(
        private val viewModel: RecipeViewModel,
        private val bean: RecipeProjectBean
    ) {
        suspend fun run(): BaseResponse<CostEstimateBean>? =
            viewModel.launchOnlyResult {
                CostEstimateProjectRequest(bean).run()
            }

        class CostEstimateProjectRequest(private val bean: RecipeProjectBean) {
            suspend fun run(): BaseResponse<CostEstimateBean> {
                val api = doctorApi()
                // The payload comes from the bean, not from a map the caller builds.
                val payload = RecipeDraft.buildRequestParams(bean)
                return api.estimatePatentCost(payload)
            }
        }
    }

    // Requests the material cost estimate with the parameters built by RecipeMaterial.
    class CostEstimateProjectAltAsync(
        private val viewModel: RecipeViewModel,
        private val bean: RecipeProjectBean
    ) {
        suspend fun run(): BaseResponse<CostEstimateBean>? =
            viewModel.launchOnlyResult {
                CostEstimateProjectAltRequest(bean).run()
            }

        class CostEstimateProjectAltRequest(private val bean: RecipeProjectBean) {
            suspend fun run(): BaseResponse<CostEstimateBean> {
                val api = doctorApi()
                // The same bean type as the patent helper, but the body is built by
                // RecipeMaterial.
                val payload = RecipeMaterial.buildRequestParams(bean)
                return api.estimateMaterialCost(payload)
            }
        }
    }

    /**
     * 获取费用类型
     */
    fun feeTypeList(
        sourcePort: String,
        lastPreDataParams: HashMap<String, Any>,
        feeTypeBean: FeeTypeBean,
    ) = liveData<Any>(Dispatchers.IO) {
        // The fee-type request starts first; the last-order and department requests start
        // alongside it, and runBlocking waits for the launched child to finish.
        runBlocking {
            val feeTypeInfo = async {
                request({ doctorApi.getFeeTypeList(toParamMap("sourcePort" to sourcePort)) })
            }
            launch {
                val lastPreData = async {
                    request({ doctorApi.getLastOrderData(lastPreDataParams) })
                }
                // 获取对应费用类型的科室
                val medicalDept = async {
                    // The department lookup uses the code of the fee type the caller passed, not
                    // one taken from the fee-type list response.
                    request({ doctorApi.getMedicalDeptByWork(toParamMap("feeTypeCode" to feeTypeBean.feeTypeCode)) })
                }
                // Values are emitted in a fixed order (fee types, last order, department) whatever
                // order the requests finish in; a null result is skipped, so observers get zero to
                // three values of different types.
                feeTypeInfo.await()?.let { emit(it) }
                lastPreData.await()?.let { emit(it) }
                medicalDept.await()?.let { emit(it) }
            }
        }
    }

    /** 费用预估 */
    fun costEstimate(recipes: List<RecipeProjectBean>?) = liveData<Any>(Dispatchers.IO) {
        runBlocking {
            // Only recipes with no estimate yet are requested; for example, three recipes with one
            // already estimated give two requests.
            val filterRecipes = recipes?.filter { it.costEstimateBean == null }
            // A null list, or one with every recipe already estimated, emits only the finish
            // marker.
            if (filterRecipes.isNullOrEmpty()) {
                emit(PresTypeResult("RespResultFinish"))
                return@runBlocking
            }

            // Each recipe's deferred value is awaited in the same pass that starts it, so the
            // estimates are requested one after another, not in parallel.
            filterRecipes.forEachIndexed { index, recipeProjectBean ->
                var deferred: Deferred<BaseResponse<CostEstimateBean>?>? = null
                // A recipe type that is null or none of the four strings leaves deferred null, so
                // that recipe is skipped without any emission.
                when (recipeProjectBean.recipeType?.type) {
                    "herbal", "grain" -> {
                        // Herbal and grain both take their parameters from
                        // RecipeSession.buildCostParams; only the endpoint differs.
                        val params = RecipeSession.buildCostParams(recipeProjectBean)
                        if (recipeProjectBean.recipeType?.type == "herbal") {
                            deferred = async { CostEstimateAsync(this@RecipeViewModel, params).run() }
                        } else {
                            deferred = async { CostEstimateAltAsync(this@RecipeViewModel, params).run() }
                        }
                    }

                    "patent" -> deferred = async { CostEstimateProjectAsync(this@RecipeViewModel, recipeProjectBean).run() }
                    // A material recipe is estimated from the materials RecipeMaterial puts in the body.
                    "material" -> deferred = async { CostEstimateProjectAltAsync(this@RecipeViewModel, recipeProjectBean).run() }
                }

                // A null response or null data leaves the bean without an estimate and does not
                // emit it, so a later call will request it again.
                deferred?.let {
                    it.await()?.data?.let {
                        // The estimate is stored in the bean itself, and that same bean is then
                        // emitted.
                        recipeProjectBean.costEstimateBean = it
                        emit(recipeProjectBean)
                    }
                }
                // The finish marker follows the last recipe even if it was skipped; for example,
                // with two recipes it is emitted after index 1.
                if (index + 1 == filterRecipes.size) {
                    // 获取到最后一个的费用预估
                    emit(PresTypeResult("RespResultFinish"))
                }
            }
        }
    }

    private fun applyPresType(projects: List<RecipeProjectBean>?, override: Boolean) = assignPresType(projects, override)

    // Uses the cached prescription types when present, otherwise loads and caches them first.
    private suspend fun CoroutineScope.setPresTypeProcess(
        projects: List<RecipeProjectBean>?, override: Boolean, collector: LiveDataScope<PresTypeResult>
    ) {
        // A non-empty cached list is used without any network request.
        val presTypeList = RecipeDataStore.getPresTypeList()?.presTypeList
        if (!presTypeList.isNullOrEmpty()) {
            applyPresType(projects, override)
            collector.emit(PresTypeResult("RespResultFinish"))
            return
        }
        // When the cache is empty, the list is fetched, null entries are dropped and the result is
        // cached before assigning.
        val response = async { setPresTypeFetchScope() }.await()
        // A null response or null data emits nothing, so observers of setPresType get no finish
        // marker in that case.
        response?.data?.let { data ->
            RecipeDataStore.setPresTypeList(PresTypeListBean(data.filterNotNull().toMutableList()))
            // An empty fetched list still emits the finish marker, but assignPresType then changes
            // nothing.
            applyPresType(projects, override)
            collector.emit(PresTypeResult("RespResultFinish"))
        }
    }
    /**
     * Sends the keyword map built by searchProjects to the clinical diagnosis search.
     */
    private suspend fun searchClinicalDiagnosis(innerMap: HashMap<String, Any?>): BaseResponse<List<ClinicalDiagnosisBean>> {
        val service = doctorService()
        return service.searchClinicalDiagnoses(innerMap)
    }
    private suspend fun setPresTypeFetch(): BaseResponse<List<PresTypeBean>> {
        val service = doctorService()
        return service.getPresTypeList()
    }
    /**
     * Nullable because awaitRequest can yield no response; setPresTypeProcess treats null as
     * nothing loaded.
     */
    private suspend fun setPresTypeFetchScope(): BaseResponse<List<PresTypeBean>>? {
        return awaitRequest { setPresTypeFetch() }
    }
    /**
     * Fetches the same list as setPresTypeFetch but without caching it, for loadPresTypes.
     */
    private suspend fun presTypeListLoad(): BaseResponse<List<PresTypeBean>> {
        val service = doctorService()
        return service.getPresTypeList()
    }
    private suspend fun prescriptionSubmitCollect(
        collector: LiveDataScope<PrescriptionSubmitResp?>, firstPayment: String?
    ) {
        // Calls presSubmit with no pre-analysis bean, so the pre-analysis fields are not added to
        // the submit map.
        collector.emit(presSubmit(firstPayment))
    }
    private suspend fun presSubmitCall(params: HashMap<String, Any?>): BaseResponse<PrescriptionSubmitResp> {
        val service = doctorService()
        return service.submitPrescription(params)
    }
    /**
     * A null result here becomes a null PrescriptionSubmitResp in presSubmit.
     */
    private suspend fun presSubmitScope(params: HashMap<String, Any?>): BaseResponse<PrescriptionSubmitResp>? {
        return awaitRequest { presSubmitCall(params) }
    }

    /**
     * With the default, firstPayment is sent as an empty string; passing null leaves it out of the
     * request.
     */
    fun prescriptionSubmit(firstPayment: String? = "") = liveData(context = Dispatchers.IO) {
        runBlocking {
            prescriptionSubmitCollect(this@liveData, firstPayment)
        }
    }

    fun searchProjects(keyword: String?, feeTypeCode: String?) = request {
        // The keyword is always put, even when null; the fee type code is added only when it is
        // non-null.
        val map = HashMap<String, Any?>()
        map["keyword"] = keyword
        feeTypeCode?.let { map["feeTypeCode"] = it }
        searchClinicalDiagnosis(map)
    }

    /**
     * The always flag is passed on as override: true reassigns every supported project, false
     * fills only those with no type yet.
     */
    fun setPresType(
        list: List<RecipeProjectBean>?,
        always: Boolean,
    ): LiveData<PresTypeResult> = liveData(context = Dispatchers.IO) {
        runBlocking {
            setPresTypeProcess(list, always, this@liveData)
        }
    }

    fun assignPresType(list: List<RecipeProjectBean>?, override: Boolean) {
        val presTypeList =
            RecipeStore.operations.getPresTypeList()?.presTypeList ?: arrayListOf()
        if (presTypeList.isNotEmpty()) {
            val projectsToAssign = list?.filter {
                // Projects whose type code FeeTypeValidator does not support are never assigned a
                // type.
                FeeTypeValidator.isSupported(it.recipeType?.typeCode)
            }?.let {
                if (override) it.toCollection(ArrayList())
                else it.filter { it.presTypeBean == null }.toCollection(ArrayList())
            }
            projectsToAssign?.forEach {
                // With mark "mb" and two or more types, the second type is chosen; otherwise the
                // first. For example, with mark "mb" and types [A, B] each project gets B, and
                // with mark "mb" and [A] it gets A.
                if (RecipeStore.operations.getPresMark() == "mb" && presTypeList.size > 1) {
                    it.presTypeBean = presTypeList[1]
                } else it.presTypeBean = presTypeList[0]
            }
        }
    }

    /**
     * Here beforePayment true cancels, while cancelPres cancels when closeAfterPayment is false;
     * both flags choose the same two endpoints.
     */
    fun revokeOrder(moid: String?, beforePayment: Boolean) = liveData(context = Dispatchers.IO) {
        emitRevokeOrder(moid, beforePayment)
    }

    fun validateProjects(list: MutableList<RecipeProjectBean>?) =
        liveData(context = Dispatchers.IO) {
            // Forwards every value of costEstimate, the estimated beans and the finish marker,
            // into this LiveData.
            emitSource(costEstimate(list))
        }

    fun feeTypeList(filter: String?) = liveData<RecipeFeeTypeInfoBean?>(context = Dispatchers.IO) {
        runBlocking {
            // A null filter becomes an empty string before the loader runs.
            FeeTypeListLoader(this@liveData, this@RecipeViewModel, filter.orEmpty()).run(this)
        }
    }

    fun loadRecipeTypes() = request {
        // AddTypeFetch is built and then invoked, and the request helper wraps its result.
        AddTypeFetch()()
    }

    fun getMedicalDeptByWork(feeTypeCode: String?) = request {
        apiService
            .getMedicalDeptByWork(buildParams("feeTypeCode" to feeTypeCode))
    }

    /**
     * 遍历库存，过滤后写入对应的项目、数据源
     */
    fun applyStockList(list: List<StockValidResp>) {
        // Each stored project is matched with the first response entry that has the same itemId;
        // projects with no match are left unchanged.
        val recipeProjects = RecipeStore.operations.getRecipeProjects()
        // 遍历接口返回的相同项目
        val availableArray = arrayListOf<java.util.ArrayList<ProductDrugBase?>?>()
        for (recipeProject in recipeProjects) {
            val itemsList = list.find { it.itemId == recipeProject.itemId }
            val availableDrugs =
                itemsList?.drugList?.map { drug ->
                    recipeProject.canSplit = itemsList.canSplit
                    if (!drug.reason.isNullOrBlank()) {
                        // A drug with a non-blank reason clears the project's estimate, so the
                        // next costEstimate call, which only requests beans without an estimate,
                        // will request it again.
                        recipeProject.costEstimateBean = null
                    }
                    recipeProject.productExtraInfo?.selectProcessMethod?.apply {
                        // The selected process method counts as existing only when its processId
                        // is non-zero and the response lists no processes.
                        isExistent = processId != 0 && itemsList.processList.isNullOrEmpty()
                    }
                    // 遍历项目的售卖药品
                    recipeProject.productDrugList?.firstOrNull {
                        // Response drugs are paired with the project's drugs by pharmacopoeiaId; a
                        // drug with no counterpart changes nothing.
                        it.pharmacopoeiaId == drug.pharmacopoeiaId
                    }?.apply {
                        this.reason = drug.reason
                        this.productName = drug.productName
                        // Reason and name are always copied, but price and available count are
                        // copied only when the reason is not the exact literal compared here.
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
        apiService.getMedicineOrderList(map)
    }

    fun queryPasOrders(map: HashMap<String, Any?>) = request {
        apiService.getToAskMedicineOrderList(map)
    }

    fun pasOrderDetail(id: String?) = request {
        apiService.getPasOrderDetail(buildParams("id" to id))
    }

    suspend fun presSubmit(
        firstPayment: String? = "",
        bean: PreAnalysisRequestBean? = null,
    ): PrescriptionSubmitResp? {
        // The EMR step must succeed first: a null response or null data returns null without
        // sending the prescription.
        return runBlocking {
            val emrDeferred = async {
                PresSubmitWrapper(this@RecipeViewModel)()
            }
            val emrResponse = emrDeferred.await() as BaseResponse<*>? ?: return@runBlocking null
            // The EMR response data is cast to String and sent as the electronic medical record
            // id.
            val emrId = emrResponse.data as String? ?: return@runBlocking null
            // The base parameters come from the stored recipe, so the store must hold the current
            // projects before submitting.
            val params: HashMap<String, Any?> = RecipeStore.operations.buildRecipeMap()
            params["electronicMedicalRecordId"] = emrId
            // A null firstPayment leaves it out of the request; the default empty string is
            // still sent.
            firstPayment?.let { params["firstPayment"] = it }
            // 医保科室
            RecipeStore.operations.getDeptByMedicare()?.let {
                // The four department fields are added only when a medicare department is stored.
                params["deptId"] = it.id
                params["deptName"] = it.medicareDeptName
                params["deptGuoJiaKeShiDaiMa"] = it.guoJiaKeShiDaiMa
                params["deptMedicareCode"] = it.departmentMedicareCode
            }
            // 诊断
            RecipeStore.operations.getEmrInfo()?.let { emrInfoBean ->
                params["clinicalDiagnosisOriginal"] =
                    emrInfoBean.diagnosisList?.map {
                        // Each original diagnosis is sent as id, name and code, plus
                        // diagnosisMedicareCode only when it is non-null.
                        hashMapOf<String, Any?>("id" to it.id, "name" to it.name, "code" to it.code)
                            .apply {
                                if (it.diagnosisMedicareCode != null) {
                                    put("diagnosisMedicareCode", it.diagnosisMedicareCode)
                                }
                            }
                    }
                // The processed diagnosis list is built from the same entries by DiagnosisCache.
                params["clinicalDiagnosis"] = DiagnosisCache.buildClinicalDiagnosis(emrInfoBean.diagnosisList)
            }
            bean?.let { preAnalysis ->
                params["longDoctorAdvice"] = preAnalysis.longDoctorAdvice
                params["bearStatus"] = preAnalysis.bearStatus
                params["typeOfInsurance"] = preAnalysis.typeOfInsurance
                params["insuredType"] = preAnalysis.insuredType
                params["populationCategory"] = preAnalysis.populationCategory
                params["mdtrtId"] = preAnalysis.mdtrtId
            }

            val postRecipe = async {
                presSubmitScope(params)
            }
            // A null submit response gives null; otherwise its data is cast to
            // PrescriptionSubmitResp.
            val body = postRecipe.await() as BaseResponse<*>?
            body?.data as PrescriptionSubmitResp?
        }
    }

    fun loadPresTypes() = request {
        // Unlike setPresType, this returns the fetched list without storing it in RecipeDataStore.
        presTypeListLoad()
    }

    // Revokes order [moid]: before payment (beforePayment) it is cancelled, after payment closed.
    private suspend fun LiveDataScope<Any?>.emitRevokeOrder(moid: String?, beforePayment: Boolean) = emit(resultOf {
        // A null moid is sent as an empty string, and resultOf wraps the outcome as the single
        // value emitted.
        val params = hashMapOf<String, Any>("moid" to moid.orEmpty())
        if (beforePayment) doctorApi.cancelOrder(params) else doctorApi.closeOrder(params)
    })
}
