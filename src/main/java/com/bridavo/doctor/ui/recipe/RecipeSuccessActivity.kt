/*
 * Shows the result screen after a prescription order is created, reading the order id from the
 * launching intent and the rest of its context from the shared recipe store. Button clicks either
 * open another screen or call a view model and observe its LiveData result, with the loading
 * indicator shown before each request and hidden on the first emission. Revoking takes two steps:
 * it first fetches the order detail to learn whether payment is still pending, then confirms and
 * revokes. Both revoke outcomes end in continueRecipe, which saves store values and reopens the
 * creation screen. initView adjusts the buttons by fee type and closes this screen when a cancel
 * event for the same order arrives.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ext.setOnSingleClickListener
import app.dialog.DialogHelper
import app.ext.setVisibleOrGone
import core.util.app.helper.FeeTypeValidator
import app.recipe.store.RecipeDataStore as RecipeStore
import app.recipe.viewmodel2.RecipePayViewModel
import app.recipe.viewmodel2.RecipeViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.recipe.RecipeStatusChangeEvent
import com.bridavo.doctor.bean.event.recipe.RecipeSuccessEvent
import com.bridavo.doctor.bean.recipe.RecipeInfoBean
import com.bridavo.doctor.bean.recipe.base.MorderDetailBean
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.consts.MorderStatus
import com.bridavo.doctor.databinding.ActivityRecipeSuccessBinding
import com.bridavo.doctor.ui.fastrecipe.QrCodeShowActivity
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.morder.MorderDetailActivity
import org.greenrobot.eventbus.EventBus

/**
 * 开处方成功页
 */
class RecipeSuccessActivity : BaseVBActivity<ActivityRecipeSuccessBinding>() {

    // 线下支付状态
    private val offlinePayViewModel by viewModels<RecipePayViewModel>()

    // 处方详情
    private val morderViewModel by viewModels<RecipeViewModel>()

    // 处方id
    private val moid: String? by lazy { intent.getStringExtra("moid") }

    // 处方订单号
    private val morderNo: String? by lazy { intent.getStringExtra("morderNo") }

    /**
     * A null activity makes this do nothing; null ids are simply not put, so the lazy fields read
     * them back as null.
     */
    companion object Launcher {
        fun start(activity: Activity?, moid: String?, morderNo: String?) {
            activity ?: return
            val intent = Intent(activity, RecipeSuccessActivity::class.java)
            moid?.let { intent.putExtra("moid", it) }
            morderNo?.let { intent.putExtra("morderNo", it) }
            activity.startActivity(intent)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // One single-click handler serves all eight views; the lambda gets the clicked view, and
        // the when below matches it against each binding view.
        setOnSingleClickListener(
            binding.tvContinueRecipe, binding.tvCancelRecipe,
            binding.tvCheckRecipe, binding.tvBackHome, binding.tvContinueAsk,
            binding.tvPatientSmsPay, binding.tvPatientQrPay, binding.tvOfflinePay
        ) {
            when (it) {
                // 立即支付
                binding.tvPatientQrPay -> {
                    QrCodeShowActivity.Launcher.start(this, moid)
                }
                // 通知患者支付
                binding.tvPatientSmsPay -> {
                    // needSendSms is true only when the fee type code equals the compared
                    // constant; a null fee type gives false.
                    val needSendSms = RecipeStore.operations.feeType?.feeTypeCode == ""
                    RecipeSMSNoticeActivity.start(
                        this,
                        moid,
                        RecipeStore.operations.patientInfo?.userPhone,
                        needSendSms
                    )
                }
                // 线下收取
                binding.tvOfflinePay -> {
                    requestOfflinePay()
                }
                // 继续开处方
                binding.tvContinueRecipe -> {
                    continueRecipe()
                }
                // 撤销处方
                binding.tvCancelRecipe -> {
                    // This does not revoke directly: the detail is fetched first so the confirm
                    // text and the revoke call can depend on the current order status.
                    fetchMorderDetail()
                }
                // 继续问诊
                binding.tvContinueAsk -> {
                    finish()
                }
                // 返回首页
                binding.tvBackHome -> {
                    MainActivity.start(this, 0)
                }
                // 查看订单
                binding.tvCheckRecipe -> {
                    MorderDetailActivity.launch(this, moid)
                }
            }
        }
    }

    /**
     * 获取处方详情
     */
    private fun fetchMorderDetail() {
        showLoading()
        // Each click adds a new observation tied to this activity; a result that is not a
        // MorderDetailBean only hides loading and shows no dialog.
        morderViewModel.morderDetail(moid).observe(this) {
            hideLoading()
            val morderDetail = it as? MorderDetailBean ?: return@observe
            // When payment is still pending, tip is blank, so showContent is false and the dialog
            // shows only its title; otherwise the refund conditions are listed.
            val awaitingPayment = morderDetail.status == MorderStatus.MORDER_WAIT_PAY.code
            val tip = if (awaitingPayment) {
                ""
            } else {
                "撤销后 如有以下情况，需全部完成后，收费处才可退款：\n" +
                        "（1）药品/材料如药房已调配，需告知药房进行退药；\n" +
                        "（2）治疗等服务项目如已执行，需前往“服务执行”栏目进行撤销操作；"
            }
            DialogHelper.showConfirmDialog(
                "撤销后该处方订单将关闭，确定要撤销吗？",
                tip, false,
                showContent = tip.isNotBlank(),
                onConfirm = {
                    doCancelRecipe(awaitingPayment)
                }
            )
        }
    }

    /**
     * 撤销处方
     */
    private fun doCancelRecipe(awaitingPayment: Boolean) {
        showLoading()
        morderViewModel.revokeOrder(moid, awaitingPayment).observe(this) {
            hideLoading()
            // A null result ends silently; awaitingPayment, which was also passed to revokeOrder,
            // picks the follow-up: an unpaid order toasts and continues at once, while a paid one
            // first shows the refund conditions with a single button whose confirm continues.
            it ?: return@observe
            if (awaitingPayment) {
                ToastUtils.showShort("")
                continueRecipe()
            } else {
                val tip =
                    " 如有以下情况，需全部完成后，收费处才可退款：\n" +
                            "（1）药品/材料如药房已调配，需告知药房进行退药；\n" +
                            "（2）治疗等服务项目如已执行，需前往“服务执行”栏目进行撤销操作；"
                DialogHelper.showTipDialog(
                    "", tip, false,
                    singleButton = true,
                    onConfirm = {
                        continueRecipe()
                    }
                )
            }
        }
    }

    /**
     * 继续开处方
     */
    private fun continueRecipe() {
        // Fee type, Medicare department and the original diagnosis list are saved through
        // saveLastRecipeInfo before the creation screen starts.
        val lastRecipeInfo = RecipeInfoBean()
        lastRecipeInfo.feeTypeBean = RecipeStore.operations.feeType
        lastRecipeInfo.deptByMedicareBean = RecipeStore.operations.deptByMedicare
        lastRecipeInfo.diagnosisList = RecipeStore.operations.diseasesOriginal?.diagnosisList
        RecipeStore.operations.saveLastRecipeInfo(lastRecipeInfo)

        // Only source, patientId and sourceNo are copied; with no stored openRecipeInfo, a default
        // OpenRecipeInfo is passed.
        val openRecipeInfo = OpenRecipeInfo()
        RecipeStore.operations.openRecipeInfo?.let {
            openRecipeInfo.source = it.source
            openRecipeInfo.patientId = it.patientId
            openRecipeInfo.sourceNo = it.sourceNo
        }
        RecipeCreateActivity.start(this, openRecipeInfo)
        // Finishing after the start removes this screen, so back from the creation screen does not
        // return here.
        finish()
    }

    /**
     * 请求线下缴费状态
     */
    private fun requestOfflinePayStatus() {
        // A null moid is sent as an empty string; only a true result shows the offline-pay button,
        // and false or non-Boolean results leave it as it was.
        offlinePayViewModel.isOfflinePay(moid.orEmpty()).observe(this) {
            val isDisplay = it as? Boolean
            if (isDisplay == true) {
                binding.tvOfflinePay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 请求线下缴费
     */
    private fun requestOfflinePay() {
        showLoading()
        offlinePayViewModel.offlinePay(moid.orEmpty()).observe(this) {
            hideLoading()
            // Any non-BaseResponse result stops here; on success the three payment buttons are
            // hidden and the tip and title text are replaced.
            it as? BaseResponse<*> ?: return@observe
            binding.tvPatientQrPay.visibility = View.GONE
            binding.tvPatientSmsPay.visibility = View.GONE
            binding.tvOfflinePay.visibility = View.GONE
            binding.tvTip.text = ""
            binding.titleBarView.setTitle("")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }
        // The continue-consultation button, which only finishes this screen, is shown only for
        // this one source value.
        if ("" == RecipeStore.operations.openRecipeInfo?.source) {
            binding.tvContinueAsk.visibility = View.VISIBLE
        }
        // RecipeSuccessEvent is posted every time initView runs.
        EventBus.getDefault().post(RecipeSuccessEvent())
        val feeTypeCode = RecipeStore.operations.feeType?.feeTypeCode
        // The same fee type code check hides QR payment, relabels the SMS button and, below,
        // triggers the offline-pay status query.
        if (feeTypeCode == "") {
            binding.tvPatientQrPay.visibility = View.GONE
            binding.tvPatientSmsPay.text = "短信通知患者查看"
        }
        // The Medicare hint is only ever shown here, never hidden.
        if (FeeTypeValidator.isMedicareFeeType(feeTypeCode)) {
            binding.tvYiBaoHint.setVisibleOrGone(true)
        }
        // 查询线下缴费状态
        if (feeTypeCode == "") {
            requestOfflinePayStatus()
        }
        // 事件监听
        registerEventHandler {
            if (it is RecipeStatusChangeEvent) {
                // The event id is compared as a string, so moid "42" matches an event moid of 42;
                // a null moid never matches, and only cancel operations close the screen.
                if (moid == "${it.moid}" && it.isCancelOperation) {
                    finish()
                }
            }
        }
    }
}
