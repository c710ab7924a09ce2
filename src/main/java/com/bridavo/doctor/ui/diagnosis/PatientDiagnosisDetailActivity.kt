package com.bridavo.doctor.ui.diagnosis

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.MoneyUtils
import app.common.PayChannels
import app.ext.ViewClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.ask.AskOrderDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.consts.OrderTypeConst
import com.bridavo.doctor.databinding.ActivityPatientDiagnosisDetailBinding
import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.emr.EmrForAskActivity
import com.bridavo.doctor.ui.main.OrderCommentActivity
import com.bridavo.doctor.ui.msg.TXChatActivity
import com.bridavo.doctor.ui.recipe.RecipeListActivity
import com.bridavo.doctor.viewmodel.DiagnosisViewModel
import lib.util.ClipboardUtils

class PatientDiagnosisDetailActivity : BaseVBActivity<ActivityPatientDiagnosisDetailBinding>() {

    companion object {
        fun start(activity: Activity?, sheetId: String?) {
            activity?.let {
                val intent = Intent(it, PatientDiagnosisDetailActivity::class.java)
                intent.putExtra("sheet_id", sheetId)
                it.startActivity(intent)
            }
        }
    }

    private val sheetId: String by lazy { intent.getStringExtra("sheet_id") ?: "" }
    private val viewModel: DiagnosisViewModel by viewModels()

    private var orderDetail: AskOrderDetailBean? = null

    override fun setupClickListeners() {
        super.setupClickListeners()
        val binding = getBinding()
        ViewClickUtils.setOnClickListeners(binding.tvOrderStatus, binding.tvViewEvaluate, binding.tvCheckRecipe, binding.tvCopyOrder, binding.tvCheckDoctorAdvice) {
            when (it) {
                binding.tvOrderStatus -> {
                    orderDetail?.orderAskVo?.let { orderBean ->
                        if (OrderTypeConst.IN_PROCESS.value == orderBean.sheetStatus) {
                            TXChatActivity.start(this, orderBean.orderNo, orderBean.groupId, false)
                        } else {
                            orderDetail?.orderAskVo?.orderNo?.let { orderNo ->
                                showLoading()
                                viewModel.receiveAsk(orderNo)
                            }
                        }
                    }
                }

                binding.tvViewEvaluate -> {
                    orderDetail?.orderAskVo?.let { orderBean ->
                        if (OrderTypeConst.COMPLETED.value == orderBean.sheetStatus) {
                            OrderCommentActivity.start(this@PatientDiagnosisDetailActivity, orderBean.orderId.toString())
                        }
                    }
                }

                binding.tvCheckRecipe -> {
                    orderDetail?.orderAskVo?.orderNo?.let { orderNo ->
                        RecipeListActivity.start(this, orderNo)
                    }
                }

                binding.tvCopyOrder -> {
                    ClipboardUtils.copyText(getBinding().tvOrderNum.text.toString())
                    ToastUtils.x("")
                }

                binding.tvCheckDoctorAdvice -> {
                    orderDetail?.orderAskVo?.let { orderBean ->
                        orderBean.orderNo?.let { orderNo ->
                            if (orderBean.moStatus == 1) {
                                EmrForAskActivity.start(this, orderNo)
                            } else if (orderBean.moStatus == 2) {
                                EmrDetailActivity.start(this, orderNo = orderNo)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun fetchOrderDetail() {
        showLoading()
        viewModel.getAskOrderDetail(sheetId).observe(this) {
            onOrderDetailLoaded(it)
        }
    }

    @SuppressLint("")
    private fun onOrderDetailLoaded(data: Any?) {
        hideLoading()
        if (data is AskOrderDetailBean) {
            orderDetail = data
            with(getBinding()) {
                orderDetail?.orderAskVo?.let { orderInfo ->

                    tvTopStatus.text = orderInfo.orderStatusText
                    tvOrderType.text = orderInfo.askType
                    tvBelongOrg.text = orderInfo.orgName

                    tvPatientGenderAge.text = "${orderInfo.patientName}    ${orderInfo.patientSex}    ${orderInfo.patientAge ?: ""}${""}"
                    tvVisitTime.text = orderInfo.createTime
                    tvPrice.text = "" + MoneyUtils.formatYuan(orderInfo.amount)

                    // 处方
                    if (orderInfo.rxStatus == 2) {
                        tvCheckRecipe.visibility = View.VISIBLE
                    }

                    if ((orderInfo.moStatus ?: 0) > 0) {
                        val isComplete = orderInfo.sheetStatus == OrderTypeConst.COMPLETED.value || orderInfo.sheetStatus == OrderTypeConst.END.value
                        if (orderInfo.moStatus == 1 && isComplete) {
                            tvCheckDoctorAdvice.visibility = View.VISIBLE
                        } else if (orderInfo.moStatus == 2) {
                            tvCheckDoctorAdvice.visibility = View.VISIBLE
                        }
                        tvCheckDoctorAdvice.text = if (orderInfo.moStatus == 1) {
                            ""
                        } else {
                            ""
                        }
                    }

                    val sheetStatus = orderInfo.sheetStatus ?: 0

                    // 问诊头部状态角标
                    when (sheetStatus) {
                        OrderTypeConst.WAITING_DIAGNOSIS.value -> {
                            tvOrderStatus.visibility = View.VISIBLE
                            tvOrderStatus.text = ""
                        }

                        OrderTypeConst.IN_PROCESS.value -> {
                            tvOrderStatus.visibility = View.VISIBLE
                            tvOrderStatus.text = ""
                        }

                        else -> {
                            tvOrderStatus.visibility = View.GONE
                        }
                    }

                    // 已完成的问诊显示评价入口
                    if (OrderTypeConst.COMPLETED.value == sheetStatus) {
                        if (orderInfo.isOverFinish() != 5) {
                            tvViewEvaluate.visibility = View.VISIBLE
                            tvStatusDetail.visibility = View.VISIBLE
                            tvStatusDetail.text = ""
                        }
                    }

                    tvOrderNum.text = orderInfo.orderNo

                    if (OrderTypeConst.isRefundOrder(sheetStatus)) {
                        orderDetail?.refundVo?.let { orderRefundInfo ->
                            if (orderRefundInfo.outRefundNo.isNullOrBlank()) {
                                return@let
                            }
                            llRefundInfo.visibility = View.VISIBLE
                            tvRefundDesc.text = orderRefundInfo.refundDesc
                            tvRefundPrice.text = "" + MoneyUtils.formatYuan(orderRefundInfo.refundFee)
                            tvRefundNo.text = orderRefundInfo.transactionId
                            if (orderRefundInfo.refundStatus == "2") {
                                tvRefundApplyTimeTitle.text = ""
                                tvRefundApplyTime.text = orderRefundInfo.refundTime
                            } else {
                                tvRefundApplyTimeTitle.text = ""
                                tvRefundApplyTime.text = orderRefundInfo.createTime
                            }
                        }
                    } else {
                        orderDetail?.orderPay?.let { orderPayInfo ->
                            if (orderPayInfo.driver.isNullOrBlank()) {
                                return@let
                            }
                            llOrderInfo.visibility = View.VISIBLE
                            tvPayType.text = PayChannels.getPayChannelName(orderPayInfo.driver)
                            tvPayTime.text = orderPayInfo.payTime
                            tvPayNum.text = orderPayInfo.transactionId
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次页面可见时拉取数据
        fetchOrderDetail()
    }

    override fun observeReceiveAsk() {
        super.observeReceiveAsk()
        viewModel.getReceiveAskResult().observe(this) {
            hideLoading()
            it?.let { diagnosisBean ->
                diagnosisBean.groupId?.let { groupId ->
                    orderDetail?.orderAskVo?.orderNo?.let { orderNo ->
                        if (OrderTypeConst.IN_PROCESS.value != orderDetail!!.orderAskVo!!.sheetStatus) {
                            TXChatActivity.start(this, orderNo, groupId, true)
                        } else {
                            TXChatActivity.start(this, orderNo, groupId, false)
                        }
                    }
                    // 刷新订单详情
                    fetchOrderDetail()
                }
            }
        }
    }

    override fun initTitleBar(savedInstanceState: Bundle?) {
        getBinding().titleBarView.setOnLeftBtnClickListener {
            finish()
        }
    }
}
