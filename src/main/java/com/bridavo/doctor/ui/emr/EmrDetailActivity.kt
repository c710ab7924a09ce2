/*
 * Shows a read-only medical record: patient details, diagnosis and history sections, vital signs,
 * attachment media, report images and the doctor's signature. Callers open it through start or
 * launch, which put the ids and a reuse flag into the Intent; lazy properties read them back.
 * initView sets up the title bar, the bottom button and the image lists, then calls initData to
 * attach click handlers and loadEmrData to fetch the record. The record is looked up by source
 * number when one is given, otherwise by mid and record id. The loaded response is kept in emrResp
 * so the reuse button can send it back to the prescription screen.
 */
package com.bridavo.doctor.ui.emr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.bridavo.doctor.bean.emr.EmrResp
import com.bridavo.doctor.bean.event.emr.EmrReuseEvent
import com.bridavo.doctor.bean.file.AttachmentBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityEmrDetailBinding
import com.bridavo.doctor.ui.emr.adapter.EmrInfoImagesAdapter
import com.bridavo.doctor.ui.main.VideoPlayActivity
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import app.ext.setOnClick as onClickUtil
import app.common.EventBusUtils
import com.blankj.utilcode.util.ActivityUtils

import app.common.MediaPicker
import app.common.ViewUtils
import app.common.decoration.SpacingItemDecoration
import app.recipe.viewmodel2.EmrViewModel
import com.bumptech.glide.Glide

class EmrDetailActivity : BaseVBActivity<ActivityEmrDetailBinding>() {
    /**
     * start always passes isReused = false, so the bottom reuse button stays hidden; launch is the
     * entry that can enable it.
     */
    companion object {
        /**
         * 打开病历详情页
         * @param from 调用者Activity
         * @param emrId 病历ID
         * @param sourceNo 来源单号
         */
        @JvmStatic
        fun start(from: Activity?, mid: String? = "", emrId: String? = "", sourceNo: String? = "") {
            launch(from, mid = mid, emrId = emrId, sourceNo = sourceNo, isReused = false)
        }

        /**
         * 打开病历详情页
         * @param from 调用者Activity
         * @param emrId 病历ID
         * @param sourceNo 来源单号
         * @param isReused 是否作为复用病历选择入口（有复用按钮）
         */
        fun launch(from: Activity?, mid: String? = "", emrId: String? = "", sourceNo: String? = "", isReused: Boolean? = false) {
            // A null caller means nothing is started. A null argument leaves its extra absent, so
            // the matching getter below returns null, or false for isReused.
            from?.startActivity(Intent(from, EmrDetailActivity::class.java).also {
                // 空值不写入
                mid?.let { value -> it.putExtra("mid", value) }
                emrId?.let { value -> it.putExtra("emrid", value) }
                sourceNo?.let { value -> it.putExtra("sourceNo", value) }
                isReused?.let { value -> it.putExtra("isReused", value) }
            })
        }
    }

    /**
     * Only loadEmrData's observer sets this; until the first result arrives, reuseEmr returns
     * without doing anything.
     */
    private var emrResp: EmrResp? = null

    val viewModel by viewModels<EmrViewModel>()

    /**
     * 病历附件图片适配器
     */
    val imagesAdapter by lazy { EmrInfoImagesAdapter() }

    /**
     * 检验报告图片适配器
     */
    val reportImagesAdapter by lazy { EmrInfoImagesAdapter() }

    /**
     * Each extra is read from the Intent once, on first access, and cached for the activity's
     * lifetime.
     */
    val mid: String? by lazy {
        intent.getStringExtra("mid")
    }

    val emrId: String? by lazy {
        intent.getStringExtra("emrid")
    }

    val sourceNo: String? by lazy {
        intent.getStringExtra("sourceNo")
    }

    /**
     * A missing extra falls back to false, so the screen opens in plain view mode.
     */
    val isReused: Boolean by lazy {
        intent.getBooleanExtra("isReused", false)
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.apply {
            // The click block receives the clicked view, and only a click on tvReuse triggers
            // reuse.
            onClickUtil(tvReuse) {
                if (it == tvReuse) {
                    reuseEmr()
                }
            }
        }
    }

    /**
     * 安全获取文本内容，如果为空或纯空白则返回空
     * @param text 待检查的文本
     * @return 原始文本或空字符串
     */
    private fun safeText(text: String?): String {
        // The original text is returned untrimmed when it has any non-blank character: null gives
        // "", "   " gives "", and " a " stays " a ".
        val value = text.orEmpty()
        return if (value.isBlank()) "" else value
    }

    /**
     * 加载病历详情数据
     * 根据参数判断加载方式：
     * - 有sourceNo参数：按来源单号查询病历
     * - 无sourceNo参数：按病历ID查询病历
     */
    private fun loadEmrData() {
        // 判断加载模式
        val liveData = if (sourceNo.isNullOrBlank()) {
            // 加载模式1：按病历ID查询（sourceNo为空或为空字符串）
            viewModel.getEmrDetail(mid, emrId)
        } else {
            // 加载模式2：按来源单号查询
            viewModel.getEmrBySourceNo(sourceNo, "")
        }
        
        // The observer is bound to this activity's lifecycle. Each emission that is non-null and
        // an EmrResp replaces emrResp and rebinds the whole view; other results are ignored.
        liveData.observe(this) { result ->
            result?.let {
                if (it is EmrResp) {
                    emrResp = it
                    bindEmrDetail(it)
                }
            }
        }
    }

    /**
     * One AttachmentBean is made for each non-blank piece of the value; a null value gives a null
     * list, which is handed to the adapter unchanged.
     */
    private fun showAttachments(value: String?) {
        val list = value?.split("")?.mapNotNull {
            it.takeIf { text -> !text.isNullOrBlank() }?.let { path -> AttachmentBean(path) }
        }
        imagesAdapter.setNewData(list)
    }

    /**
     * 复用当前病历
     * 将病历信息通过事件传递到处方创建页面
     */
    private fun reuseEmr() {
        // The record is converted with the view model into the bean the event carries.
        val resp = emrResp ?: return
        val emrInfoBean = viewModel.toEmrInfoBean(resp)
        // The event is posted before the screens are closed. finishToActivity is called with
        // includeSelf false and loadAnim true, so RecipeCreateActivity stays open and every
        // activity above it is finished.
        EventBusUtils.post(EmrReuseEvent(emrInfoBean))
        ActivityUtils.finishToActivity(RecipeCreateActivity::class.java, false, true)
    }

    /**
     * 绑定病历详情数据到视图上
     */
    @SuppressLint("SetTextI18n")
    private fun bindEmrDetail(resp: EmrResp) {
        binding.apply {
            // The content root is revealed only once a record is bound.
            llContentRoot.visibility = View.VISIBLE

            // From here on, a section is written only when its item is non-null; a null item
            // leaves that title and value as the layout defined them.
            tvTitleRecipe.text = resp.presTitle
            tvPatientName.text = resp.patientName
            tvPatientSex.text = resp.patientSex
            tvPatientAge.text = "${resp.patientAge}"
            // SpanUtils writes the department name into tvDept as bold text.
            SpanUtils.with(tvDept).append("${resp.deptName}").setBold().create()
            tvVisitType.text = resp.visitType
            tvVisitTime.text = resp.askDateTime
            // 发病时间
            resp.diseaseDate?.let { item ->
                tvDiseaseTimeTitle.text = "${item.name.orEmpty()}："
                // The disease date value is shown as received, while the text sections below pass
                // through safeText.
                tvDiseaseTime.text = item.value
            }

            // 初步诊断
            resp.clinicalDiagnosis?.let { item ->
                tvClinicalDiagnosisTitle.text = "${item.name.orEmpty()}："
                tvClinicalDiagnosis.text = safeText(item.value)
            }

            // 初步诊疗处置
            resp.principalAction?.let { item ->
                tvPrincipalActionTitle.text = "${item.name.orEmpty()}："
                tvPrincipalAction.text = safeText(item.value)
            }

            // 既往史
            resp.pastMedicalHistory?.let { item ->
                tvPastMedicalHistoryTitle.text = "${item.name.orEmpty()}："
                tvPastMedicalHistory.text = safeText(item.value)
            }
            // 现病史
            resp.presentMedicalHistory?.let { item ->
                tvPresentMedicalHistoryTitle.text = "${item.name.orEmpty()}："
                tvPresentMedicalHistory.text = safeText(item.value)
            }

            // 四诊合参
            resp.fourDiagnostic?.let { item ->
                tvFourDiagnosticTitle.text = "${item.name.orEmpty()}："
                tvFourDiagnostic.text = safeText(item.value)
            }

            // 处置意见
            resp.disposalOpinion?.let { item ->
                tvDisposalOpinionTitle.text = "${item.name.orEmpty()}："
                tvDisposalOpinion.text = safeText(item.value)
            }

            // 辅助检查
            resp.assistCheck?.let { item ->
                tvAssistCheckTitle.text = "${item.name.orEmpty()}："
                tvAssistCheck.text = safeText(item.value)
            }

            // 体重
            resp.weight?.let { item ->
                tvWeightTitle.text = "${item.name.orEmpty()}："
                // Each vital sign shows an empty string for a null or blank value, otherwise the
                // value as text.
                tvWeight.text = if (item.value.isNullOrBlank()) {
                    ""
                } else {
                    "${item.value}"
                }
            }
            // 体温
            resp.temperature?.let { item ->
                tvTemperatureTitle.text = "${item.name.orEmpty()}："
                tvTemperature.text = if (item.value.isNullOrBlank()) {
                    ""
                } else {
                    "${item.value}"
                }
            }
            // 舒张压
            resp.diastolicPressure?.let { item ->
                tvDiastolicPressureTitle.text = "${item.name.orEmpty()}："
                tvDiastolicPressure.text = if (item.value.isNullOrBlank()) {
                    ""
                } else {
                    "${item.value}"
                }
            }
            // 收缩压
            resp.systolicPressure?.let { item ->
                tvSystolicPressureTitle.text = "${item.name.orEmpty()}："
                tvSystolicPressure.text = if (item.value.isNullOrBlank()) {
                    ""
                } else {
                    "${item.value}"
                }
            }
            // 心率
            resp.heartRate?.let { item ->
                tvHeartRateTitle.text = "${item.name.orEmpty()}："
                tvHeartRate.text = if (item.value.isNullOrBlank()) {
                    ""
                } else {
                    "${item.value}"
                }
            }
            // 血糖
            resp.bloodSugar?.let { item ->
                tvBloodSugarTitle.text = "${item.name.orEmpty()}："
                // Blood sugar alone gets a unit suffix: a value of "5.6" is shown as "5.6mmol/L".
                tvBloodSugar.text = if (item.value.isNullOrBlank()) {
                    ""
                } else {
                    "${item.value}mmol/L"
                }
            }

            // 附件图片
            showAttachments(resp.attachments?.value)

            // 检验报告（来源单号模式）
            val reportImages = resp.reportImgs?.split("")?.mapNotNull {
                // This uses the same non-blank filtering as showAttachments. The list is set even
                // when no source number was given, but in that case initView never attached this
                // adapter to rvReportImgs.
                it.takeIf { text -> !text.isNullOrBlank() }?.let { path -> AttachmentBean(path) }
            }
            reportImagesAdapter.setNewData(reportImages)

            // 医生签名
            resp.doctorSign?.let { sign ->
                Glide.with(ivDoctorSign).load(sign).into(ivDoctorSign)
            }
        }
    }

    override fun initData() {
        // Tapping a report image previews all report image URLs, starting at the tapped position.
        reportImagesAdapter.setOnItemClickListener { _, _, position ->
            MediaPicker.previewImages(
                position,
                reportImagesAdapter.getImageUrls(),
            )
        }

        // Attachments open one item at a time: videos go to the player, and images are previewed
        // alone, hence index 0.
        imagesAdapter.setOnItemClickListener { _, _, position ->
            val item = imagesAdapter.getItem(position) ?: return@setOnItemClickListener
            if (item.isVideoType) {
                VideoPlayActivity.start(this, item.imgUrl)
            } else {
                MediaPicker.previewImages(0, listOf(item.getRealUrl()))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(this)
        binding.apply {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }

            // In reuse mode the title is replaced.
            if (isReused) {
                titleBarView.setTitle("")
            }

            // The bottom button container is shown only when the screen was opened for reuse.
            ViewUtils.setVisible(flBottomBtn, isReused)

            rvImages.apply {
                addItemDecoration(SpacingItemDecoration(3f, 3f, 0))
                adapter = this@EmrDetailActivity.imagesAdapter
            }

            // The report section appears only in source-number mode, the same test loadEmrData
            // uses to choose its query.
            if (!sourceNo.isNullOrBlank()) {
                ViewUtils.setVisible(llReportImg, true)
                rvReportImgs.apply {
                    addItemDecoration(SpacingItemDecoration(3f, 3f, 0))
                    adapter = this@EmrDetailActivity.reportImagesAdapter
                }
            }
        }
        // Click handlers are attached before loading starts.
        initData()
        loadEmrData()
    }
}
