/*
 * Shows a doctor's video-fee request while it waits for an answer. The screen fills the order
 * details from a WaitAnswerInfo passed in a nested Bundle, then sends a chat message announcing
 * the request. Leaving by back press or by the hang-up button sends a hang-up message and asks
 * MedicareViewModel to cancel the fee. The screen finishes once that response arrives, or whenever
 * AVCallManager invokes the wait-answer listener registered in initView. The IM login status
 * decides the status text, and an ImLoginSuccessEvent sets it later if a login was needed.
 */
package com.bridavo.doctor.ui.mine.cashier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import app.ext.ViewClickUtils
import app.common.EventBusUtils
import app.common.ImageOptions
import app.recipe.viewmodel2.QYWXViewModel
import com.example.sodoctor.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.AVCallManager
import com.bridavo.doctor.bean.event.im.IMNeedLoginEvent
import com.bridavo.doctor.bean.event.im.ImLoginSuccessEvent
import com.bridavo.doctor.bean.mine.WaitAnswerInfo
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityWaitAnswerBinding

class WaitAnswerActivity : BaseVBActivity<ActivityWaitAnswerBinding>() {

    val answerViewModel by viewModels<MedicareViewModel>()
    val chatViewModel by viewModels<QYWXViewModel>()
    /**
     * Reads the info back from the inner Bundle that start stores under the same key; it is null
     * when the extra is missing or holds another type, and every use below allows for null.
     */
    val waitAnswerInfo: WaitAnswerInfo? by lazy {
        intent.getBundleExtra("waitAnswerInfo")?.getParcelable("waitAnswerInfo") as? WaitAnswerInfo
    }

    companion object {
        fun start(activity: Activity?, waitAnswerInfo: WaitAnswerInfo?) {
            // The info is wrapped in a Bundle, and that Bundle is added as the extra, which
            // matches the two-step read in waitAnswerInfo.
            val bundle = bundleOf("waitAnswerInfo" to waitAnswerInfo)
            activity?.startActivity(
                Intent(
                    activity,
                    WaitAnswerActivity::class.java
                ).putExtra("waitAnswerInfo", bundle)
            )
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // The hang-up button takes the same path as the system back press.
        ViewClickUtils.setOnClickListeners(arrayOf(binding.ivHangUp)) {
            onBackPressed()
        }
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * The loading indicator stays up until onCancelResponse hides it; moid is sent even when the
     * info is null.
     */
    fun requestCancelFee() {
        showLoading()
        answerViewModel.cancelFeeRequest(waitAnswerInfo?.moid)
            .observe(this) { onCancelResponse(it) }
    }

    private fun onCancelResponse(it: Any?) {
        hideLoading()
        // Undoes the registration made in initView before the activity finishes.
        AVCallManager.getInstance().setOnWaitAnswerListener(null)
        finish()
    }

    fun sendMessage(text: String) {
        chatViewModel.send(text)
    }

    /**
     * Back press does not finish the activity directly; it closes only after the cancel request
     * answers.
     */
    override fun onBackPressed() {
        sendMessage("${waitAnswerInfo?.doctorName}医生挂断了视频收费请求")
        requestCancelFee()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        waitAnswerInfo?.let {
            binding.run {
                Glide.with(ivDoctorIcon).load(it.doctorPhoto)
                    .apply(ImageOptions.resourceOptions(R.drawable.ic_default)).into(ivDoctorIcon)
                tvDoctorName.text = it.doctorName
                tvDoctorTitle.text = it.doctorTitleName
                tvPatientInfo.text = it.patientInfo
                tvOrderNum.text = it.parentNo
                // Concatenating with an empty string turns the price into text whatever its type.
                tvOrderAmount.text = "" + it.totalPrice
                tvFeeType.text = it.feeTypeFullName
            }
        }

        AVCallManager.getInstance().setOnWaitAnswerListener {
            finishActivity()
        }

        registerEventHandler {
            when (it) {
                is ImLoginSuccessEvent -> {
                    binding.tvWaitAnswer.run {
                        text = "等待接听中，请勿离开..."
                        setTextColor(ColorUtils.getColor(R.color.green_online_status))
                    }
                }

            }
        }


        // Status 3 means the IM account is logged out, so ask for a fresh login
        if (3 == V2TIMManager.getInstance().loginStatus) {
            // The status text stays blank until the ImLoginSuccessEvent handler above fills in the
            // waiting message.
            binding.tvWaitAnswer.text = ""
            EventBusUtils.post(IMNeedLoginEvent())
        } else {
            binding.tvWaitAnswer.setTextColor(ColorUtils.getColor(R.color.green_online_status))
        }
        sendMessage("${waitAnswerInfo?.doctorName}医生发起了视频收费请求")
    }
}
