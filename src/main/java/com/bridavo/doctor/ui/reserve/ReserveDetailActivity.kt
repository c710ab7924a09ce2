/*
 * Shows one reservation order's details and lets the user start or end the visit, open a
 * prescription, or copy the order serial. The order number comes in as an intent extra. The view
 * model loads the detail, and its LiveData observer stores it in orderDetail and redraws the
 * screen through showDetail. Start and end clicks go through a confirm dialog to the view model. A
 * non-null result posts an EventBus message, and the handler registered in initView answers it by
 * reloading, so the refresh runs through the same load path.
 */
package com.bridavo.doctor.ui.reserve

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.dialog.DialogHelper
import app.event.EventMessage
import app.ext.ViewClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.bean.reserve.ReserveOrderDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityReserveDetailBinding
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.viewmodel.ReserveViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import org.greenrobot.eventbus.EventBus

class ReserveDetailActivity : BaseVBActivity<ActivityReserveDetailBinding>() {

    /**
     * Returns without launching when activity is null; a null orderNo leaves out the extra, so the
     * screen's orderNo reads as null.
     */
    companion object Launcher {
        fun start(activity: Activity?, orderNo: String?) {
            activity ?: return
            val intent = Intent(activity, ReserveDetailActivity::class.java).apply {
                orderNo?.let { putExtra("OrderNo", it) }
            }
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<ReserveViewModel>()

    /**
     * Read once on first use, after the intent is set; every load and the displayed order number
     * use this value, not the loaded detail's fields.
     */
    private val orderNo by lazy { intent.getStringExtra("OrderNo") }

    /**
     * Stays null until the first detail arrives, so the open-prescription and copy clicks do
     * nothing before then.
     */
    private var orderDetail: ReserveOrderDetailBean? = null

    override fun initObservers() {
        super.initObservers()
        ViewClickUtils.setOnClickListeners(
            arrayOf(binding.tvStartVisit, binding.tvEndVisit, binding.tvOpenRecipe, binding.tvCopyOrder),
            action = ReserveActionClickHandler(binding, this)
        )
    }

    /**
     * Implements the click lambda as a class. It matches the clicked view by identity against the
     * four bound views and reaches the activity's private viewModel, orderNo and orderDetail,
     * which a nested class is allowed to do.
     */
    class ReserveActionClickHandler(
        private val binding: ActivityReserveDetailBinding,
        private val activity: ReserveDetailActivity
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            when (view) {
                // Loading is shown before the request. It is hidden either by onVisitStarted on a
                // null result or by the detail observer after the reload.
                binding.tvStartVisit -> DialogHelper.showConfirm("", "") {
                    activity.showLoading()
                    activity.viewModel.startVisit(activity.orderNo)
                }

                binding.tvEndVisit -> DialogHelper.showConfirm("", "") {
                    activity.showLoading()
                    activity.viewModel.endVisit(activity.orderNo)
                }

                binding.tvOpenRecipe -> {
                    // Passes the detail's reservation serial and patient id so the prescription
                    // screen is tied to this order.
                    activity.orderDetail?.let {
                        RecipeCreateActivity.start(activity, OpenRecipeInfo().apply {
                            source = ""
                            sourceNo = it.reserveOrderSn
                            patientId = it.patientId
                        })
                    }
                }

                binding.tvCopyOrder -> {
                    activity.orderDetail?.apply {
                        ClipboardUtils.copyText(reserveOrderSn)
                        ToastUtils.showShort("")
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * On a null result only the spinner is cleared, and the displayed detail stays as it was.
     */
    private fun onVisitStarted(result: Any?) {
        if (result != null) {
            // Broadcast the status change; the event handler below reloads the detail
            EventBus.getDefault().post(EventMessage(39))
        } else {
            hideLoading()
        }
    }

    private fun onVisitEnded(result: Any?) {
        if (result != null) {
            // Broadcast the status change; the event handler below reloads the detail
            EventBus.getDefault().post(EventMessage(40))
        } else {
            hideLoading()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Method references keep the result handling in the two named functions; all three
        // observers follow this activity's lifecycle.
        viewModel.visitStartedLiveData().observe(this, ::onVisitStarted)
        viewModel.visitEndedLiveData().observe(this, ::onVisitEnded)
        // Every detail emission, including reloads triggered by events, replaces orderDetail and
        // redraws the whole screen.
        viewModel.orderDetailLiveData().observe(this) {
            hideLoading()
            orderDetail = it
            showDetail()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }

        showLoading()
        viewModel.loadOrderDetail(orderNo)

        // Reacts to codes 36, 39 and 40. Because 39 and 40 are the codes this screen posts itself,
        // a successful start or end ends up here and reloads.
        registerEBEventHandler {
            if (it.code in listOf(36, 39, 40)) {
                showLoading()
                viewModel.loadOrderDetail(orderNo)
            }
        }
    }

    fun isTreatmentDateValid(dateStr: String?): Boolean {
        // Appending an empty string turns a null date into the text "null", which does not parse
        // as yyyy-MM-dd, so that case does not count as today.
        return TimeUtils.isToday(dateStr + "", TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    }

    fun showDetail() {
        orderDetail?.let {
            binding.tvTopStatus.text = it.orderStatusText
            binding.tvConsultationFees.text = "${it.reserveFee}"
            binding.tvVisitOrg.text = it.reserveOrgName
            // A null age prints nothing, so only the age unit follows the name and sex.
            binding.tvPatientInfo.text = "${it.patientName} ${it.patientSex} ${it.patientAge ?: ""}岁"
            binding.tvGroupNum.text = it.reserveNo
            binding.tvVisitTime.text = "${it.treatmentDate} ${it.treatmentStartHour}-${it.treatmentEndHour}"
            binding.tvPhoneNumber.text = it.patientPhone

            // The receive time is hidden only while the status is waitTreatment.
            binding.groupReceiveTime.visibility = if (it.orderStatus != "waitTreatment") View.VISIBLE else View.GONE
            binding.tvReceiveTime.text = it.receiveTime

            // Reset first so the group stays hidden unless a check below shows it. A waitTreatment
            // order dated today shows only Start, processing shows End and Open prescription, and
            // every other case leaves the group hidden.
            binding.groupBtn.visibility = View.GONE
            if (isTreatmentDateValid(it.treatmentDate) && it.orderStatus == "waitTreatment") {
                binding.groupBtn.visibility = View.VISIBLE
                binding.tvStartVisit.visibility = View.VISIBLE
            } else {
                binding.tvStartVisit.visibility = View.GONE
            }

            if (it.orderStatus == "processing") {
                binding.groupBtn.visibility = View.VISIBLE
                binding.tvEndVisit.visibility = View.VISIBLE
                binding.tvOpenRecipe.visibility = View.VISIBLE
            } else {
                binding.tvEndVisit.visibility = View.GONE
                binding.tvOpenRecipe.visibility = View.GONE
            }

            binding.tvOrderNum.text = orderNo
            // The four refund statuses swap the payment block for the refund block; every other
            // status, including waitTreatment and processing, shows the payment details.
            when (it.orderStatus) {
                "refundFail",
                "waitRefund",
                "refundProcessing",
                "refundSuccess" -> {
                    binding.groupRefundInfo.visibility = View.VISIBLE
                    binding.groupPayInfo.visibility = View.GONE

                    binding.tvRefundReason.text = it.reason
                    binding.tvRefundAmount.text = "${it.refundFee}"
                    binding.tvRefundTime.text = it.refundCreateTime
                    binding.tvRefundNum.text = it.refundOrderSn
                }

                else -> {
                    binding.groupRefundInfo.visibility = View.GONE
                    binding.groupPayInfo.visibility = View.VISIBLE

                    binding.tvPayType.text = it.payMethodText
                    binding.tvPayTime.text = it.payTime
                    binding.tvPayNum.text = it.outTradeNo
                }
            }
        }
    }
}
