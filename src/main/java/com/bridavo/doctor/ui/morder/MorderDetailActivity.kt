/*
 * Shows one combined order, loaded by the id passed in the "mid" extra, with its sub-orders, and
 * offers paying, copying the order number, opening the medical record and revoking the order.
 * loadDetail asks RecipeViewModel for the order, stores it in morderDetail and redraws the page
 * through updateViews. The pay, copy and SMS handlers read that stored copy, so they do nothing
 * until the first load has arrived. Paying runs requestPayMethods, then PayMethodPopupView, then a
 * QR, offline or SMS path. Revoking fetches the order again before asking for confirmation, and
 * status events posted on EventBus trigger a reload.
 */
package com.bridavo.doctor.ui.morder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import app.dialog.DialogHelper
import app.ext.ViewClickUtils
import core.util.app.helper.FeeTypeValidator
import app.common.EventBusUtils
import app.common.StringUtils
import app.common.decoration.SpaceItemDecoration
import app.ext.setVisible
import app.recipe.viewmodel2.RecipePayViewModel as OfflinePayViewModel
import app.recipe.viewmodel2.RecipeViewModel
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.recipe.RecipePayResultEvent
import com.bridavo.doctor.bean.event.recipe.RecipeStatusChangeEvent
import com.bridavo.doctor.bean.event.treatment.TreatmentStatusChangeEvent
import com.bridavo.doctor.bean.his.PayMethodBean
import com.bridavo.doctor.bean.recipe.base.MorderDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.consts.MorderStatus
import com.bridavo.doctor.databinding.ActivityMorderDetailBinding
import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.fastrecipe.QrCodeShowActivity
import com.bridavo.doctor.ui.morder.adapter.MorderDetailItemAdapter
import com.bridavo.doctor.ui.recipe.RecipeSMSNoticeActivity
import com.bridavo.doctor.ui.recipe.dialog.PayMethodPopupView
import com.bridavo.doctor.ui.treatment.ServiceOrderDetailActivity

/**
 * 综合订单详情页面
 */
class MorderDetailActivity : BaseVBActivity<ActivityMorderDetailBinding>() {

    //详情
    private var morderDetail: MorderDetailBean? = null

    /**
     * Both view models come from the activity scope, so they outlive configuration changes along
     * with this screen.
     */
    private val detailViewModel by viewModels<RecipeViewModel>()
    private val payViewModel by viewModels<OfflinePayViewModel>()

    private val adapter by lazy { MorderDetailItemAdapter() }
    /**
     * Read lazily from the launching intent and null when launch got no id; calls that use
     * mid.toString() then pass the text null.
     */
    private val mid by lazy { intent.getStringExtra("mid") }

    override fun setupListeners() {
        super.setupListeners()
        binding.apply {
            // One shared listener serves all four views, and the when picks the branch by
            // comparing the clicked view.
            ViewClickUtils.setClickListeners(
                tvPayCode,
                tvCopyOrder,
                tvEmr,
                tvCancel,
            ) {
                when (it) {
                    // Uses the fee type of the last loaded detail to ask which pay methods apply.
                    tvPayCode -> {
                        //缴费
                        morderDetail?.let { detail -> requestPayMethods(detail.feeTypeCode) }
                    }

                    tvEmr -> {
                        //查看病历
                        EmrDetailActivity.launch(this@MorderDetailActivity, mid)
                    }

                    tvCancel -> {
                        //撤销订单
                        onCancelClicked()
                    }

                    tvCopyOrder -> {
                        // parentNo is the same order number that updateViews writes into
                        // tvOrderNum.
                        morderDetail?.let { m ->
                            ClipboardUtils.copyText(m.parentNo)
                            ToastUtils.showShort("")
                        }
                    }
                }
            }
        }
    }

    /**
     * 撤销订单
     */
    private fun onCancelClicked() {
        showLoading()
        // Fetches a fresh copy instead of using morderDetail, so the direct or non-direct revoke
        // choice follows the current server status; this copy is neither stored nor drawn.
        detailViewModel.morderDetail(mid).observe(this) {
            hideLoading()
            if (it is MorderDetailBean) {
                // Only a waiting-to-pay order counts as directly revocable; a paid order gives
                // false, which fills the refund warning text.
                val canDirectRevoke = it.status == MorderStatus.MORDER_WAIT_PAY.code
                var tips = ""
                if (!canDirectRevoke) {
                    tips = "撤销后 如有以下情况，需全部完成后，收费处才可退款：\n" +
                            "（1）药品/材料如药房已调配，需告知药房进行退药；\n" +
                            "（2）治疗等服务项目如已执行，需前往“服务执行”栏目进行撤销操作；"
                }
                // showCheckBox is true exactly when tips is non-blank, that is, when the order is
                // not waiting to pay.
                DialogHelper.showConfirmDialog(
                    "撤销后该处方订单将关闭，确定要撤销吗？", tips,
                    isCenter = false,
                    showCheckBox = !tips.isBlank(),
                    confirmCallBack = {
                        showLoading()
                        detailViewModel.revokeOrder(mid, canDirectRevoke).observe(this) { result ->
                            hideLoading()
                            // A non-null result counts as success; the posted event reaches this
                            // screen's own handler, which reloads the detail, and any other screen
                            // listening for it.
                            if (result != null) {
                                EventBusUtils.post(RecipeStatusChangeEvent(mid.toString(), true))
                                // After a non-direct revoke, the refund conditions are shown once
                                // more in a single-button notice.
                                if (!canDirectRevoke) {
                                    DialogHelper.showAlertDialog(
                                        "",
                                        " 如有以下情况，需全部完成后，收费处才可退款：\n" +
                                                "（1）药品/材料如药房已调配，需告知药房进行退药；\n" +
                                                "（2）治疗等服务项目如已执行，需前往“服务执行”栏目进行撤销操作；",
                                        false,
                                        showSingleButton = true,
                                        confirmCallBack = {
                                        }
                                    )
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * 脱机支付
     */
    private fun offlinePay() {
        showLoading()
        // Once a BaseResponse arrives, posts a pay-result event tagged with the offline method
        // code and the order id.
        payViewModel.offlinePay(mid.toString()).observe(this) {
            hideLoading()
            if (it is BaseResponse<*>) {
                EventBusUtils.post(RecipePayResultEvent(mid.toString(), "Pay_offline"))
                DialogHelper.showTipDialog("", confirmText = "")
            }
        }
    }

    private fun requestPayMethods(feeType: String?) {
        showLoading()
        // The popup opens for every result the LiveData delivers, and the list is passed to it
        // unchanged.
        payViewModel.payMethodList(feeType, mid.toString()).observe(this) {
            hideLoading()
            showPayMethodPopup(it)
        }
    }

    /**
     * 显示付费方式弹窗
     */
    private fun showPayMethodPopup(payMethods: List<PayMethodBean>) {
        // isDestroyOnDismiss frees the popup when it closes, so each pay request builds a new one.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                PayMethodPopupView(this, payMethods) {
                    // Codes are matched as exact strings; a method with any other code does
                    // nothing when chosen.
                    when (it.payMethodCode) {
                        "Pay_code" -> {
                            //二维码支付
                            QrCodeShowActivity.start(this, mid)
                        }

                        "Pay_offline" -> {
                            //脱机支付
                            offlinePay()
                        }

                        "Pay_sms" -> {
                            //拿码
                            morderDetail?.let { detail ->
                                RecipeSMSNoticeActivity.start(this, mid, detail.userPhone, detail.feeTypeCode == "")
                            }
                        }
                    }
                }
            )
            .show()
    }

    private fun loadDetail() {
        showLoading()
        // Each call adds a new observer on the returned LiveData; a result that is not a
        // MorderDetailBean leaves the previous detail and views unchanged.
        detailViewModel.morderDetail(mid).observe(this) {
            hideLoading()
            if (it is MorderDetailBean) {
                morderDetail = it
                updateViews()
            }
        }
    }

    private fun updateViews() {
        // Everything is read from morderDetail; while it is null nothing on the page is touched.
        binding.also { vb ->
            morderDetail?.also { m ->
                vb.llContent.visibility = View.VISIBLE
                vb.tvTopStatus.text = m.statusDesc
                // A null patientAge leaves only the age suffix after the sex.
                vb.tvPatientInfo.text = "${m.patientName} ${m.patientSex} ${m.patientAge ?: ""}岁"
                vb.tvBelongOrg.text = m.organizationName
                // The card number is shown through maskMiddleDigits rather than in full.
                vb.tvIdNum.text = StringUtils.INSTANCE.maskMiddleDigits(m.patientCardNo)
                adapter.setNewData(m.subOrder)

                vb.tvOrderTime.text = m.createdDateTime
                vb.tvFeeType.text = m.feeTypeFullName
                vb.tvPayType.text = m.paymentMethodDesc
                vb.tvPayTime.text = m.payTime
                vb.tvPayNum.text = m.transactionId
                vb.tvOrderNum.text = m.parentNo
                // Prefixing an empty string turns totalPrice into text whatever its type.
                vb.tvOrderAmount.text = "" + m.totalPrice

                //撤销按钮
                vb.tvCancel.setVisible(m.cancelButton == true)

                //去付款按钮
                vb.tvPayCode.setVisible(false)

                //方案状态
                vb.tvTopStatus.setTextColor(ColorUtils.getColor(R.color.color333333))
                // The colour and the pay button are reset before the when, so a reload does not
                // keep state from an earlier status. Waiting-to-pay and paid both turn the status
                // red, and only waiting-to-pay shows the pay button.
                when (m.status) {
                    MorderStatus.MORDER_WAIT_PAY.code -> {
                        //待支付
                        vb.tvTopStatus.setTextColor(ColorUtils.getColor(R.color.color_ff2a3c))
                        vb.tvPayCode.setVisible(true)
                    }

                    MorderStatus.MORDER_PAID.code -> {
                        vb.tvTopStatus.setTextColor(ColorUtils.getColor(R.color.color_ff2a3c))
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBarView.setOnLeftBtnClickListener { finish() }

            rvSubOrder.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // The this@ qualifier is needed because inside apply a bare adapter would mean the
                // RecyclerView's own adapter property.
                adapter = this@MorderDetailActivity.adapter
                addItemDecoration(SpaceItemDecoration(
                    10f
                ))
            }

            // Drug forms and material open the sub-item detail, treatment opens the service-order
            // screen, and other forms are ignored.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                if (item != null) {
                    if (FeeTypeValidator.isDrugForm(item.dosageForm) || "material" == item.dosageForm) {
                        MorderSubItemDetailActivity.start(this@MorderDetailActivity, item.id.toString(), item.dosageForm, mid)
                    }
                    if ("treatment" == item.dosageForm) {
                        ServiceOrderDetailActivity.start(this@MorderDetailActivity, item.id)
                    }
                }
            }
        }

        // Status changes trigger a reload. A treatment change counts only when its orderId matches
        // a loaded sub-order, and it is then re-posted as a RecipeStatusChangeEvent, which comes
        // back here as a reload.
        registerEventHandler {
            when (it) {
                is RecipeStatusChangeEvent -> loadDetail()
                is RecipePayResultEvent -> if (it.sheetId == mid.toString()) {
                }

                is TreatmentStatusChangeEvent -> {
                    morderDetail?.subOrder?.find { s ->
                        s?.id == it.orderId

                    }?.let { m ->
                        EventBusUtils.post(RecipeStatusChangeEvent(mid.toString()))
                    }
                }
            }
        }

        // First load; later loads come only from the events handled above.
        loadDetail()
    }

    companion object Launcher {

        /**
         * JvmStatic lets Java callers write MorderDetailActivity.launch without going through the
         * companion.
         */
        @JvmStatic
        fun launch(activity: Activity?, mid: String?) {
            // With a null activity nothing is started.
            if (activity != null) {
                val intent = Intent(activity, MorderDetailActivity::class.java)
                // Without a mid the extra is left out, so the started screen reads mid as null.
                if (mid != null) {
                    intent.putExtra("mid", mid)
                }
                activity.startActivity(intent)
            }
        }

    }


}
