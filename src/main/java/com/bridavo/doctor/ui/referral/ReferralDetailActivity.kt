/*
 * Shows one referral's details and lets the doctor act on it. On creation the screen loads the
 * referral by the id from the launch intent. A successful result is stored in referralInfo, and
 * showReferralDetail fills the views from it. The service-order, pay and event handlers all read
 * that stored bean, so taps made before the first load either do nothing or send a moid built from
 * null. The pay flow fetches pay methods, shows a popup, and sends the choice to a QR-code screen,
 * an SMS notice screen or an offline payment request.
 */
package com.bridavo.doctor.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.treatment.TreatmentRevokeEvent
import com.bridavo.doctor.bean.file.ImageUploadBean
import com.bridavo.doctor.bean.his.PayMethodBean
import com.bridavo.doctor.bean.referral.ReferralInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityReferralDetailBinding
import com.bridavo.doctor.ui.fastrecipe.QrCodeShowActivity
import com.bridavo.doctor.ui.main.adapter.RemarkImageAdapter
import com.bridavo.doctor.ui.recipe.RecipeSMSNoticeActivity
import com.bridavo.doctor.ui.recipe.dialog.PayMethodPopupView
import com.bridavo.doctor.ui.referral.adapter.ReferralRemarkAdapter
import com.bridavo.doctor.ui.treatment.ServiceOrderDetailActivity
import com.blankj.utilcode.util.PhoneUtils as PhoneHelper
import app.dialog.DialogHelper
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.PatientDetailViewModel
import app.recipe.viewmodel2.RecipePayViewModel
import app.common.decoration.SpaceItemDecoration
import app.common.decoration.SpacingItemDecoration

/**
 * 转诊详情页
 */
class ReferralDetailActivity : BaseVBActivity<ActivityReferralDetailBinding>() {

    /**
     * Used for both the pay-method list and offline payment, and each is keyed by the moid of the
     * loaded referral.
     */
    private val payViewModel: RecipePayViewModel by viewModels()
    private val referralViewModel: PatientDetailViewModel by viewModels()

    /**
     * Read lazily from the launch intent; it is null when start was given no id, and is passed
     * unchanged to getReferralDetail.
     */
    private val referralId: String? by lazy { intent.getStringExtra("") }
    /**
     * Set only in onReferralLoaded; a failed or non-bean result leaves the previous value in
     * place.
     */
    private var referralInfo: ReferralInfoBean? = null

    private val imageAdapter: RemarkImageAdapter by lazy { RemarkImageAdapter() }
    private val remarkAdapter: ReferralRemarkAdapter by lazy { ReferralRemarkAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(window)
        with(binding) {
            titleBarView.setOnLeftBtnClickListener { finish() }
            rvPics.apply {
                addItemDecoration(SpacingItemDecoration(10f, 10f, 0))
                adapter = imageAdapter
                // Starts the photo grid empty so it is ready before the detail arrives.
                imageAdapter.setImages(arrayListOf())
            }
            rvRemark.apply {
                addItemDecoration(SpaceItemDecoration(15f))
                adapter = remarkAdapter
            }
        }
        // Reloads only for revoke events whose orderId matches the loaded referral's trasOrderId,
        // so other orders' revocations are ignored.
        registerEventHandler { event ->
            if (event is TreatmentRevokeEvent && event.orderId == referralInfo?.trasOrderId) {
                loadDetail()
            }
        }
        // Runs after the event handler is registered, so a revoke arriving during the load still
        // triggers a refresh.
        loadDetail()
    }

    override fun setupListeners() {
        super.setupListeners()
        val binding = binding
        // One single-click listener serves four views and picks the action by comparing the
        // clicked view's identity.
        ViewClickUtils.setSingleClickListener(
            binding.tvReceivedMem1,
            binding.tvReceivedMem2, binding.tvServiceOrder, binding.tvPay
        ) {
            when (it) {
                binding.tvReceivedMem1 -> {
                    // The tag holds the number that showContactInfo cut from the text after the
                    // first space; a row with no space has no tag and does not dial.
                    val phone = binding.tvReceivedMem1.tag?.toString().orEmpty()
                    if (!phone.isBlank()) {
                        PhoneHelper.dial(phone)
                    }
                }

                binding.tvReceivedMem2 -> {
                    val phone = binding.tvReceivedMem2.tag?.toString().orEmpty()
                    if (!phone.isBlank()) {
                        PhoneHelper.dial(phone)
                    }
                }

                binding.tvServiceOrder -> {
                    // Does nothing until a detail has loaded.
                    referralInfo?.let { info ->
                        ServiceOrderDetailActivity.start(this, info.trasOrderId)

                    }
                }

                binding.tvPay -> {
                    requestPayMethods()
                }

                else -> {}
            }
        }
    }

    private fun loadDetail() {
        showLoading()
        // Each call observes a fresh result with this activity as owner, so a reload after a
        // revoke event adds another observer.
        referralViewModel.getReferralDetail(referralId).observe(this) { data ->
            onReferralLoaded(data)
        }
    }

    private fun onReferralLoaded(data: Any?) {
        hideLoading()
        // A null result or one of another type only hides loading and keeps the current screen.
        val value = data as? ReferralInfoBean
        if (value != null) {
            referralInfo = value
            showReferralDetail(value)
        }
    }

    private fun requestPayMethods() {
        showLoading()
        // The moid comes from the loaded referral, and orEmpty turns a missing value into an empty
        // string.
        payViewModel.payMethodList("", moid = referralInfo?.moid.orEmpty()).observe(this) { methods ->
            hideLoading()
            showPayMethods(methods)
        }
    }

    private fun submitOfflinePayment() {
        showLoading()
        payViewModel.offlinePay(referralInfo?.moid.orEmpty()).observe(this) { data ->

            onOfflinePaymentResult(data)
        }
    }

    private fun onOfflinePaymentResult(data: Any?) {
        hideLoading()
        // The tip appears only when the result is a BaseResponse; any other result just hides
        // loading.
        if (data is BaseResponse<*>) {
            DialogHelper.showTip("", content = "")
        }
    }

    /**
     * 收诊联系方式最多两条，分别展示在第一行和第二行，空格后的部分存为 tag
     */
    private fun showContactInfo(contactInfo: String?) {
        // Any exception is swallowed, so rows filled before the failure stay as they are.
        try {
            val binding = binding
            // take(2) caps the entries at the two rows in phoneList, so index 0 goes to
            // tvReceivedMem1, index 1 goes to tvReceivedMem2, and no index goes out of range.
            val phones = contactInfo?.split("")?.take(2)
            val phoneList = arrayOf(binding.tvReceivedMem1, binding.tvReceivedMem2)

            phones?.forEachIndexed { index, phone ->
                phoneList[index].apply {
                    // The second row is made visible only when a second entry exists; the first
                    // row's visibility is never changed here.
                    if (index != 0) visibility = View.VISIBLE
                    text = phone
                    // For "Desk 5550100", indexOf gives 4, substring gives " 5550100", and trim
                    // stores "5550100" as the tag.
                    phone.indexOf(' ').takeIf { it >= 0 }?.let { space ->
                        tag = phone.substring(space).trim()
                    }
                }
            }
        } catch (_: Throwable) {
            // ignore
        }
    }

    private fun showReferralDetail(info: ReferralInfoBean) {
        val binding = binding
        binding.tvReferralNo.text = info.referralSn
        binding.tvReferralDate.text = "${info.createTime}"
        // A null ageText becomes empty, but the age suffix is still appended.
        binding.tvPatientInfo.text = "${info.patientName} ${info.sexText} ${info.ageText ?: ""}岁"
        binding.tvPatientPhone.text = "${info.patientPhone}"
        binding.tvPatientAddress.text = info.patientAddress
        binding.tvReferralReason.text = info.reason
        binding.tvSuggestion.text = info.suggestion
        showContactInfo(info.contactInfo)

        // The service item, price and bottom bar appear only when orderDetailButton is true;
        // inside that, the pay button shows only when statusFlag is 0.
        if (info.orderDetailButton == true) {
            info.orderProductList?.let { products ->
                binding.tvServiceItem.text = products.joinToString(separator = "") { "${it.productName}" }
            }
            // A null price shows as ¥0.00.
            binding.tvServicePrice.text = "¥${info.price ?: "0.00"}"
            binding.llBottomBtn.visibility = View.VISIBLE
            binding.tvPay.visibility = if (info.statusFlag == 0) View.VISIBLE else View.GONE
        } else {
            binding.llBottomBtn.visibility = View.GONE
            binding.tvServiceItem.text = ""
            binding.tvServicePrice.text = ""
        }

        // With status -1 the mark-arrival block keeps its layout defaults.
        if (info.status != -1) {
            binding.llMarkArrival.visibility = View.VISIBLE
            // Any status other than 1 hides the treatment info and arrival time rows.
            if (info.status != 1) {
                binding.tvMarkInfo.visibility = View.GONE
                binding.tvMarkArrivalTime.visibility = View.GONE
            }
            binding.tvMarkTime.text = "${info.markTime}"
            var status: String? = info.statusName
            // The remark is appended to the status name only when status is not 1 and a remark
            // exists.
            if (info.status != 1 && info.statusRemark != null) {
                status = info.statusName + "" + info.statusRemark
            }

            binding.tvMarkStatus.text = "$status"
            binding.tvMarkInfo.text = "${info.cureItem ?: ""}"
            binding.tvMarkServiceConsumption.text = "关联服务是否同步执行完成：${info.completeStatusStr}"
            binding.tvMarkArrivalTime.text = "${info.arrivalTime ?: ""}"
        }
        // A null photo list leaves the images already shown.
        info.referralPhotoList?.map { ImageUploadBean(it.url) }?.toMutableList()?.let { images ->
            imageAdapter.setImages(images)
        }
        // The remark section is shown only when there is at least one remark.
        if (!info.referralRemarkList.isNullOrEmpty()) {
            binding.llRemark.visibility = View.VISIBLE
            remarkAdapter.setNewData(info.referralRemarkList)
        }
    }

    private fun showPayMethods(methods: List<PayMethodBean>) {
        // isDestroyOnDismiss means each pay tap builds a new popup from the freshly fetched
        // methods.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(PayMethodPopupView(this, methods) { method ->
                when (method.payMethodCode) {
                    "Pay_code" -> QrCodeShowActivity.start(this, referralInfo?.moid)
                    "Pay_sms" -> RecipeSMSNoticeActivity.start(this, referralInfo?.moid, referralInfo?.patientPhone)
                    "Pay_offline" -> submitOfflinePayment()
                }
            })
            .show()
    }

    /**
     * A null activity makes start a no-op, and a null id is left out of the intent, so referralId
     * is null in the opened screen.
     */
    companion object ReferralLauncher {
        fun start(activity: Activity?, referralId: String?) {
            activity?.let {
                val intent = Intent(it, ReferralDetailActivity::class.java)
                referralId?.let { id -> intent.putExtra("", id) }
                it.startActivity(intent)
            }
        }
    }
}
