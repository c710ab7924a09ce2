/*
 * Shows one registration order, identified by the order number passed in the launching intent.
 * onResume fetches the detail through RegisterViewModel, and the LiveData observer stores the
 * result and binds it to the layout. The order status chooses which of three action buttons are
 * visible: start consultation, open recipe, or end order. Starting a consultation or ending the
 * order goes through a confirm popup and a ViewModel call. On success the detail is fetched again
 * and an EventBus message is posted. On failure only the loading view is dismissed.
 */
package com.bridavo.doctor.ui.guahao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.bean.register.RegisterDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityGhOrderDetailBinding
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.viewmodel.RegisterViewModel
import app.common.ImageOptions
import app.common.NumberParser
import app.event.EventMessage
import app.ext.ViewClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

class GHOrderDetailActivity : BaseVBActivity<ActivityGhOrderDetailBinding>() {

    /**
     * The ViewModel is scoped to this activity, so its LiveData survives configuration changes
     * while the activity is alive.
     */
    private val viewModel: RegisterViewModel by viewModels()

    /**
     * Read lazily from the intent on first use. It is null when the extra is missing, and that
     * null is passed to every ViewModel call as is.
     */
    private val orderSn by lazy { intent.getStringExtra("registerOrderSn") }
    /**
     * Holds the most recent non-null detail. The click handlers and the open-recipe result read
     * it, so those actions do nothing until a load has succeeded.
     */
    private var registerDetail: RegisterDetailBean? = null

    companion object {
        /**
         * A null activity starts nothing, so callers can pass a possibly detached host without
         * checking.
         */
        fun start(activity: Activity?, orderSn: String?) {
            if (activity != null) {
                val intent = Intent(activity, GHOrderDetailActivity::class.java)
                intent.putExtra("registerOrderSn", orderSn)
                activity.startActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBarView.setOnLeftBtnClickListener { finish() }

        // Reloads the detail when another screen reports that a consultation started (26) or an
        // order ended (35). These are the same codes this activity posts after its own actions
        // succeed.
        registerEventBus {
            val code = it.code
            if (code == 26 || code == 35) {
                showLoadingView()
                viewModel.getRegisterDetail(orderSn)
            }
        }

        // Only the loading view is shown here. The request itself is sent from onResume, which
        // runs after initView on first launch.
        showLoadingView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume means that returning from RecipeCreateActivity, or from
        // anywhere else, shows the current order status.
        viewModel.getRegisterDetail(orderSn)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null result still dismisses the loading view but keeps the previous registerDetail and
        // the bound views unchanged.
        viewModel.registerDetailLiveData().observeUI(this) {
            dissLoadingView()
            if (it != null) {
                registerDetail = it
                bindDetail(it)
            }
        }
        viewModel.startConsultationLiveData().observeUI(this) {
            handleOpenRecipeResult(it)
        }
        viewModel.endOrderLiveData().observeUI(this) {
            handleRefundResult(it)
        }
    }

    /**
     * Any non-null result counts as success. It opens recipe creation for this order's patient,
     * reloads the detail so the buttons follow the new status, and broadcasts code 26.
     */
    private fun handleOpenRecipeResult(data: Any?) {
        if (data != null) {
            registerDetail?.let { detail ->
                val openRecipeInfo = OpenRecipeInfo()
                openRecipeInfo.source = ""
                openRecipeInfo.sourceNo = detail.registerOrderSn
                openRecipeInfo.patientId = detail.patientId
                RecipeCreateActivity.start(this, openRecipeInfo)
            }
            // The reload's observer dismisses the loading view, so this branch does not dismiss it
            // itself.
            viewModel.getRegisterDetail(orderSn)
            EventBus.getDefault().post(EventMessage(26))
        } else {
            dissLoadingView()
        }
    }

    /**
     * Any non-null result means the order was ended. The detail is reloaded and code 35 is
     * broadcast so other screens refresh too.
     */
    private fun handleRefundResult(data: Any?) {
        if (data != null) {
            viewModel.getRegisterDetail(orderSn)
            EventBus.getDefault().post(EventMessage(35))
        } else {
            dissLoadingView()
        }
    }

    /**
     * Every field is rewritten on each bind. The three action buttons are hidden first so that a
     * status change never leaves a stale button showing.
     */
    private fun bindDetail(detail: RegisterDetailBean?) {
        detail?.let {
            Glide.with(mViewBind.ivHeadImg).load(it.doctorPhoto).apply(ImageOptions.doctorOptions()).into(mViewBind.ivHeadImg)
            mViewBind.tvTopStatus.text = String.format("", it.orderStatusText)
            mViewBind.tvBelongOrg.text = it.registerOrgName
            mViewBind.tvDoctor.text = it.doctorName + " " + it.doctorTitle
            mViewBind.tvOrzDept.text = String.format("", it.workInstName, it.deptName)
            mViewBind.tvPatientGenderAge.text = String.format("", it.patientName, it.patientSex, it.patientAge ?: "")
            mViewBind.tvVisitNumber.text = String.format("", it.registerNumber)
            mViewBind.tvVisitTime.text = it.treatmentDateTime
            mViewBind.tvAddress.text = it.clinicAddress
            mViewBind.tvPrice.text = String.format("", it.totalFee)
            mViewBind.tvReceiveTime.text = it.receiveTime
            mViewBind.tvPhoneNumber.text = it.patientPhone
            mViewBind.tvStart.visibility = View.GONE
            mViewBind.tvOpenRecipe.visibility = View.GONE
            mViewBind.tvEndOrder.visibility = View.GONE
            // Refund statuses repaint the status text in red. waitTreatment shows the start button
            // only when the treatment date is today. processing shows both open recipe and end
            // order. Any other status leaves all three buttons hidden.
            when (it.orderStatus) {
                "refundFail", "waitRefund", "refundProcessing", "refundSuccess" -> {
                    SpanUtils.with(mViewBind.tvTopStatus)
                        .append("")
                        .append("${it.orderStatusText}")
                        .setForegroundColor(ColorUtils.getColor(R.color.red))
                        .create()
                }

                "waitTreatment" -> {
                    if (isToday(it.treatmentDate)) mViewBind.tvStart.visibility = View.VISIBLE
                }

                "processing" ->{
                    mViewBind.tvOpenRecipe.visibility = View.VISIBLE
                    mViewBind.tvEndOrder.visibility = View.VISIBLE
                }



            }
            mViewBind.tvPayType.text = it.payMethodText
            mViewBind.tvPayTime.text = it.payTime
            mViewBind.tvOrderNum.text = it.registerOrderSn
            mViewBind.tvCancelReason.text = it.reason
            mViewBind.tvRefundErrorReason.text = it.errorMessage
            mViewBind.tvCancelReason.text = it.reason
            mViewBind.tvCancelTime.text = it.cancelTime
            mViewBind.tvRefundTime.text = it.refundTime
            // The amount is hidden when NumberParser yields 0f. For example, a refundFee that
            // parses to 0 shows a blank, while "12.5" is shown unchanged.
            val refundFee = NumberParser.parseFloat(it.refundFee)
            mViewBind.tvRefundAmount.text = if (refundFee == 0f) "" else "${it.refundFee}"

        }
    }

    //是否就诊日期是今天
    private fun isToday(treatmentDate: String?): Boolean {
        // The date must match the yyyy-MM-dd pattern to parse. TimeUtils.isToday then compares the
        // parsed date against the device's current day.
        val date = TimeUtils.string2Date(treatmentDate, "yyyy-MM-dd")
        return TimeUtils.isToday(date)
    }


    /**
     * One shared listener serves all five views and tells them apart by reference in the when
     * block.
     */
    override fun initClickListeners() {
        super.initClickListeners()
        ViewClickUtils.setClickListener(
            arrayOf<View>(
                mViewBind.tvCopyOrder,
                mViewBind.llInfoMore,
                mViewBind.tvStart,
                mViewBind.tvOpenRecipe,
                mViewBind.tvEndOrder
            )
        ) {
            when (it) {
                mViewBind.tvCopyOrder -> {
                    // Copies only when an order number has been bound, so an empty clipboard write
                    // never happens before loading.
                    if (!mViewBind.tvOrderNum.text.isNullOrEmpty()) {
                        ClipboardUtils.copyText(mViewBind.tvOrderNum.text.toString())
                        ToastUtils.showShort("")
                    }
                }

                mViewBind.llInfoMore -> {
                    // Toggles the refund group. The arrow rotates 180 degrees when the group is
                    // expanded and back to 0 when it is collapsed.
                    if (mViewBind.groupRefund.visibility == View.VISIBLE) {
                        mViewBind.groupRefund.visibility = View.GONE
                        mViewBind.tvInfoMore.text = ""
                        mViewBind.ivInfoMoreArrow.rotation = 0f
                    } else {
                        mViewBind.groupRefund.visibility = View.VISIBLE
                        mViewBind.tvInfoMore.text = ""
                        mViewBind.ivInfoMoreArrow.rotation = 180f
                    }
                }

                mViewBind.tvStart -> {
                    registerDetail?.let {
                        // The start request uses registerOrderId, whereas ending the order and
                        // fetching the detail use the order number from the intent.
                        showStartConfirm(it.registerOrderId)
                    }
                }

                mViewBind.tvOpenRecipe -> {
                    registerDetail?.let { detail ->
                        val openRecipeInfo = OpenRecipeInfo()
                        openRecipeInfo.source = ""
                        openRecipeInfo.sourceNo = detail.registerOrderSn
                        openRecipeInfo.patientId = detail.patientId
                        RecipeCreateActivity.start(this, openRecipeInfo)
                    }
                }
                // Ending is confirmed first. The loading view stays up until handleRefundResult or
                // the reloaded detail dismisses it.
                mViewBind.tvEndOrder -> {
                    XPopup.Builder(this)
                        .asConfirm("",
                            "",
                            { showLoadingView()
                                viewModel.endRegisterOrder(orderSn)
                            })
                        .show()
                }
            }

        }
    }

    /**
     * After confirmation the loading view is shown and startConsultation is called. Its result
     * arrives in handleOpenRecipeResult through startConsultationLiveData.
     */
    private fun showStartConfirm(orderId: String?) {
        with(XPopup.Builder(this)){
            asConfirm(
                "",
                "\u786e\u8ba4\u8981\u5f00\u59cb\u63a5\u8bca\u5417\uff1f\u5f00\u59cb\u63a5\u8bca\u524d\u8bf7\u786e\u8ba4\u60a3\u8005\u5df2\u5230\u73b0\u573a",
                { showLoadingView()
                    viewModel.startConsultation(orderId)
                }).show()
        }
    }
}
