/*
 * Builds and submits a referral form for one patient. It loads the patient's details to prefill
 * phone and address, and lets the doctor pick a suggestion from a popup, attach uploaded images
 * and choose service items; then it validates the fields and posts them. The patient id comes from
 * the intent extra or a PatientSelectEvent, and each new id reloads the patient through
 * loadPatient. Service items arrive through AddTreatmentEvent and are kept in projectBean, which
 * submit turns into a nested trasRequest map. On each resume until it passes, observeSignature
 * checks clinic certification and the electronic signature, and it may send the user elsewhere or
 * finish the page.
 */
package com.bridavo.doctor.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.common.PhoneValidator
import core.util.app.helper.FeeTypeValidator
import app.data.PageData
import app.dialog.DialogHelper
import app.recipe.draft2.RecipeDraftManager
import app.recipe.signature.SignatureViewModel
import app.common.FileUploader
import app.common.decoration.SpacingItemDecoration
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.PatientDetailViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.event.patient.PatientSelectEvent
import com.bridavo.doctor.bean.event.treatment.AddTreatmentEvent
import com.bridavo.doctor.bean.file.ImageUploadBean
import com.bridavo.doctor.bean.patient.PatientInfo
import com.bridavo.doctor.bean.recipe.ElectronicSignatureBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.bean.referral.AddReferralBean
import com.bridavo.doctor.bean.referral.ReferralSuggestionBean
import com.bridavo.doctor.bean.treatment.ServiceProductBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAddReferralBinding
import com.bridavo.doctor.ui.main.AgreementWebViewActivity
import com.bridavo.doctor.ui.main.adapter.RemarkImageAdapter
import com.bridavo.doctor.ui.patient.MyPatientActivity
import com.bridavo.doctor.ui.recipe.signature.SignDrawActivity
import com.bridavo.doctor.ui.referral.dialog.ReferralSuggestBottomPopupView
import com.bridavo.doctor.viewmodel.PatientViewModel

/**
 * 转诊新建页面
 */
class AddReferralActivity : BaseVBActivity<ActivityAddReferralBinding>() {

    // ViewModels
    private val patientViewModel: PatientViewModel by viewModels()
    /**
     * One PatientDetailViewModel serves both the suggestion list request and the referral post.
     */
    private val referralViewModel: PatientDetailViewModel by viewModels()
    private val signatureViewModel: SignatureViewModel by viewModels()

    // 数据
    private var authChecked = false
    /**
     * Kept as a String and set from the intent extra or a PatientSelectEvent; submit refuses to
     * post while it is null or blank.
     */
    private var patientId: String? = null
    /**
     * Last successfully loaded patient; it feeds the medical-record input page and supplies the
     * userPhone passed to the success screen, and stays null if no load has succeeded.
     */
    private var patientInfo: PatientInfo? = null
    /**
     * Service items from the last accepted AddTreatmentEvent; while null, submit sends no
     * trasRequest.
     */
    private var projectBean: RecipeProjectBean? = null
    /**
     * Suggestion picked in the popup; an id of -1 marks the "other" entry, for which the typed
     * text is used instead.
     */
    private var referralSuggestion: ReferralSuggestionBean? = null
    
    // 适配器
    private val remarkAdapter: RemarkImageAdapter by lazy { RemarkImageAdapter() }

    /**
     * Created lazily on first show, so the same popup instance is reused every time it is opened.
     */
    private val suggestPopup: ReferralSuggestBottomPopupView by lazy {
        ReferralSuggestBottomPopupView(this, object : ReferralSuggestBottomPopupView.OnConfirmListener {
            override fun onConfirm(suggestion: ReferralSuggestionBean) {
                referralSuggestion = suggestion
                // Id -1 labels the choice 其他 and reveals the free-text box flSuggestOther; any
                // other id shows the chosen text and hides that box.
                if (suggestion.id == -1) {
                    binding.tvSelectSuggest.text = "其他"
                    binding.flSuggestOther.visibility = View.VISIBLE
                } else {
                    binding.tvSelectSuggest.text = suggestion.suggestion
                    binding.flSuggestOther.visibility = View.GONE
                }
            }
        })
    }


    /**
     * Routes the five clickable views through one handler; the service-item page receives the
     * current patientId, which may still be null, and the constant 3 as given.
     */
    override fun setupListeners() {
        super.setupListeners()
        val binding = binding

        // 统一点击
        ViewClickUtils.setOnClick(arrayOf<View>(
            binding.tvSelectPatient,
            binding.tvSelectSuggest,
            binding.tvServiceItem,
            binding.tvMedicalRecordInformation,
            binding.tvSubmit
        )) { view ->
            when (view) {
                binding.tvSelectPatient -> MyPatientActivity.choose(this@AddReferralActivity)
                binding.tvSelectSuggest -> showSuggestPopupView()
                binding.tvServiceItem -> RecipeProjectActivity.start(this@AddReferralActivity, this@AddReferralActivity.patientId, 3)
                binding.tvMedicalRecordInformation -> PatientInfoInputActivity.start(this@AddReferralActivity, this@AddReferralActivity.patientInfo, null)
                binding.tvSubmit -> submit()
            }
        }
    }

    /**
     * Reads patientId before loadPatient runs at the end, and clears the shared RecipeDraftManager
     * so totals computed later start from an empty draft.
     */
    override fun initView(bundle: Bundle?) {
        KeyboardUtils.hideSoftInput(window)

        patientId = intent.getStringExtra("patientId")

        RecipeDraftManager.INSTANCE.clear()

        val binding = binding

        // 标题栏
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // The right title text is emptied but still opens the referral record list when tapped.
        val txtRight = binding.titleBarView.rightTextView
        txtRight.text = ""
        ViewClickUtils.setOnClick(arrayOf<View>(txtRight)) {
            ReferralRecordActivity.start(this)
        }

        // 地址输入框
        binding.etAddress.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against the 200-character limit, for example 37
                // characters gives "37/200"; a null sequence counts as 0.
                binding.tvAddressCount.text = "${s?.length ?: 0}/200"
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        // 转诊原因输入框
        binding.etReasonInfo.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same counter pattern as the address field, but against a limit of 500.
                binding.tvReasonCount.text = "${s?.length ?: 0}/500"
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        // 建议输入框
        binding.etSuggestInfo.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvSuggestCount.text = "${s?.length ?: 0}/500"
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        // 监听键盘弹出事件
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // Hides the bottom bar while the soft keyboard is visible and restores it once the
            // keyboard is gone.
            binding.flBottom.visibility = if (KeyboardUtils.isSoftInputVisible(this@AddReferralActivity)) View.GONE else View.VISIBLE
        }

        // 图片适配器
        remarkAdapter.setCountListener(object : RemarkImageAdapter.SelectCountListener {
            override fun updateCountText(cur: Int, total: Int) {
                // Both numbers come from the adapter, giving a label such as 病历资料(2/9).
                binding.tvPicCount.text = "病历资料($cur/$total)"
            }
        })

        binding.rvPics.addItemDecoration(SpacingItemDecoration(5f, 5f, 0))
        binding.rvPics.adapter = remarkAdapter
        // Newly picked local paths are uploaded as one batch; on success the returned beans are
        // appended, while on error only the loading indicator is cleared and no image is added.
        remarkAdapter.setSelectionListener { uploadFiles: List<String> ->
            showLoading()
            FileUploader.uploadFiles("doctor_common", uploadFiles, object : FileUploader.MultipleUploadListener {
                override fun onSuccess(files: List<ImageUploadBean>) {
                    remarkAdapter.appendImages(files)
                    hideLoading()
                }
                override fun onError() {
                    hideLoading()
                }
            })
        }
        remarkAdapter.setImages(arrayListOf())

        // 事件观察
        registerEventHandler { iEventBusEvent ->
            when (iEventBusEvent) {
                is PatientSelectEvent -> {
                    // The id is parsed to Int and back, so "007" becomes "7"; a non-numeric id
                    // throws NumberFormatException.
                    iEventBusEvent.patientInfoBean?.patientId?.let {
                        patientId = it.toInt().toString()
                        loadPatient()
                    }
                }
                is AddTreatmentEvent -> {
                    if (iEventBusEvent.source == "") {
                        projectBean = iEventBusEvent.projectBean
                        // If productDrugList is null, projectBean is still replaced but the label
                        // and price keep their earlier text.
                        val drugs = iEventBusEvent.projectBean?.productDrugList
                        if (drugs != null) {
                            // Names are joined with no separator, and the total is computed only
                            // from entries that are ServiceProductBean.
                            binding.tvServiceItem.text = drugs.map { it.productName }.joinToString(separator = "")
                            binding.tvTotalPrice.text = RecipeDraftManager.INSTANCE.calculateTotal(drugs.filterIsInstance<ServiceProductBean>())
                        }
                    }
                }
            }
        }

        // loadPatient does nothing here when no patientId came with the intent.
        loadSuggestions()
        loadPatient()
    }

    /**
     * The check runs again on every return to the page, for example after the signing screen,
     * until authChecked becomes true.
     */
    override fun onResume() {
        super.onResume()
        if (!authChecked) {
            observeSignature()
        }
    }

    /**
     * Dragging is disabled, so the popup closes only through its own controls.
     */
    private fun showSuggestPopupView() {
        XPopup.Builder(this).enableDrag(false).asCustom(suggestPopup).show()
    }

    /**
     * Each call registers a new observer on the LiveData that getPatientInfo returns; a result
     * that is not a PatientInfo hides the loader and leaves the fields unchanged.
     */
    private fun loadPatient() {
        patientId?.let {
            showLoading()
            patientViewModel.getPatientInfo(it).observe(this, Observer { any ->
                hideLoading()
                (any as? PatientInfo)?.let { bean ->
                    patientInfo = bean
                    // A missing sex or age text becomes empty, but the 岁 suffix is still appended.
                    binding.tvSelectPatient.text = "${bean.patientName} ${bean.sexText ?: ""} ${bean.ageText ?: ""}岁"
                    ViewClickUtils.setText(binding.etPatientPhone, bean.patientPhone)
                    // Province, city, county and address are concatenated without separators, and
                    // the result lands in the address field.
                    ViewClickUtils.setText(binding.etAddress, "${bean.province}${bean.city}${bean.county}${bean.address}")
                }
            })
        }
    }

    /**
     * Requests page 1 only; a non-empty list reveals the picker, and otherwise only the free-text
     * suggestion box is shown.
     */
    private fun loadSuggestions() {
        referralViewModel.getSuggestionList(1).observe(this, Observer { result ->
            val pageData = result as? PageData<*>
            if ((pageData?.list?.size ?: 0) > 0) {
                binding.tvSelectSuggest.visibility = View.VISIBLE
            } else {
                binding.flSuggestOther.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Two-stage gate: if authTag is not "1", a certification dialog opens the agreement page on
     * confirm and finishes on cancel; otherwise a blank signature opens the signing page or
     * finishes. Only when both pass is authChecked set, and a result that is not an
     * ElectronicSignatureBean leaves the check pending for the next resume.
     */
    private fun observeSignature() {
        signatureViewModel.checkSignature().observe(this, Observer { result ->
            (result as? ElectronicSignatureBean)?.let {
                if (it.authTag != "1") {
                    DialogHelper.showConfirmDialog("您还没有完成诊室认证，请前去认证~", "", false, confirmText = "", onConfirm = { openAgreementPage() }, onCancel = { closeActivity() })
                } else {
                    val signature = it.electronicSignature
                    if (signature.isNullOrBlank()) {
                        DialogHelper.showConfirmDialog("您还没有设置电子签名，请前去设置~", "", false, confirmText = "", onConfirm = { openSignDraw() }, onCancel = { closeActivityFromSign() })
                    } else {
                        authChecked = true
                    }
                }
            }
        })
    }

    private fun openAgreementPage() {
        startActivity(Intent(this, AgreementWebViewActivity::class.java))
    }

    /**
     * Both close helpers just finish the activity; they are named separately for the two dialogs.
     */
    private fun closeActivity() = finish()
    private fun openSignDraw() {
        startActivity(Intent(this, SignDrawActivity::class.java))
    }
    private fun closeActivityFromSign() = finish()

    /**
     * Validates in a fixed order (patient, non-blank phone, mobile format, address, reason) and
     * stops at the first failure with a toast.
     */
    private fun submit() {
        val binding = binding
        
        if (patientId.isNullOrBlank()) {
            ToastUtils.showShort("")
            return
        }
        
        val phone = binding.etPatientPhone.text.toString().trim()
        if (phone.isBlank()) {
            ToastUtils.showShort("")
            return
        }
        
        if (!PhoneValidator.isMobile(phone)) {
            ToastUtils.showShort("电话号码不合规")
            return
        }
        
        val address = binding.etAddress.text.toString().trim()
        if (address.isBlank()) {
            ToastUtils.showShort("")
            return
        }
        
        val reason = binding.etReasonInfo.text.toString().trim()
        if (reason.isBlank()) {
            ToastUtils.showShort("")
            return
        }
        
        // Defaults to the typed text. When the picker is visible and the selection is not -1, the
        // popup's text replaces it: a selected id of 5 sends that suggestion's text, while id -1
        // or no selection sends what was typed.
        var suggestion: String? = binding.etSuggestInfo.text.toString().trim()
        if (binding.tvSelectSuggest.visibility == View.VISIBLE) {
            val selected = referralSuggestion
            if (selected != null && selected.id != -1) {
                suggestion = selected.suggestion
            }
        }

        val params = hashMapOf<String, Any?>()
        params["patientId"] = patientId
        params["patientPhone"] = phone
        params["patientAddress"] = address
        params["reason"] = reason
        params["suggestion"] = suggestion
        // Only the image URLs of the uploaded entries are sent.
        params["referralPhotoList"] = remarkAdapter.getRealData().map { it.imgUrl }
        
        // trasRequest is built only when service items exist; its fee-type fields come from
        // FeeTypeValidator.getFeeType().
        projectBean?.productDrugList?.let {
            val trasRequest = hashMapOf<String, Any?>()
            val feeType = FeeTypeValidator.getFeeType()
            trasRequest["feeTypeCode"] = feeType.feeTypeCode
            trasRequest["feeTypeShortName"] = feeType.feeTypeShortName
            trasRequest["feeTypeFullName"] = feeType.feeTypeFullName
            trasRequest["serviceTypeName"] = ""
            trasRequest["platformSource"] = ""
            // A single sub-order with one subitems entry of type "treatment" at sort 0.
            trasRequest["subOrderNum"] = 1
            trasRequest["subOrderTypeDesc"] = ""
            trasRequest["patientId"] = patientId
            trasRequest["source"] = ""

            val subitems = hashMapOf<String, Any?>()
            subitems["type"] = "treatment"
            subitems["sort"] = 0
            // Each ServiceProductBean maps to productId as pharmacopoeiaId, productName and count
            // as quantity; other entry types are dropped.
            subitems["drugs"] = it.filterIsInstance<ServiceProductBean>().map { drug ->
                hashMapOf(
                    "pharmacopoeiaId" to drug.productId,
                    "productName" to drug.productName,
                    "quantity" to drug.count
                )
            }
            
            trasRequest["subitems"] = listOf(subitems)
            params["trasRequest"] = trasRequest
        }
        
        postReferral(params)
    }

    /**
     * On an AddReferralBean result this opens the success screen with referralId, moid and the
     * patient's userPhone, then finishes. Any other result only hides the loader, so the form
     * stays open for another try.
     */
    private fun postReferral(map: HashMap<String, Any?>) {
        showLoading()
        referralViewModel.addReferral(map).observe(this, Observer { any ->
            hideLoading()
            (any as? AddReferralBean)?.let { bean ->
                ReferralSuccessActivity.start(this, bean.referralId, bean.moid, patientInfo?.userPhone)
                finish()
            }
        })
    }

    companion object {
        /**
         * Does nothing for a null activity; the extra is added only when patientId is given, so
         * initView otherwise reads null.
         */
        fun start(activity: Activity?, patientId: String? = null) {
            activity?.let {
                val intent = Intent(it, AddReferralActivity::class.java)
                patientId?.let { id -> intent.putExtra("patientId", id) }
                it.startActivity(intent)
            }
        }
    }
}
