/*
 * Shows the details of one sub-order, identified by the subOrderId, dosageForm and mid extras that
 * Launcher.start puts into the launch intent. initView sets the title from the dosage form and
 * then calls loadOrderDetail. loadOrderDetail observes RecipeViewModel.pasOrderDetail, and once a
 * PasOrderDetailResp arrives it stores it in orderDetail and fills the views through
 * bindOrderDetail. The click handlers in setupListeners open the prescription or material detail,
 * EmrDetailActivity and logistics screens using the same extras. Copying the order number works
 * only after orderDetail has been loaded.
 */
package com.bridavo.doctor.ui.morder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ext.setOnSingleClickListener
import app.common.StringUtils
import app.ext.showIf
import app.recipe.viewmodel2.RecipeViewModel
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.bridavo.doctor.bean.recipe.base.PasOrderDetailResp
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.consts.PasStatus
import com.bridavo.doctor.databinding.ActivityMorderSubItemDetailBinding
import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.morder.material.MaterialDetailListActivity
import com.bridavo.doctor.ui.recipe.LogisticsInfoActivity
import com.bridavo.doctor.ui.recipe.RecipeDetailActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils

class MorderSubItemDetailActivity : BaseVBActivity<ActivityMorderSubItemDetailBinding>() {
    companion object Launcher {
        /**
         * @param subOrderId 子单id
         * @param dosageForm 剂型
         * @param mid  查看病历时使用的id
         */
        fun start(activity: Activity?, subOrderId: String?, dosageForm: String?, mid: String?) {
            // A null activity makes the call a no-op.
            activity?.run {
                Intent(this, MorderSubItemDetailActivity::class.java).apply {
                    arrayOf(
                        "subOrderId" to subOrderId,
                        "dosageForm" to dosageForm,
                        "mid" to mid
                    ).forEach {
                        // Null values are skipped rather than stored, so a missing argument reads
                        // back as null through getStringExtra in the lazy properties below.
                        it.second?.let { value -> putExtra(it.first, value) }
                    }
                    this@run.startActivity(this)
                }
            }
        }
    }

    private val viewModel: RecipeViewModel by viewModels()
    /**
     * Holds the last loaded response and stays null until loading succeeds, which is what the copy
     * handler checks.
     */
    private var orderDetail: PasOrderDetailResp? = null

    /**
     * Read lazily because the intent is only available once the activity exists; each value may be
     * null if the launcher was given null.
     */
    private val subOrderId by lazy { intent.getStringExtra("subOrderId") }
    private val dosageForm by lazy { intent.getStringExtra("dosageForm") }
    private val mid by lazy { intent.getStringExtra("mid") }

    override fun setupListeners() {
        super.setupListeners()
        binding.run {
            // The four views are registered together, and the handler branches on the view it
            // receives.
            arrayOf<View>(tvViewPres, tvViewLogisticsInfo, tvViewEmr, tvCopyOrder).setOnSingleClickListener {
                when (it) {
                    tvViewPres -> {
                        // The dosage form "material" opens the material list instead of the
                        // prescription detail; both take the sub-order id.
                        if (dosageForm == "material") {
                            MaterialDetailListActivity.start(this@MorderSubItemDetailActivity, subOrderId)
                        } else {
                            RecipeDetailActivity.start(this@MorderSubItemDetailActivity, subOrderId)
                        }
                    }
                    tvViewEmr -> {
                        EmrDetailActivity.launch(this@MorderSubItemDetailActivity, mid)
                    }
                    tvViewLogisticsInfo -> {
                        LogisticsInfoActivity.start(this@MorderSubItemDetailActivity, subOrderId)
                    }
                    tvCopyOrder -> {
                        // Does nothing until the detail has loaded, since the order number comes
                        // from the response.
                        orderDetail?.let {
                            ClipboardUtils.copyText(it.no)
                            ToastUtils.showShort("")
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleBarView.setOnLeftBtnClickListener { finish() }
            // Maps dosageForm to a title; any value other than the three known ones, including
            // null, falls to the else branch.
            titleBarView.setTitle(
                when (dosageForm) {
                    "herbal" -> "中药饮片订单详情"
                    "material" -> {
                        // This branch also changes the price label as a side effect before
                        // yielding its title.
                        tvPrescriptionPriceTitle.setText("")
                        ""
                    }
                    "grain" -> "中药颗粒订单详情"//颗  粒
                    else -> "中西成药订单详情"//成药
                }
            )
            // The button text depends on the same material check that routes its click in
            // setupListeners.
            tvViewPres.setText(if ("material" == dosageForm) "" else "")
        }
        loadOrderDetail()
    }

    private fun loadOrderDetail() {
        showLoading()
        // hideLoading runs for every emission, but only a PasOrderDetailResp is stored and bound;
        // any other result leaves the previous state in place.
        viewModel.pasOrderDetail(subOrderId).observe(this) {
            hideLoading()
            (it as? PasOrderDetailResp)?.let {
                orderDetail = it
                bindOrderDetail(it)
            }
        }
    }

    private fun bindOrderDetail(response: PasOrderDetailResp) {
        binding.run {
            //顶部状态
            tvTopStatus.setText(response.statusDesc)
            // The six listed statuses get color_ff2a3c; any other status gets color333333.
            tvTopStatus.setTextColor(
                if (response.status == PasStatus.PAS_WAIT_PAY.code ||
                    response.status == PasStatus.PAS_WAIT_DISTRIBUTE.code ||
                    response.status == PasStatus.PAS_DISTRIBUTING.code ||
                    response.status == PasStatus.PAS_WAIT_DISPENSE.code ||
                    response.status == PasStatus.PAS_WAIT_RETURN.code ||
                    response.status == PasStatus.PAS_PAYED.code
                )
                    ColorUtils.getColor(R.color.color_ff2a3c) else ColorUtils.getColor(R.color.color333333)
            )
            //诊断
            tvDiagnosis.setText(response.clinicalDiagnosis)
            //归属机构
            tvBelongOrg.setText(response.organizationName)
            // A null patientAge becomes an empty string, yet the 岁 suffix is still appended.
            tvPatientInfo.setText("${response.patientName} ${response.patientSex} ${response.patientAge ?: ""}岁")
            tvPhoneNumber.setText(response.patientPhone)
            tvIdNum.setText(StringUtils.INSTANCE.maskMiddleDigits(response.patientCardNo))
            tvPresTime.setText(response.createdDateTime)
            tvPrescriptionPrice.setText("${response.prescriptionPrice}")
            // When logisticPrice is null, the fee view keeps whatever text it already had.
            response.logisticPrice?.let {
                tvLogisticFee.setText("${it}")
            }
            //支付方式
            tvPayType.setText(response.paymentMethodDesc)
            //支付时间
            tvPayTime.setText(response.payTime)
            //支付流水号
            tvPayNum.setText(response.transactionId)
            //订单号
            tvOrderNum.setText(response.no)
            tvOrderAmount.setText("${response.totalPrice}")
            //退款金额
            tvRefundAmount.setText("${response.refundMoney}")
            //退款时间
            tvRefundTime.setText(response.refundDateTime)
            //退款原因
            tvRefundReason.setText(response.refundDesc)

            //已退款
            groupRefund.showIf(
                response.status == PasStatus.PAS_REFUNDED.code
                        || response.status == PasStatus.PAS_REFUNDED_OFFLINE.code
            )
            //线下退款时显示退款原因
            groupRefundReason.showIf(PasStatus.PAS_REFUNDED_OFFLINE.code == response.status)

            // The logistics link is hidden only for the waiting-to-pay and closed statuses; every
            // other status shows it.
            tvViewLogisticsInfo.showIf(
                !(response.status == PasStatus.PAS_WAIT_PAY.code || response.status == PasStatus.PAS_CLOSED.code)
            )
        }
    }

}
