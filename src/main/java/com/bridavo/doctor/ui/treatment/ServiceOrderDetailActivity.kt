/*
 * Shows one treatment service order, identified by the orderId extra in the launch intent.
 * initView prepares the product list, subscribes to status-change events and starts the first
 * load. The load goes through loadOrderDetail, then onDetailLoaded, then bindOrder. bindOrder
 * fills the views, shows or hides the buttons and groups according to the order's flags and
 * statusFlag, and stores moid and patientPhone. The click handlers in setupListeners read that
 * stored moid and the order id to open the EMR, verification, verification-record and
 * rollback-record screens.
 */
package com.bridavo.doctor.ui.treatment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ext.ViewClickUtils
import app.common.StringUtils
import app.common.decoration.SpaceItemDecoration
import app.ext.show
import app.viewmodel.ServiceVerificationViewModel
import com.blankj.utilcode.util.ColorUtils
import com.bridavo.doctor.bean.event.treatment.TreatmentStatusChangeEvent
import com.bridavo.doctor.bean.treatment.TreatmentOrderDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.consts.TreatmentServiceStatus
import com.bridavo.doctor.databinding.ActivityServiceOrderDetailBinding
import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.treatment.adapter.ServiceDetailProductAdapter
import com.bridavo.doctor.ui.treatment.adapter.ServiceRefundListAdapter

/**
 * 问诊服务订单详情
 */
class ServiceOrderDetailActivity :
        BaseVBActivity<ActivityServiceOrderDetailBinding>() {
    private val viewBinding get() = binding

    companion object {
        /**
         * When orderId is null no extra is put, and this screen then reads its order id as 0.
         */
        fun start(context: Activity?, orderId: Int?) {
            context ?: return
            val intent = Intent(context, ServiceOrderDetailActivity::class.java)
            orderId?.apply {
                intent.putExtra("orderId", this)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<ServiceVerificationViewModel>()
    private val productAdapter by lazy {
        ServiceDetailProductAdapter()
    }
    private val refundAdapter by lazy {
        ServiceRefundListAdapter()
    }

    /**
     * Read once on first use. A missing extra gives 0, and that value is used for loading, for
     * event matching and for every launched sub-screen.
     */
    private val orderId by lazy {
        intent.getIntExtra("orderId", 0)
    }

    /**
     * Overwritten by bindOrder on each successful load. The EMR button passes whatever value is
     * held at the moment it is clicked.
     */
    var moid: String? = ""


    var patientPhone: String? = null
    var orderDetail: TreatmentOrderDetailBean? = null

    override fun setupListeners() {
        super.setupListeners()
        val binding = viewBinding
        // One listener serves all four views, and it dispatches on which view was clicked.
        ViewClickUtils.setOnClickListeners(binding.tvViewEmr, binding.tvVerify, binding.tvVerifyRecord, binding.tvRollbackRecord) {
            when (it) {
                binding.tvViewEmr -> EmrDetailActivity.start(this, moid)
                binding.tvVerify -> ServiceVerificationActivity.start(this, orderId)
                binding.tvVerifyRecord -> ServiceVerificationRecordActivity.start(
                    this,
                    orderId
                )
                binding.tvRollbackRecord -> ServiceRollbackRecordActivity.start(this, orderId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = viewBinding
        binding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }

        // 项目列表
        binding.rvServiceInfo.run {
            addItemDecoration(
                SpaceItemDecoration(
                    1F,
                    ColorUtils.getColor(com.example.sodoctor.R.color.color_dddddd)
                )
            )
            adapter = productAdapter
        }
        // Events for other orders are ignored. A matching TreatmentStatusChangeEvent reloads the
        // whole detail, so the buttons and status reflect the change.
        registerEventHandler {
            if (it is TreatmentStatusChangeEvent && it.orderId == orderId) {
                loadOrderDetail()
            }
        }
        loadOrderDetail()
    }

    private fun loadOrderDetail() {
        // The loading indicator is hidden in onDetailLoaded when the observer delivers a result.
        showLoading()
        viewModel.fetchOrderDetail(orderId).observe(this) {
            onDetailLoaded(it)
        }
    }

    /**
     * hideLoading runs for every delivered value. Only a TreatmentOrderDetailBean replaces
     * orderDetail and rebinds, so a null or other result leaves the previous content on screen.
     */
    private fun onDetailLoaded(result: Any?) {
        hideLoading()
        (result as? TreatmentOrderDetailBean)?.let {
            orderDetail = it
            bindOrder(it)
        }
    }

    private fun bindOrder(detail: TreatmentOrderDetailBean?) {
        detail ?: return
        val binding = viewBinding
        // Stored for the EMR button in setupListeners.
        moid = detail.moid
        // 订单状态
        patientPhone = detail.patientPhone
        binding.tvOrderStatus.apply {
            text = detail.statusFlagText
            // Sets the default status colour first, so the when below only needs to override it
            // for unpaid and paid orders.
            setTextColor(ColorUtils.getColor(com.example.sodoctor.R.color.color333333))
        }
        //核销
        binding.tvVerify.show(detail.writeOffButton == true)
        //核销记录
        binding.tvVerifyRecord.show(detail.writeOffRecordButton == true)
        //核销回退记录
        binding.tvRollbackRecord.show(detail.writeOffRollbackRecordButton == true)

        // Reset before the when, so that a reload after the order leaves LOSE hides the cancel
        // time again. Only the LOSE branch makes it visible.
        binding.groupCancelTime.visibility = View.GONE
        detail.statusFlag?.apply {
            when (this) {
                TreatmentServiceStatus.WAIT_PAY.code, TreatmentServiceStatus.PAID.code -> {
                    binding.tvOrderStatus.setTextColor(ColorUtils.getColor(com.example.sodoctor.R.color.color_ff5261))
                }
                TreatmentServiceStatus.LOSE.code -> {
                    binding.groupCancelTime.visibility = View.VISIBLE
                    binding.tvCancelTime.text = detail.cancelEndDateTime
                }
                else -> {}
            }
        }


        // The rollback hint appears only for CANCELED orders.
        binding.tvRollbackHint.show(detail.statusFlag == TreatmentServiceStatus.CANCELED.code)
        // 下单时间
        binding.tvOrderTime.text = detail.createdDateTime
        // 患者信息
        binding.tvPatientInfo.text =
            "${detail.patientName} ${detail.patientSex} ${detail.patientAge ?: ""}岁"
        binding.tvPatientPhone.text = detail.patientPhone
        binding.tvPatientIdCard.text = StringUtils.INSTANCE.maskMiddleDigits(detail.patientCardNo)
        // 诊断
        binding.tvDiagnosis.text = detail.clinicalDiagnosis
        //评论
        detail.comments?.takeIf { it.isNotBlank() }?.apply {
            binding.groupComment.show(true)
            binding.tvComments.text = detail.comments
        }

        // apply returns the non-empty list, so the ?: run branch runs only when the list is null
        // or empty, and in that case the refund section is hidden.
        detail.refundRecordList?.takeIf { it.isNotEmpty() }?.apply {
            binding.clRefundInfo.visibility = View.VISIBLE
            binding.rvRefund.run {
                addItemDecoration(
                    SpaceItemDecoration(
                        1F,
                        ColorUtils.getColor(com.example.sodoctor.R.color.color_dddddd)
                    )
                )
                adapter = refundAdapter
            }
            refundAdapter.setNewData(detail.refundRecordList)
        } ?: run {
            binding.clRefundInfo.visibility = View.GONE
        }

        // 支付信息
        binding.tvOrderAmount.text = "${detail.totalPrice}"
        // A null payment method or pay time is shown as empty text.
        binding.tvPayMethod.text = detail.paymentMethodDesc
            ?: ""
        binding.tvPayTime.text = detail.payTime
            ?: ""
        // 订单号
        binding.tvOrderNum.text = detail.orderSn
        //标记已退款
        binding.groupRefundReason.show(detail.statusFlag == TreatmentServiceStatus.REFUNDED_OFFLINE.code)
        // The reason text is always set, but it is only visible for REFUNDED_OFFLINE, through the
        // group toggled on the line above.
        binding.tvRefundReason.text = detail.refundDesc

        // The refund amount and time are filled and shown only for the online and offline refunded
        // statuses. For other statuses the group's visibility is not changed here.
        if (detail.statusFlag == TreatmentServiceStatus.REFUNDED.code ||
                detail.statusFlag == TreatmentServiceStatus.REFUNDED_OFFLINE.code){
            binding.groupOrderRefund.visibility = View.VISIBLE
            // 退款信息
            binding.tvRefundAmount.text = "${detail.refundMoney}"
            binding.tvRefundTime.text = detail.refundDateTime
        }
        // 项目
        productAdapter.setNewData(detail.products)
    }

}
