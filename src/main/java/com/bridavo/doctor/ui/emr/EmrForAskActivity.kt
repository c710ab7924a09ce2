/*
 * Shows a consultation record screen for one sourceNo and saves the doctor's edits. Control runs
 * from initView through observeOrgStatus to loadInitData, and from there to loadPatientInfo. The
 * initData field holds what the load returns, so later steps can read patientId, visitTime and
 * reportImgs from it. An embedded EmrFragment holds the editable record. Submitting reads that
 * fragment's current record, builds a request map, and closes the screen once the save returns a
 * non-null result.
 */
package com.bridavo.doctor.ui.emr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.dialog.DialogHelper
import app.recipe.store.util.DiagnosisCache
import app.common.MediaPicker
import app.common.ViewUtils
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.EmrViewModel
import app.recipe.viewmodel2.OrgViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.example.sodoctor.R
import com.bridavo.doctor.bean.emr.EmrAskInitDataBean
import com.bridavo.doctor.bean.file.AttachmentBean
import com.bridavo.doctor.bean.org.OrgUseStatusInfo
import com.bridavo.doctor.bean.patient.PatientInfo
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityEmrForAskBinding
import com.bridavo.doctor.ui.emr.adapter.EmrInfoImagesAdapter
import com.bridavo.doctor.ui.emr.fragment.EmrFragment
import com.bridavo.doctor.viewmodel.PatientViewModel

/**
 * 问诊信息页面
 */
class EmrForAskActivity : BaseVBActivity<ActivityEmrForAskBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity?, sourceNo: String?) {
            // A null activity makes this a silent no-op.
            activity ?: return
            val intent = Intent(activity, EmrForAskActivity::class.java)
            // The extra is left out when sourceNo is null, so the sourceNo property later reads
            // null.
            if (sourceNo != null) intent.putExtra("sourceNo", sourceNo)
            activity.startActivity(intent)
        }
    }

    /**
     * This is read lazily from the launching intent and is null when start received null.
     */
    private val sourceNo by lazy {
        intent.getStringExtra("sourceNo")
    }

    private val emrFragment by lazy {
        // This reuses a fragment already in the container, such as one restored after recreation.
        // Otherwise it creates a new one, which loadInitData adds.
        supportFragmentManager.findFragmentById(R.id.fl_emr_fragment_container) as? EmrFragment ?: EmrFragment.newInstance("")
    }

    private val imagesAdapter by lazy {
        EmrInfoImagesAdapter(true)
    }

    /**
     * This stays null until loadInitData's observer fires. A submit before that sends null
     * patientId, askDateTime and reportImgs.
     */
    private var initData: EmrAskInitDataBean? = null

    private val orgViewModel: OrgViewModel by viewModels()

    private val emrViewModel: EmrViewModel by viewModels()

    /**
     * 患者信息
     */
    private val patientViewModel: PatientViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // 图片
        binding.rvReportImgs.adapter = imagesAdapter
        // The URL list is rebuilt on each click, so the preview reflects the adapter's current
        // images.
        imagesAdapter.setOnItemClickListener { _, _, position ->
            val imageList: List<String> = imagesAdapter.getImageUrls().filterNotNull()
            MediaPicker.previewImages(position, imageList)
        }
        ViewUtils.gone(binding.rbFirstVisit, false)

        // The bottom button row is hidden while the soft keyboard is showing and shown again when
        // it closes.
        KeyboardUtils.registerSoftInputChangedListener(this) { _ ->
            binding.llBottomBtn.visibility =
                if (KeyboardUtils.isSoftInputVisible(this)) View.GONE else View.VISIBLE
        }

        // All data loading waits on the organisation status result.
        observeOrgStatus()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.run {
            ViewClickUtils.setOnClickListeners(
                tvConfirm, tvCancel
            ) { v ->
                if (v == tvConfirm) {
                    submitEmrForAsk()
                } else if (v == tvCancel) finish()
            }
        }
    }

    /**
     * 观察机构使用状态
     */
    private fun observeOrgStatus() {
        orgViewModel.queryOrgUseStatus().observe(this) { orgUseStatusInfo ->
            if (orgUseStatusInfo is OrgUseStatusInfo && orgUseStatusInfo.visitStatus == 1) {
                DialogHelper.showTipDialog("当前机构不支持复诊", cancelable = false) { finish() }
            } else {
                loadInitData()
            }
        }
    }

    /**
     * 加载基本信息
     */
    private fun loadInitData() {
        showLoading()
        emrViewModel.getAskEmrInitData(sourceNo).observe(this) {
            // This is stored first because loadPatientInfo and submitEmrForAsk both read from it.
            initData = it

            binding.run {
                // 诊断时间
                tvDiagnosisTime.text = "${it.visitTime}"
                // 图片
                imagesAdapter.setImages(it.reportImgs?.map { image -> AttachmentBean(image) }?.toMutableList()
                    ?: arrayListOf())

                // 患者信息
                loadPatientInfo()

                // EMR
                emrFragment.setEmrInfo(it.emrInfoBean)
                // The isAdded check keeps a repeat emission from adding the fragment twice.
                if (!emrFragment.isAdded) supportFragmentManager.beginTransaction()
                    .add(R.id.fl_emr_fragment_container, emrFragment)
                    .commit()
            }
            hideLoading()
        }
    }

    /**
     * 加载患者信息
     */
    private fun loadPatientInfo() {
        // Results that are not PatientInfo are ignored, and the fields keep their previous text.
        patientViewModel.getPatientInfo(initData?.patientId).observe(this) {
            if (it is PatientInfo) {
                binding.run {
                    // For example, name "Li", sex "M" and age "30" give "Li M 30岁". A null age
                    // gives "Li M 岁".
                    tvPatientInfo.text = StringBuilder().append(it.patientName).append(" ")
                        .append(it.sexText).append(" ").append(it.ageText ?: "").append("岁").toString()
                    // The VIP icon is hidden when isVip is null or empty.
                    ViewUtils.gone(ivIsVip, (it.isVip ?: "") == "")
                    // For example, 13812345678 is masked to 138****5678. A null phone produces
                    // just "****", which is then replaced by an empty string.
                    tvPatientPhoneNum.text = StringBuilder().append(it.patientPhone?.take(3).orEmpty()).append("****")
                        .append(it.patientPhone?.takeLast(4).orEmpty()).toString()
                        .let { phone -> if (phone == "****") "" else phone }
                    // The ID number is masked the same way, keeping its first six and last four
                    // characters.
                    tvPatientIdNo.text = StringBuilder().append(it.idCardNo?.take(6).orEmpty()).append("****")
                        .append(it.idCardNo?.takeLast(4).orEmpty()).toString()
                        .let { idNo -> if (idNo == "****") "" else idNo }
                }
            }
        }
    }

    /**
     * 提交EMR问诊
     */
    private fun submitEmrForAsk() {
        // Nothing is sent when the fragment has no current record.
        val emr = emrFragment.currentEmrInfo() ?: return
        val reqBody = hashMapOf<String, Any?>()
        emr.id?.let { reqBody[""] = it.toInt() }
        reqBody["patientId"] = initData?.patientId
        reqBody["source"] = ""
        reqBody["sourceNo"] = sourceNo
        reqBody["askDateTime"] = initData?.visitTime
        // Image entries are concatenated with no separator.
        reqBody["reportImgs"] = initData?.reportImgs?.joinToString("")
        // 诊断信息
        reqBody["diseasesOriginal"] = emr.diagnosisList?.map { itItem ->
            hashMapOf<String, Any?>().also {
                it[""] = itItem.id
                it["name"] = itItem.name
                it["code"] = itItem.code

                // This key is only present when the diagnosis has a medicare code.
                if (itItem.diagnosisMedicareCode != null) {
                    it["diagnosisMedicareCode"] = itItem.diagnosisMedicareCode
                }
            }
        }
        // The clinical diagnosis value is derived by DiagnosisCache from the same diagnosis list.
        reqBody["clinicalDiagnosis"] = DiagnosisCache.buildClinicalDiagnosis(emr.diagnosisList)
        reqBody["fourDiagnostic"] = emr.fourDiagnostic
        reqBody["disposalOpinion"] = emr.disposalOpinion
        reqBody["assistCheck"] = emr.assistCheck
        reqBody["pastMedicalHistory"] = emr.pastMedicalHistory
        reqBody["principalAction"] = emr.principalAction
        reqBody["presentMedicalHistory"] = emr.presentMedicalHistory
        reqBody["weight"] = emr.weight
        reqBody["visitType"] = ""
        reqBody["diseaseDate"] = emr.diseaseTime
        reqBody["bloodSugar"] = emr.bloodSugar
        reqBody["diastolicPressure"] = emr.diastolicPressure
        reqBody["heartRate"] = emr.heartRate
        reqBody["systolicPressure"] = emr.systolicPressure
        reqBody["temperature"] = emr.temperature
        reqBody["attachments"] = emr.attachments

        showLoading()
        emrViewModel.saveEmrForAsk(reqBody).observe(this) {
            hideLoading()
            // A null result keeps the screen open with loading hidden, so the user can retry.
            if (it != null) {
                finish()
            }
        }
    }
}
