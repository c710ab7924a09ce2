/*
 * Hosts the prescription-creation screen: it gathers visit details (fee type, medicare department,
 * first or return visit, and the medical record held by an embedded EmrFragment) plus a list of
 * prescription projects, then checks stock and submits. Most shared state lives in
 * RecipeDataStore, which this activity, the editor screens it opens and the event handler all read
 * and write; the activity itself keeps only the chosen department, the signature flag and cached
 * type lists. Startup order matters: initView resets the store, stores the launch info and adds
 * the fragment, and the fee-type response then starts the patient, referral, organisation and
 * past-record loads. Submitting runs checkRequired, stores department and diagnoses, checks stock,
 * and then branches by fee type into pre-analysis, installments or direct submission.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isVisible

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.bridavo.doctor.bean.emr.EmrInfoBean
import com.bridavo.doctor.bean.event.emr.EmrReuseEvent
import com.bridavo.doctor.bean.event.recipe.CompleteClinicalDiagnosisEvent
import com.bridavo.doctor.bean.event.recipe.RecipeProjectRenewalEvent
import com.bridavo.doctor.bean.org.OrgUseStatusInfo
import com.bridavo.doctor.bean.patient.PatientInfo
import com.bridavo.doctor.bean.recipe.DiseasesOriginalBean
import com.bridavo.doctor.bean.recipe.ElectronicSignatureBean
import com.bridavo.doctor.bean.recipe.PreAnalysisResp
import com.bridavo.doctor.bean.recipe.PresTypeBean
import com.bridavo.doctor.bean.recipe.PresTypeListBean
import com.bridavo.doctor.bean.recipe.base.CollectStockValidResp
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.bean.recipe.base.PrescriptionSubmitResp
import com.bridavo.doctor.bean.recipe.medicare.DeptByMedicareBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.medicare.MedicalDeptByWorkResp
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRecipeCreateBinding
import com.bridavo.doctor.databinding.ItemRecipeProjectAddBinding
import com.bridavo.doctor.ui.ai.AIAuxiliaryPopupView
import com.bridavo.doctor.ui.emr.dialog.DeptChoicePopup
import com.bridavo.doctor.ui.emr.dialog.FeeTypeChangePopup
import com.bridavo.doctor.ui.emr.dialog.FeeTypeMustChoicePopup
import com.bridavo.doctor.ui.emr.fragment.EmrFragment
import com.bridavo.doctor.ui.main.AgreementWebViewActivity
import com.bridavo.doctor.ui.recipe.adapter.RecipeProjectAdapter
import com.bridavo.doctor.ui.recipe.dialog.AuditServiceFeeTipPopupView
import com.bridavo.doctor.ui.recipe.dialog.PreAuditParameterPopup
import com.bridavo.doctor.ui.recipe.dialog.PrescriptionTypeChoicePopupView
import com.bridavo.doctor.ui.recipe.dialog.RecipeChangeTypePopupView
import com.bridavo.doctor.ui.recipe.material.MaterialAddActivity
import com.bridavo.doctor.ui.recipe.signature.SignDrawActivity
import com.bridavo.doctor.ui.recipe.treatment.AddTreatmentServerActivity
import com.bridavo.doctor.ui.recipe.xi.AddDrugXiActivity
import com.bridavo.doctor.ui.recipe.zhong.AddDrugZYActivity
import com.bridavo.doctor.ui.recipe.zhong.DrugUserZYActivity
import com.bridavo.doctor.ui.referral.AddReferralActivity
import com.bridavo.doctor.viewmodel.PatientViewModel

import app.data.PageData
import app.dialog.CommonDialog
import app.ext.setSingleClickListener
import core.util.app.helper.FeeTypeValidator
import app.api.PresTypeResult
import app.recipe.store.RecipeDataStore
import app.recipe.store.util.DiagnosisCache
import g.q.a.j.u.recipezhong.RecipeSession
import app.recipe.material.RecipeMaterial
import app.recipe.draft.RecipeDraft
import app.recipe.signature.SignatureViewModel
import app.recipe.draft2.RecipeDraftManager
import app.common.EventBusUtils
import app.common.decoration.SpaceItemDecoration
import app.ext.setVisible
import app.recipe.viewmodel2.EmrViewModel
import app.recipe.viewmodel2.OrgViewModel
import app.recipe.viewmodel2.PatientDetailViewModel
import app.recipe.viewmodel2.RecipeViewModel

import com.blankj.utilcode.util.SizeUtils

import unnamed.RecipeTypeBean

/**
 * 开处方
 */
class RecipeCreateActivity : BaseVBActivity<ActivityRecipeCreateBinding>() {
    private val viewBinding get() = binding
    companion object {
        @JvmStatic
        fun start(activity: Activity?, openRecipeInfo: OpenRecipeInfo) {
            // A null activity makes the call a silent no-op. The extra key here must match the one
            // initView reads back.
            if (activity == null) return
            val intent = Intent(activity, RecipeCreateActivity::class.java)
            intent.putExtra("openRecipeInfo", openRecipeInfo as Parcelable)
            activity.startActivity(intent)
        }
    }

    /**
     * Despite its name this holds an OrgViewModel and is used only for the organisation use-status
     * query.
     */
    private val recipeViewModel by viewModels<OrgViewModel>()
    private val emrViewModel by viewModels<EmrViewModel>()
    private val patientViewModel by viewModels<PatientViewModel>()
    /**
     * Used only to read the referral status that shows or hides the title bar's right action.
     */
    private val referralViewModel by viewModels<PatientDetailViewModel>()
    /**
     * Used only to check the doctor's electronic signature before projects can be added.
     */
    private val auditViewModel by viewModels<SignatureViewModel>()

    /**
     * Carries most of this screen's requests: fee types, department lists, stock checks, project
     * validation, cost estimates, type lists, pre-analysis and submission.
     */
    private val prescriptionViewModel by viewModels<RecipeViewModel>()

    /**
     * Inflated once and added as the adapter's footer in initTitleAndList, and its tvAdd button is
     * wired in setupListeners, so both must use this same instance.
     */
    private val addItemBinding by lazy { ItemRecipeProjectAddBinding.inflate(layoutInflater) }

    /**
     * Lets only the first silent department refresh apply the server's default department; later
     * refreshes only drop a selection that left the list.
     */
    private var firstLoad = true
    /**
     * Null until the fee-type response, the picker or a default fills it; cleared when the fee
     * type needs no department, and checkRequired rejects null when the current fee type requires
     * one.
     */
    private var selectedDept: DeptByMedicareBean? = null
    /**
     * Set once the signature check passes, so later taps on the add button open the type picker
     * without another request.
     */
    private var signed = false

    private val projectAdapter: RecipeProjectAdapter by lazy { RecipeProjectAdapter() }

    /**
     * Captured in initTitleAndList; loadReferralStatus uses it, and a null value there just skips
     * the visibility update.
     */
    private var rightTextView: TextView? = null

    /**
     * Replaced, not mutated, by showPrescriptionTypes; the lazy picker captures whichever list
     * this holds when it is first built, which is right after the first successful load.
     */
    private var recipeTypes: MutableList<RecipeTypeBean> = mutableListOf()

    private val emrFragment: EmrFragment by lazy {
        // Reuses a fragment already in the container after recreation, so initView only adds a new
        // one when there is no saved state and no duplicate appears.
        supportFragmentManager.findFragmentById(R.id.fl_emr_fragment_container) as? EmrFragment ?: EmrFragment()
    }

    /**
     * Replaced in loadFeeTypeInfo; both fee-type popups receive whatever list instance is current
     * when they are built.
     */
    private var feeTypes: MutableList<FeeTypeBean> = mutableListOf()
    private val feeTypeChangePopup: FeeTypeChangePopup by lazy {
        // Built lazily on the first fee-type tap, so it holds the list loaded by loadFeeTypeInfo;
        // a choice goes through changeFeeType and its checks.
        FeeTypeChangePopup(
            this@RecipeCreateActivity,
            feeTypes
        ) {
            changeFeeType(it)
        }
    }

    private val prescriptionTypePopup: PrescriptionTypeChoicePopupView by lazy {
        // Built lazily after recipeTypes is loaded; the chosen type opens a fresh editor with no
        // existing project.
        PrescriptionTypeChoicePopupView(
            this@RecipeCreateActivity,
            recipeTypes
        ) {
            openRecipeEditor(it)
        }
    }

    private val aiAuxiliaryPopup: AIAuxiliaryPopupView by lazy {
        // Created once and reused, so its state persists between openings; its result is passed to
        // the fragment.
        AIAuxiliaryPopupView(this@RecipeCreateActivity) {
            emrFragment.applyAiAuxiliary(it)
        }
    }

    /**
     * Runs before any loading starts: it resets the store, records the launch info, attaches the
     * record fragment, registers event handling, prepares the title and list, and then requests
     * fee types.
     */
    override fun initView(bundle: Bundle?) {
        KeyboardUtils.hideSoftInput(this)
        intent?.let {
            // The store is wiped only on a fresh start, so after recreation the projects already
            // added stay in place.
            if (bundle == null) RecipeDataStore.clearAll2()
            val parcelableExtra = it.getParcelableExtra<Parcelable>("openRecipeInfo")
            // An extra that is missing or of another type is stored as null, and later patient and
            // source lookups then pass null.
            RecipeDataStore.setOpenRecipeInfo(parcelableExtra as? OpenRecipeInfo)
        }
        // Skipped when restoring, because the fragment manager has already reattached the fragment
        // found by emrFragment.
        if (bundle == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_emr_fragment_container, emrFragment)
            .commit()
        viewBinding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }
        // Handles three events: project list renewal, completion of clinical diagnosis, and reuse
        // of an earlier record.
        registerEventHandler {
            if (it is RecipeProjectRenewalEvent) {
                // The adapter is rebound from the store on every renewal, so edits made in other
                // screens show up here.
                projectAdapter.setNewData(RecipeDataStore.getRecipeProjects())
                // An empty list disables the complete button and clears the amount; otherwise the
                // projects are validated, which updates the total, and costs are estimated again.
                if (RecipeDataStore.getRecipeProjects().isEmpty()) {
                    viewBinding.tvComplete.isEnabled = false
                    viewBinding.tvAmount.text = ""
                } else {
                    viewBinding.tvComplete.isEnabled = true
                    loadRecipeProjects()
                    refreshCostEstimate()
                }
            } else if (it is CompleteClinicalDiagnosisEvent) {
                // Only diagnosis completion coming from this prescribing flow is handled; its
                // prescription mark is copied from DiagnosisCache, and certain mark values force a
                // full cost re-estimate.
                if (it.entrance == "writeRecipe") {
                    RecipeDataStore.setPresMark(DiagnosisCache.getDiagnosisBean()?.presMark)
                    if (RecipeDataStore.getPresMark() == "") refreshCostEstimate(true)
                }
            } else if (it is EmrReuseEvent) {
                if (it.emrInfo?.visitType == "") {
                    // A radio button is checked only while visible, because loadOrgUseStatus or
                    // initTitleAndList may have hidden it.
                    if (viewBinding.includeEmr.rbFirstVisit.isVisible) viewBinding.includeEmr.rbFirstVisit.isChecked =
                        true
                }
                if (it.emrInfo?.visitType == "") {
                    if (viewBinding.includeEmr.rbAgainVisit.isVisible) viewBinding.includeEmr.rbAgainVisit.isChecked =
                        true
                }
                // Under a medicare fee type the reused record's diagnoses are emptied before it
                // reaches the fragment, so old diagnoses are not carried over.
                if (FeeTypeValidator.isMedicareFeeType(RecipeDataStore.getFeeType()?.feeTypeCode)) {
                    it.emrInfo?.diagnosisList = arrayListOf()
                }
                emrFragment.reuseEmr(it.emrInfo)
            }
        }
        // Must run before loadFeeTypeInfo because it captures rightTextView, which
        // loadReferralStatus needs later.
        initTitleAndList()
        loadFeeTypeInfo()
    }

    override fun setupListeners() {
        super.setupListeners()
        val includeEmr = viewBinding.includeEmr
        // One throttled listener covers all eight views and dispatches by view identity.
        setSingleClickListener(
            arrayOf<View>(
                viewBinding.tvComplete,
                addItemBinding.tvAdd,
                includeEmr.tvFeeType,
                includeEmr.tvDept,
                includeEmr.tvAiSubsidiary,
                includeEmr.tvMhsRecord,
                includeEmr.tvInsuranceInfo,
                includeEmr.tvPastEmr
            )
        ) { v ->
            when (v) {
                //点击完成
                viewBinding.tvComplete -> submit()
                //点击添加
                addItemBinding.tvAdd -> addRecipeProject()
                includeEmr.tvFeeType -> showFeeTypeChange()
                includeEmr.tvDept -> loadDeptSelection()
                includeEmr.tvAiSubsidiary -> showAiAuxiliaryPopup()
                includeEmr.tvMhsRecord -> emrFragment.showMhsRecord()
                includeEmr.tvInsuranceInfo -> emrFragment.showInsuranceInfo()
                includeEmr.tvPastEmr -> emrFragment.showPastEmr()
            }
        }
    }

    /**
     * Starts the loading chain: the fee-type response fills pharmacies, diagnoses and fee types,
     * then triggers four follow-up loads. A null response skips the filling but still triggers
     * them, while an empty fee-type list closes the screen first.
     */
    private fun loadFeeTypeInfo() {
        showLoading()
        val source =
            if (FeeTypeValidator.isRevisitSource(RecipeDataStore.getOpenRecipeInfo()?.source)) "" else "appPres"
        prescriptionViewModel.feeTypeList(source).observe(this) { bean ->
            hideLoading()
            if (bean != null) {
                RecipeDataStore.setPharmacyIds(bean.pharmacyIds)
                emrFragment.setDiagnosisList(bean.diagnosisList)
                feeTypes = bean.feeTypeBase?.toMutableList() ?: mutableListOf()
                // The fee-type row is shown only when at least one fee type exists.
                viewBinding.includeEmr.groupFeeType.setVisible(feeTypes.isNotEmpty())
                if (feeTypes.isEmpty()) {
                    ToastUtils.showShort("")
                    // With no fee types the screen closes, and the return below skips the
                    // follow-up loads.
                    finish()
                    return@observe
                }
                val feeTypeBean = bean.feeTypeBean
                if (feeTypeBean != null) {
                    // A server-preselected fee type is applied directly without the switching
                    // checks of changeFeeType; the department row follows its isDeptSelect flag
                    // and the department comes from the same response.
                    RecipeDataStore.setFeeType(feeTypeBean)
                    viewBinding.includeEmr.groupDept.setVisible(feeTypeBean.isDeptSelect == 1)
                    selectedDept = bean.deptByMedicareBean
                    viewBinding.includeEmr.tvFeeType.text = feeTypeBean.feeTypeFullName
                    viewBinding.includeEmr.tvDept.text = selectedDept?.medicareDeptName
                } else {
                    // Without a preselected fee type the user must choose one in a popup that
                    // cannot be dismissed.
                    showFeeTypeMustChoicePopup()
                }
            }
            // These four loads are independent of each other and only start once the fee-type
            // response has arrived.
            loadPatientInfo()
            loadReferralStatus()
            loadOrgUseStatus()
            loadPastEmr()
        }
    }

    private fun loadPastEmr() {
        // Asks only for the first page for this patient; the past-record entry shows when the
        // total count is above zero, and a non-PageData result is ignored.
        emrViewModel.getEmrList(1, RecipeDataStore.getOpenRecipeInfo()?.patientId).observe(this) {
            (it as? PageData<*>)?.let { result ->
                viewBinding.includeEmr.tvPastEmr.setVisible(result.total > 0)
            }
        }
    }

    /**
     * visitStatus 1 allows only first visits and visitStatus 2 only return visits; any other value
     * leaves both radio buttons as they are. The two remaining flags show or hide the MHS-record
     * and insurance-info entries.
     */
    private fun loadOrgUseStatus() {
        recipeViewModel.queryOrgUseStatus().observe(this) {
            val info = it as? OrgUseStatusInfo ?: return@observe
            if (info.visitStatus == 1) {
                // A revisit-sourced prescription cannot proceed at an organisation that only
                // allows first visits, so a non-cancelable dialog closes the screen.
                if (FeeTypeValidator.isRevisitSource(RecipeDataStore.getOpenRecipeInfo()?.source)) {
                    CommonDialog.showSingleConfirm("当前机构不支持复诊", cancelable = false) {
                        finish()
                    }
                    return@observe
                }
                viewBinding.includeEmr.rbAgainVisit.setVisible(false)
                viewBinding.includeEmr.rbFirstVisit.isChecked = true
            }
            if (info.visitStatus == 2) {
                viewBinding.includeEmr.rbFirstVisit.setVisible(false)
                viewBinding.includeEmr.rbAgainVisit.isChecked = true
            }
            viewBinding.includeEmr.tvMhsRecord.setVisible(info.mhsStatus == 1)
            viewBinding.includeEmr.tvInsuranceInfo.setVisible(info.mhsUserStatus == 1)
        }
    }

    /**
     * Shows the patient's name, sex and age, masks the phone number and ID number, and stores the
     * PatientInfo for later steps; a non-PatientInfo result leaves the header unchanged.
     */
    private fun loadPatientInfo() {
        patientViewModel.getPatientInfo(RecipeDataStore.getOpenRecipeInfo()?.patientId).observe(this) {
            val info = it as? PatientInfo ?: return@observe
            val includeEmr = viewBinding.includeEmr
            includeEmr.tvPatientInfo.text = "${info.patientName} ${info.sexText} ${info.ageText ?: ""}岁"
            includeEmr.ivIsVip.setVisible((info.isVip ?: "") == "")
            // Keeps the first 3 and last 4 digits, so "12345678901" becomes "123****8901"; for a
            // string shorter than 7 the parts overlap, so "12345" becomes "123****2345".
            val phone = "${info.patientPhone?.take(3) ?: ""}****${info.patientPhone?.takeLast(4) ?: ""}"
            // A null phone gives just "****", which is shown as empty text.
            includeEmr.tvPatientPhoneNum.text = if (phone == "****") "" else phone
            // The same masking, with the first 6 and last 4 characters kept.
            val idNo = "${info.idCardNo?.take(6) ?: ""}****${info.idCardNo?.takeLast(4) ?: ""}"
            includeEmr.tvPatientIdNo.text = if (idNo != "****") idNo else ""
            RecipeDataStore.setPatientInfo(info)
        }
    }

    private fun loadReferralStatus() {
        referralViewModel.getReferralStatus().observe(this) {
            // Only an Int result counts, and the referral action shows only for status 1.
            val status = it as? Int ?: return@observe
            rightTextView?.setVisible(status == 1)
        }
    }

    /**
     * Shared gate for submitting and adding projects. Checks run in order: a required department,
     * a chosen visit type, then the fragment's record check. The first two show a toast and stop;
     * the last returns false when the fragment gives no record.
     */
    private fun checkRequired(): Boolean {
        val feeType = RecipeDataStore.getFeeType()
        if (feeType != null && feeType.isDeptSelect == 1 && selectedDept == null) {
            ToastUtils.showShort("")
            return false
        }
        if (!viewBinding.includeEmr.rbFirstVisit.isChecked && !viewBinding.includeEmr.rbAgainVisit.isChecked) {
            ToastUtils.showShort("")
            return false
        }
        return emrFragment.checkAndGetEmrInfo() != null
    }

    /**
     * Stores the department and the diagnoses, then starts a stock check in submit mode, which
     * continues to submitOrPreAnalyze only if stock raises no split or reason.
     */
    private fun submit() {
        if (!checkRequired()) return
        if (RecipeDataStore.getFeeType() != null) {
            // The department's medicare code is updated from the current fee type before the
            // department is stored.
            selectedDept?.updateMedicareCodeWithFeeType(RecipeDataStore.getFeeType())
            RecipeDataStore.setDept(selectedDept)
        }
        // The record is fetched again, because checkRequired only checked it for null and did not
        // keep it.
        val bean = emrFragment.checkAndGetEmrInfo()
        if (null == bean) {
            return
        }
        // Diagnoses and prescription mark are copied into a new DiseasesOriginalBean; a null field
        // is left at the bean's default.
        val drugsOriginalBean = DiseasesOriginalBean()
        bean.diagnosisList?.let {
            drugsOriginalBean.diagnosisList = it.toMutableList()
        }
        bean.presMark?.let {
            drugsOriginalBean.presMark = it
        }
        RecipeDataStore.setDiseasesOriginal(drugsOriginalBean)
        bean.visitType = if (viewBinding.includeEmr.rbFirstVisit.isChecked) "" else ""
        checkStockValid(true, bean)
    }

    /**
     * Adding needs the required fields and a valid signature. After one successful check the flag
     * skips the request; otherwise the response decides between room certification, signature
     * drawing, or the type picker.
     */
    private fun addRecipeProject() {
        if (!checkRequired()) return
        if (signed) {
            showPrescriptionTypes()
            return
        }
        showLoading()
        auditViewModel.checkSignature().observe(this) {
            if (it is ElectronicSignatureBean) {
                // An authTag other than "1" means room certification is not done; the dialog leads
                // to the agreement screen.
                if (it.authTag != "1") {
                    CommonDialog.showTip("您还没有完成诊室认证，请前去认证~", "", false, "") {
                        openAgreement()
                    }
                    hideLoading()
                } else if (it.electronicSignature.isNullOrBlank()) {
                    CommonDialog.showTip("您还没有设置电子签名，请前去设置~", "", false, "") {
                        openSignDraw()
                    }
                    hideLoading()
                } else {
                    RecipeDataStore.setSignature(it.electronicSignature)
                    signed = true
                    // Loading is still shown here; showPrescriptionTypes hides it either at once
                    // or when its types arrive.
                    showPrescriptionTypes()
                }
            } else {
                hideLoading()
            }
        }
    }

    private fun openAgreement() {
        startActivity(Intent(this, AgreementWebViewActivity::class.java))
    }

    private fun openSignDraw() {
        startActivity(Intent(this, SignDrawActivity::class.java))
    }

    /**
     * Used in submit mode by submit and in plain mode by refreshPharmacyList. On any non-null
     * response a renewal event is posted first, so the list is rebuilt whatever comes next.
     */
    private fun checkStockValid(submit: Boolean = false, emrInfo: EmrInfoBean? = null) {
        showLoading()
        prescriptionViewModel.collectValid().observe(this) { resp ->
            if (resp != null) {
                EventBusUtils.post(RecipeProjectRenewalEvent())
                // A possible split asks first, in a dialog that cannot be cancelled by touching
                // outside; confirming splits the projects by pharmacy and does not submit.
                if (resp.canSplit == true) {
                    CommonDialog.showChoice(
                        "当前添加的药品/材料不在同一个药房，是否同意按照药房自动拆分成多个处方？",
                        cancelable = false,
                        confirmText = "",
                        cancelText = "",
                        onConfirm = { splitProjectsByStock(resp) }
                    )
                    hideLoading()
                    return@observe
                }
                // A non-blank reason is shown as a message and stops the flow, including in submit
                // mode.
                if (!resp.reason.isNullOrBlank()) {
                    CommonDialog.showMessage(resp.reason, confirmText = "")
                    hideLoading()
                    return@observe
                }
                if (submit) {
                    // The record is stored only now, just before submission; submitOrPreAnalyze
                    // then takes over hiding the loading indicator.
                    RecipeDataStore.setEmrInfo(emrInfo)
                    submitOrPreAnalyze()
                    return@observe
                }
            }
            // Reached for a null response and for plain-mode checks with no split or reason.
            hideLoading()
        }
    }

    /**
     * Picks the submission route from the fee type: medicare types go through a pre-analysis
     * parameter popup, one specific code opens the installments screen, and all others submit at
     * once.
     */
    private fun submitOrPreAnalyze() {
        if (FeeTypeValidator.isMedicareFeeType(RecipeDataStore.getFeeType()?.feeTypeCode)) {
            hideLoading()
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(PreAuditParameterPopup(this) { requestBean ->
                    showLoading()
                    // Pre-analysis may return a violation report or a finished submission; the
                    // report copies its mdtrtId into the request before opening the warning
                    // screen, and a submission opens the success screen and closes this one.
                    prescriptionViewModel.chsPreAnalysis(requestBean).observe(this) { bean ->
                        hideLoading()
                        if (bean is PreAnalysisResp) {
                            requestBean.mdtrtId = bean.mdtrtId
                            AuditViolationWarningActivity.start(this, bean, requestBean)
                        }
                        if (bean is PrescriptionSubmitResp) {
                            RecipeSuccessActivity.start(this, bean.id, bean.no)
                            finish()
                        }
                    }
                })
                .show()
        } else if (RecipeDataStore.getFeeType()?.feeTypeCode == "") {
            hideLoading()
            // No submission is made here; the installments screen is opened instead.
            RecipePayInstallmentsActivity.start(this)
        } else {
            // A null submit result keeps the screen open so the user can retry.
            prescriptionViewModel.prescriptionSubmit()
                .observe(this) {
                    hideLoading()
                    if (it != null) {
                        RecipeSuccessActivity.start(this, it.id, it.no)
                        finish()
                    }
                }
        }
    }

    /**
     * Wires the title bar's referral action, revisit defaults, the project list with its footer
     * and row actions, and hides the bottom bar while the keyboard is open.
     */
    private fun initTitleAndList() {
        viewBinding.run {
            titleBarView.rightTextView.let {
                // Hidden until loadReferralStatus reports status 1.
                it.isVisible = false
                it.text = ""
                setSingleClickListener(arrayOf<View>(it)) {
                    AddReferralActivity.start(
                        this@RecipeCreateActivity,
                        RecipeDataStore.getOpenRecipeInfo()?.patientId
                    )
                }
                this@RecipeCreateActivity.rightTextView = it
            }
            // Revisit sources allow only return visits, so first visit is hidden at once, before
            // the organisation status arrives.
            if (FeeTypeValidator.isRevisitSource(RecipeDataStore.getOpenRecipeInfo()?.source)) {
                includeEmr.rbFirstVisit.isVisible = false
                includeEmr.rbAgainVisit.isChecked = true
            }
            rvRecipe.let {
                // The spacing value is passed as 10f, in whatever unit SpaceItemDecoration uses.
                it.addItemDecoration(SpaceItemDecoration(10f))
                it.adapter = projectAdapter
            }
            projectAdapter.addFooterView(addItemBinding.root)
            projectAdapter.setOnItemChildClickListener { _, v, p ->
                projectAdapter.getItem(p)?.let { itemBean ->
                    when (v.id) {
                        R.id.iv_audit_fee -> {
                            showAuditServiceFeeTip(v, itemBean)
                        }

                        R.id.tv_delete_recipe -> {
                            //删除按钮功能
                            CommonDialog.showConfirm("确认要删除当前类型吗？") {
                                // Deleting changes only the store; the posted renewal event
                                // rebinds the adapter and updates the total and the complete
                                // button.
                                RecipeDataStore.removeProjects(mutableListOf(itemBean))
                                EventBusUtils.post(RecipeProjectRenewalEvent())
                            }
                        }

                        R.id.tv_edit -> {
                            //编辑按钮
                            openRecipeEditor(itemBean.recipeType, itemBean)
                        }

                        R.id.tv_type_change -> {
                            //类型切换
                            changeRecipeType(itemBean)
                        }
                    }
                }
            }
            // The listener ignores its height argument and asks the keyboard state again.
            KeyboardUtils.registerSoftInputChangedListener(this@RecipeCreateActivity) { _ ->
                flBottom.setVisible(!KeyboardUtils.isSoftInputVisible(this@RecipeCreateActivity))
            }
        }
    }

    /**
     * Opens the editor for a prescription type, using the given project or a new one built from
     * the type. Each branch puts the project into the holder for that type before starting its
     * screen; a null or unknown typeCode opens nothing.
     */
    private fun openRecipeEditor(recipeType: RecipeTypeBean?, itemBean: RecipeProjectBean? = null) {
        val projectBean = itemBean ?: RecipeProjectBean(recipeType)
        when (recipeType?.typeCode) {
            "herbal", "grain" -> {
                RecipeSession.setCurrentProject(projectBean)
                when {
                    // Herbal and grain projects whose programme type counts as a user programme
                    // open DrugUserZYActivity instead of the usual editor.
                    FeeTypeValidator.isUserProgramme(
                        projectBean.productExtraInfo?.programmeInvokerInfo?.programmeType
                    ) -> {
                        startActivity(Intent(this@RecipeCreateActivity, DrugUserZYActivity::class.java))
                    }
                    else -> {
                        AddDrugZYActivity.start(this@RecipeCreateActivity)
                    }
                }
            }
            "patent" -> {
                // 将中成药项目载入草稿
                RecipeDraft.setCurrentProject(projectBean)
                AddDrugXiActivity.start(this@RecipeCreateActivity)
            }
            "treatment" -> {
                // 将诊疗项目载入草稿
                RecipeDraftManager.INSTANCE.loadProject(projectBean)
                val feeType = RecipeDataStore.getFeeType()
                // The treatment editor also gets the current fee-type code.
                AddTreatmentServerActivity.start(this@RecipeCreateActivity, feeTypeCode = feeType?.feeTypeCode)
            }
            "material" -> {
                RecipeMaterial.setCurrentProject(projectBean)
                MaterialAddActivity.start(this@RecipeCreateActivity)
            }
        }
    }

    /**
     * The AI popup needs a non-blank chief complaint; it cannot be closed by touching outside and
     * does not open the keyboard by itself.
     */
    private fun showAiAuxiliaryPopup() {
        if (emrFragment.getChiefComplaint().isBlank()) {
            ToastUtils.showShort("请先完善患者主诉后，再点击AI辅助")
            return
        }
        XPopup.Builder(this)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(false)
            .asCustom(aiAuxiliaryPopup)
            .show()
    }

    /**
     * Switches fee type after guarding against invalid changes. Choosing the current code does
     * nothing; restricted projects and project count can block certain codes with a toast, and
     * platform projects must be confirmed away first.
     */
    private fun changeFeeType(feeType: FeeTypeBean?) {
        if (RecipeDataStore.getFeeType()?.feeTypeCode == feeType?.feeTypeCode) return
        if (RecipeDataStore.getRestrictedProjects().isNotEmpty()) {
            if ("" == feeType?.feeTypeCode) {
                ToastUtils.showShort("")
                return
            }
            if ("" == feeType?.feeTypeCode) {
                ToastUtils.showShort("")
                return
            }
        }
        if ("" == feeType?.feeTypeCode && RecipeDataStore.getRecipeProjects().size > 1) {
            ToastUtils.showShort("")
            return
        }
        if (RecipeDataStore.getPlatformProjects().isNotEmpty()) {
            // Cancelling this dialog leaves both the fee type and the platform projects unchanged.
            CommonDialog.showConfirm("切换费别后，当前处方已选平台方药品将会清空") {
                RecipeDataStore.removeProjects(RecipeDataStore.getPlatformProjects())
                applyFeeType(feeType)
            }
            return
        }
        applyFeeType(feeType)
    }

    /**
     * A null fee type is ignored. Otherwise the department row follows isDeptSelect, diagnoses and
     * prescription mark are cleared, the fragment is told, and project pharmacies are reassigned.
     */
    private fun applyFeeType(feeType: FeeTypeBean?) {
        if (feeType != null) {
            RecipeDataStore.setFeeType(feeType)
            viewBinding.includeEmr.tvFeeType.text = feeType.feeTypeFullName
            viewBinding.includeEmr.groupDept.setVisible(feeType.isDeptSelect == 1)
            if (feeType.isDeptSelect != 1) {
                selectedDept = null
                viewBinding.includeEmr.tvDept.text = ""
            } else {
                // Runs the department refresh without loading indicator or picker, keeping the
                // current department only if it is still offered.
                loadDeptSelection(true)
            }
            RecipeDataStore.setDiseasesOriginal(null)
            RecipeDataStore.setPresMark("")
            emrFragment.onFeeTypeChanged()
            refreshPharmacyList()
        }
    }

    /**
     * Loads the prescription-type list once and caches it in the store; only PresTypeBean elements
     * are kept, and a non-list response shows no popup and leaves the cache empty for a retry.
     */
    private fun changeRecipeType(itemBean: RecipeProjectBean) {
        // 处方类型切换
        if (RecipeDataStore.getPresTypeList()?.presTypeList.isNullOrEmpty()) {
            showLoading()
            prescriptionViewModel.loadPresTypes().observe(this@RecipeCreateActivity) { bean ->
                hideLoading()
                if (bean is MutableList<*>) {
                    RecipeDataStore.setPresTypeList(PresTypeListBean(bean.filterIsInstance<PresTypeBean>()
                        .toMutableList()))
                    showChangeTypePopup(itemBean)
                }
            }
        } else {
            showChangeTypePopup(itemBean)
        }
    }

    /**
     * The chosen type is written into the project object in place, so only the adapter is
     * refreshed and no renewal event is posted.
     */
    private fun showChangeTypePopup(item: RecipeProjectBean) {
        RecipeDataStore.getPresTypeList()?.presTypeList?.let { list ->
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(RecipeChangeTypePopupView(this, list) { presType ->
                    item.presTypeBean = presType
                    projectAdapter.notifyDataSetChanged()
                })
                .show()
        }
    }

    /**
     * The flag works the opposite way to how it reads: false means a user tap, with loading
     * indicator and picker; true means a silent refresh after a fee-type change.
     */
    private fun loadDeptSelection(show: Boolean = false) {
        if (!show) {
            showLoading()
        }
        val feeType = RecipeDataStore.getFeeType()
        prescriptionViewModel.getMedicalDeptByWork(feeType?.feeTypeCode).observe(this) {
            if (!show) hideLoading()
            if (it is MedicalDeptByWorkResp) {
                if (show) {
                    // On the first silent refresh the item whose id equals the response's
                    // isDefault becomes the department; if none matches, the earlier selection
                    // stays.
                    if (firstLoad) {
                        it.list?.find { item ->
                            item.id == it.isDefault
                        }?.let { item ->
                            selectedDept = item
                            viewBinding.includeEmr.tvDept.text = item.medicareDeptName
                        }
                        firstLoad = false
                    }
                    // 已选科室不在新列表中时清空
                    val keptDept = it.list?.find { item -> item.id == selectedDept?.id }
                    if (keptDept == null) {
                        selectedDept = null
                        viewBinding.includeEmr.tvDept.text = ""
                    }
                } else {
                    // A null list opens no picker; a pick updates only the field and label, not
                    // the store, which submit does later.
                    it.list?.let { list ->
                        val popup = DeptChoicePopup(this@RecipeCreateActivity, list) { selected ->
                            selectedDept = selected
                            viewBinding.includeEmr.tvDept.text = selected.medicareDeptName
                        }
                        XPopup.Builder(this@RecipeCreateActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(popup)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Validation emits updates per project and a finish marker; a project update refreshes the
     * adapter only if that project is still in the store, and the finish marker shows the store's
     * total price.
     */
    private fun loadRecipeProjects() {
        prescriptionViewModel.validateProjects(RecipeDataStore.getRecipeProjects())
            .observe(this) {
                if (it is RecipeProjectBean) {
                    if (RecipeDataStore.getRecipeProjects().indexOf(it) >= 0) projectAdapter.notifyDataSetChanged()
                } else if (it is PresTypeResult) {
                    if (it.type == "RespResultFinish") {
                        viewBinding.tvAmount.text = "${RecipeDataStore.getTotalPrice()}"
                    }
                }
            }
    }

    private fun refreshCostEstimate(force: Boolean = false) {
        // Forcing clears every project's cached estimate before the request.
        if (force) RecipeDataStore.getRecipeProjects().forEach { it.costEstimateBean = null }
        prescriptionViewModel.costEstimate(RecipeDataStore.getRecipeProjects()).observe(this) {
            // The adapter is refreshed once, on the finish marker, not for each project.
            if ((it as? PresTypeResult)?.type == "RespResultFinish") {
                projectAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showPrescriptionTypes() {
        // Types load only while the list is empty; a non-list response hides loading but opens
        // nothing, so the next tap tries again.
        if (recipeTypes.isEmpty()) {
            showLoading()
            prescriptionViewModel.loadRecipeTypes().observe(this) { bean ->
                hideLoading()
                if (bean is MutableList<*>) {
                    recipeTypes = bean.filterIsInstance<RecipeTypeBean>().toMutableList()
                    XPopup.Builder(this)
                        .asCustom(prescriptionTypePopup)
                        .show()
                }
            }
        } else {
            // Also clears the loading indicator left by the signature check in addRecipeProject.
            hideLoading()
            XPopup.Builder(this)
                .asCustom(prescriptionTypePopup)
                .show()
        }
    }

    private fun showFeeTypeChange() {
        //费用类型切换
        XPopup.Builder(this)
            .asCustom(feeTypeChangePopup)
            .show()
    }

    /**
     * This popup cannot be dismissed by outside touch, back press or drag, so a fee type must be
     * chosen; the choice still goes through changeFeeType, and the popup is destroyed after
     * dismissal.
     */
    private fun showFeeTypeMustChoicePopup() {
        //费用类型必须选择
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                FeeTypeMustChoicePopup(
                    this@RecipeCreateActivity,
                    feeTypes
                ) {
                    changeFeeType(it)
                }
            )
            .show()
    }

    private fun refreshPharmacyList() {
        // 药房与当前费别不一致的项目更新药房并清空费用预估
        RecipeDataStore.getRecipeProjects().forEach { bean ->
            if (bean.pharmacy != RecipeDataStore.getPharmacy(bean.recipeType)) {
                bean.pharmacy = RecipeDataStore.getPharmacy(bean.recipeType)
                bean.costEstimateBean = null
            }
        }
        // Stock is checked again in plain mode only if projects exist; its renewal event then
        // revalidates the list and estimates costs again.
        if (RecipeDataStore.getRecipeProjects().isNotEmpty()) {
            checkStockValid(false)
        }
    }

    /**
     * Shows a small fee breakdown anchored above the tapped icon, built from the project's cost
     * estimate; without an estimate nothing is shown.
     */
    private fun showAuditServiceFeeTip(it: View, item: RecipeProjectBean) {
        val costEstimateBean = if (item.recipeType?.typeCode == "patent") {
            item.costEstimateBean
        } else {
            item.costEstimateBean
        }
        if (costEstimateBean != null) {
            val processingFee = "${costEstimateBean.processingPrice}"
            // Patent projects leave out the programme call fee and the processing fee; other types
            // include both.
            val programmeFee = if (item.recipeType?.typeCode == "patent") {
                ""
            } else {
                "经方调用费：￥${costEstimateBean.programmePrice}$processingFee"
            }
            val content =
                "${costEstimateBean.productSalePrice}$programmeFee${costEstimateBean.auditPrice}"
            val tip = AuditServiceFeeTipPopupView(this@RecipeCreateActivity, content)
            // The tip has no shadow, is shifted up 24dp, and is destroyed after dismissal.
            XPopup.Builder(this)
                .isViewMode(true)
                .hasShadowBg(false)
                .atView(it)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Top)
                .offsetY(-SizeUtils.dp2px(24f))
                .asCustom(tip)
                .show()
        }
    }

    /**
     * Splits projects by pharmacy: each matched drug of a splittable project becomes a new
     * one-drug project, and the original project is removed.
     */
    private fun splitProjectsByStock(bean: CollectStockValidResp) {
        val recipeProjectList = RecipeDataStore.getRecipeProjects()
        val splitList = mutableListOf<RecipeProjectBean>()
        val removedList = mutableListOf<RecipeProjectBean>()
        // Projects not flagged canSplit, or with no entry of the same itemId among validSubitems,
        // stay unchanged.
        recipeProjectList.forEach {
            if (it.canSplit == true) {
                // Example: project A with drugs X and Y and split entries for both becomes two
                // projects, one with X and one with Y, and A is removed. A drug of A with no split
                // entry is not carried into any new project.
                bean.validSubitems?.find { v -> v.itemId == it.itemId }?.let { validItem ->
                    validItem.drugListForSplit?.forEach { drug ->
                        it.productDrugList?.find { pdb ->
                            drug.pharmacopoeiaId == pdb.pharmacopoeiaId
                        }?.let { productDrugBase ->
                            productDrugBase.reason = drug.reason
                            productDrugBase.productName = drug.productName
                            // Price and availability are copied only when the reason differs from
                            // the literal compared here; name and reason are always copied.
                            if (productDrugBase.reason != "") {
                                productDrugBase.salesPrice = drug.salesPrice
                                productDrugBase.availableNum = drug.availableNum
                            }
                            // The new project keeps the original's type and comments and gets a
                            // copy of its prescription type, so the new projects don't share one
                            // type object.
                            splitList.add(
                                RecipeProjectBean(it.recipeType).apply {
                                    comments = it.comments
                                    presTypeBean = it.presTypeBean?.copy()
                                    productDrugList = mutableListOf(productDrugBase)
                                }
                            )
                        }
                    }
                    // The original is removed once it has a matching valid item, even if none of
                    // its drugs matched.
                    removedList.add(it)
                }
            }
        }
        // Both lists are handed over in one call so additions and removals reach the store
        // together.
        RecipeDataStore.replaceProjects(splitList, removedList)
    }

}
