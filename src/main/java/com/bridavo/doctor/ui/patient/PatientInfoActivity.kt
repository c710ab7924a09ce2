/*
 * Shows one patient's details, loaded from the patientId extra, and links out to recipe creation,
 * the record lists, grouping, remark editing, referral and follow-up chat. initView sets up the
 * views, loads the patient and then watches the operation state. The loaded PatientInfo is kept in
 * patientInfo for the click handlers that run later: until it arrives, the group and remark
 * handlers do nothing and the record handlers pass null. Starting a follow-up chains requests:
 * whether the follow-up is new, then the organization share status, then either an organization
 * switch or a chat id lookup. A PatientInfoUpdateEvent reloads the data.
 */
package com.bridavo.doctor.ui.patient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.bridavo.doctor.bean.event.org.OrgChangeEvent
import com.bridavo.doctor.bean.event.patient.PatientInfoUpdateEvent
import com.bridavo.doctor.bean.followup.IsNewFollowUpBean
import com.bridavo.doctor.bean.org.ChangeOrgInfo
import com.bridavo.doctor.bean.org.UpdateLastOrgBean
import com.bridavo.doctor.bean.patient.PatientInfo
import com.bridavo.doctor.bean.patient.PatientRemarkImageBean
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityPatientInfoBinding
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.msg.TXSFChatActivity
import com.bridavo.doctor.ui.patient.adapter.PatientRemarkImageAdapter
import com.bridavo.doctor.ui.patient.group.SelectGroupActivity
import com.bridavo.doctor.ui.patient.record.PatientRelatedRecordActivity
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.ui.referral.AddReferralActivity
import com.bridavo.doctor.viewmodel.PatientViewModel
import app.doctor.core.AppConfig
import app.session.UserSession
import app.dialog.DialogHelper
import common.core.app.dialog.EventBusHelper
import app.ext.ViewClickUtils
import app.common.EventBusUtils
import app.common.MediaPicker
import app.common.NumberParser
import app.common.ToastHelper
import app.common.decoration.SpacingItemDecoration
import app.recipe.viewmodel2.FollowUpViewModel
import app.recipe.viewmodel2.OrgViewModel
import app.recipe.viewmodel2.PatientDetailViewModel

class PatientInfoActivity : BaseVBActivity<ActivityPatientInfoBinding>() {

    //region Arguments
    private val patientId: String? by lazy {
        intent.getStringExtra("patientId")
    }
    /**
     * Defaults to false when the extra is absent, which hides the bottom button bar.
     */
    private val canOperation: Boolean by lazy {
        intent.getBooleanExtra("canOperation", false)
    }
    //endregion

    //region ViewModel
    private val patientDetailViewModel: PatientDetailViewModel by viewModels()
    private val orgViewModel: OrgViewModel by viewModels()
    private val followUpViewModel: FollowUpViewModel by viewModels()
    private val patientViewModel: PatientViewModel by viewModels()
    //endregion

    //region RightAction
    private var rightTextView: TextView? = null
    //endregion

    //region Data Objects
    private var patientInfo: PatientInfo? = null
    //endregion

    //region Adapters
    private val remarkImageAdapter: PatientRemarkImageAdapter by lazy {
        PatientRemarkImageAdapter(true)
    }
    //endregion

    /**
     * 绑定点击监听器
     */
    override fun initClickListeners() {
        super.initClickListeners()
        val binding = viewBinding()
        // Every listed view shares one single-click handler, and the when below sends each one to
        // its own action.
        ViewClickUtils.setOnSingleClickListener(binding.tvFastRecipe, binding.tvStartSuifang, binding.tvAskRecord, binding.tvGhRecord, binding.tvPinRecord, binding.tvRecipeRecord, binding.tvSfRecord, binding.tvSelectGroup, binding.tvEditRemark) { view ->
            when (view) {
                binding.tvFastRecipe -> {// 快速开方
                    val openRecipeInfo = OpenRecipeInfo()
                    openRecipeInfo.source = ""
                    // Passes the raw intent extra, not patientInfo, so quick recipe works before
                    // the patient has loaded.
                    openRecipeInfo.patientId = patientId
                    RecipeCreateActivity.start(this, openRecipeInfo)
                }
                binding.tvStartSuifang -> {// 发起随访
                    checkNewFollowUp()
                }
                binding.tvAskRecord -> {// 问诊病历
                    // Each record button opens the same activity, and only the type key differs;
                    // patientInfo may still be null here.
                    PatientRelatedRecordActivity.start(this, "record_ask", patientInfo)
                }
                binding.tvGhRecord -> {// 挂号病历
                    PatientRelatedRecordActivity.start(this, "record_gh", patientInfo)
                }
                binding.tvPinRecord -> {// 拼号病历
                    PatientRelatedRecordActivity.start(this, "record_pinhao", patientInfo)
                }
                binding.tvRecipeRecord -> {// 处方病历
                    PatientRelatedRecordActivity.start(this, "record_recipe", patientInfo)
                }
                binding.tvSfRecord -> {// 随访病历
                    PatientRelatedRecordActivity.start(this, "record_follow", patientInfo)
                }
                binding.tvSelectGroup -> {// 分组
                    patientInfo?.apply {
                        // The current group ids go as an array so the picker can preselect them; a
                        // null group list passes null instead of an empty array.
                        SelectGroupActivity.start(this@PatientInfoActivity, patientId.toString(), userId.toString(), group?.map { it.groupId.toString() }?.toTypedArray())
                    }
                }
                binding.tvEditRemark -> {// 编辑团队备注
                    patientInfo?.apply {
                        // Remark images are wrapped as beans holding only their source address.
                        PatientAddRemarkActivity.start(this@PatientInfoActivity, userId.toString(), patientId.toString(), remark, description, imgs?.map { PatientRemarkImageBean(sourceAddress = it) }?.toTypedArray())
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = viewBinding()
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // 标题右侧
        val rightTvPlus = binding.titleBarView.rightTextView
        // Hidden and blank at first; only an operation state of 1 makes it visible.
        rightTvPlus.visibility = View.GONE
        rightTvPlus.text = ""
        ViewClickUtils.setOnSingleClickListener(rightTvPlus) {
            AddReferralActivity.start(this@PatientInfoActivity, patientId)
        }
        rightTextView = rightTvPlus
        // 底部
        binding.llBottomBtn.visibility = if (canOperation) View.VISIBLE else View.GONE
        binding.rvPics.apply {
            addItemDecoration(SpacingItemDecoration(2F, 10F, 0))
            adapter = remarkImageAdapter
        }
        // 点击查看大图
        remarkImageAdapter.setOnItemClickListener { _, _, position ->
            val sharedList = ArrayList<String?>()
            remarkImageAdapter.data.forEach {
                // Falls back to the source address when no signature URL exists, and writes it
                // back into the item so later clicks reuse it.
                if (it.signatureUrl.isNullOrEmpty()) {
                    it.signatureUrl = it.sourceAddress
                }
                sharedList.add(it.signatureUrl)
            }
            MediaPicker.previewImages(position, sharedList)
        }
        // The event's project value becomes changedPart, which decides whether the remark images
        // refresh.
        registerEventHandler {
            if (it is PatientInfoUpdateEvent) {
                loadPatientInfo(it.project)
            }
        }

        // The default argument 0 refreshes every field, images included, on the first load.
        loadPatientInfo()

        observeOperation()
    }

    private fun observeOperation() {
        // Values that are not Int are ignored, so the right action keeps its current visibility.
        patientDetailViewModel.operationState().observe(this) { operation: Any? ->
            if (operation is Int) {
                when (operation) {
                    // 1 shows the referral action; any other integer hides it.
                    1 -> {
                        rightTextView?.visibility = View.VISIBLE
                    }
                    else -> {
                        rightTextView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 加载患者信息
     * @param changedPart Int?
     */
    fun loadPatientInfo(changedPart: Int? = 0) {
        // The loading dialog is dismissed on any emitted value, but the views update only when it
        // is a PatientInfo.
        showLoadingDialog()
        patientViewModel.getPatientInfo(patientId).observe(this) {
            dismissLoadingDialog()
            if (it is PatientInfo) {
                patientInfo = it
                viewBinding().also { binding ->
                    binding.tvPatientName.text = it.patientName
                    binding.tvPatientIdCard.text = it.idCardNo
                    binding.tvPatientPhone.text = it.patientPhone
                    // Joins the non-empty parts with slashes, e.g. province A, city B, county C
                    // gives "A/B/C". A slash is added before city or county even when province is
                    // empty, so city B alone gives "/B".
                    val stringBuilder = StringBuilder()
                    if (it.province.isNullOrEmpty()) {

                    } else {
                        stringBuilder.append(it.province)
                    }
                    if (it.city.isNullOrEmpty()) {

                    } else {
                        stringBuilder.append("/")
                        stringBuilder.append(it.city)
                    }
                    if (it.county.isNullOrEmpty()) {

                    } else {
                        stringBuilder.append("/")
                        stringBuilder.append(it.county)
                    }
                    binding.tvPatientCity.text = stringBuilder.toString()
                    binding.tvPatientAddress.text = if (it.address.isNullOrEmpty()) "" else it.address
                    // Group names are concatenated with no separator; a null group list sets null
                    // text.
                    binding.tvSelectGroup.text = it.group?.joinToString("") { group -> group.groupName.orEmpty() }
                    binding.tvPatientRemark.text = it.remark
                    binding.tvDescription.text = it.description
                    // Only changedPart 0 or 2 replaces the images; other values keep the images
                    // already shown. A null imgs list leaves the adapter as it is, even on a full
                    // reload.
                    if (changedPart == 0 || changedPart == 2) {
                        // 团队备注
                        it.imgs?.also { imgsList ->
                            remarkImageAdapter.setNewData(imgsList.map { img -> PatientRemarkImageBean(sourceAddress = img) }.toMutableList())
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查是否发起交流
     */
    private fun checkNewFollowUp() {
        showLoadingDialog()
        val params = hashMapOf<String, Any?>(
            "patientId" to patientId,
        )
        followUpViewModel.fetchIsNewFollowUp(params).observe(this) {
            dismissLoadingDialog()
            if (it is IsNewFollowUpBean) {
                // The confirm dialog text depends on whether a follow-up already exists.
                val message = if (it.isNewFollowUp) "您确认现在要发起交流？" else "您已对患者发起交流，是否要跳转交流？"
                EventBusHelper.create(this, true).title("").message(message).onConfirm {
                    // A new follow-up goes through the organization check. An existing one opens
                    // chat type 1 with the group id from this response, and only if the loaded
                    // patient has an id.
                    if (it.isNewFollowUp) {
                        changeOrgAndStartFollowUp()
                    } else {
                        patientInfo?.patientId?.also { id ->
                            TXSFChatActivity.start(this, chatType = 1, chatId = it.groupId, patientId = id.toLong())
                        }
                    }
                }.show(false)
            }
        }
    }

    /**
     * 切换当前默认机构
     */
    private fun changeOrgAndStartFollowUp() {
        showLoadingDialog()
        // Queried with the current organization code. A ChangeOrgInfo result means the user must
        // switch organizations first; any other result goes straight to the chat id lookup.
        orgViewModel.queryShareStatus(AppConfig.currentOrgCode()).observe(this) {
            if (it is ChangeOrgInfo) {
                // Dismissed only on the ChangeOrgInfo branch; on the other branch the dialog stays
                // open until fetchChatId gets its response.
                dismissLoadingDialog()
                DialogHelper.show("", it.hintString, false, "") {
                    showLoadingDialog()
                    // Runs only after the user confirms the hint dialog, using the organization
                    // code from the share status response.
                    orgViewModel.updateLastOrg(it.organizationCode).observe(this) { updateLastOrgBean ->
                        if (updateLastOrgBean is UpdateLastOrgBean) {
                            // On success the new organization is saved, other screens are told
                            // about the change and the user returns to the first tab of
                            // MainActivity.
                            if (updateLastOrgBean.result == true) {
                                UserSession.saveOrgCode(it.organizationCode)
                                EventBusUtils.post(OrgChangeEvent())
                                MainActivity.start(this, position = 0)
                            } else {
                                ToastHelper.showToast(updateLastOrgBean.errMsg)
                            }
                        }
                        dismissLoadingDialog()
                    }
                }
            } else {
                fetchChatId()
            }
        }
    }

    /**
     * 获取当前患者对应的群id
     */
    private fun fetchChatId() {
        // The patient id comes from the loaded patientInfo and the organization from the current
        // configuration.
        val params = hashMapOf<String, Any?>(
            "patientId" to patientInfo?.patientId,
            "organizationCode" to AppConfig.currentOrgCode()
        )
        followUpViewModel.getChatId(params).observe(this) {
            // Also closes the loading dialog left open by changeOrgAndStartFollowUp.
            dismissLoadingDialog()
            if (it is String) {
                // Opens chat type 0 with the returned id; the patient id here is parsed from the
                // intent extra rather than taken from patientInfo.
                TXSFChatActivity.start(this, chatType = 0, chatId = it, patientId = NumberParser.parseLong(patientId))
            }
        }
    }

    companion object Navigator {
        @JvmStatic
        fun start(activity: Activity?, patientId: String, canOperation: Boolean) {
            // A null activity starts nothing.
            activity?.apply {
                val intent = Intent(this, PatientInfoActivity::class.java)
                intent.putExtra("patientId", patientId)
                intent.putExtra("canOperation", canOperation)
                startActivity(intent)
            }
        }
    }
}
