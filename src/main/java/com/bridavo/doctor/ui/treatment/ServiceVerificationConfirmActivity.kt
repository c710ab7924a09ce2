/*
 * Shows a read-only summary of a pending service write-off and submits it when the user confirms.
 * The write-off data (note, attachments and product lines) comes from a parameter held in
 * UserCache. Patient details are fetched separately by order id through
 * ServiceVerificationViewModel. Confirming submits that same cached parameter. When the result is
 * a BaseResponse, the screen posts a TreatmentStatusChangeEvent, opens the record screen for the
 * order and closes itself.
 */
package com.bridavo.doctor.ui.treatment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.EventBusUtils
import app.common.MediaPicker
import app.common.StringUtils
import app.common.UserCache
import app.common.decoration.SpaceItemDecoration
import app.common.decoration.SpacingItemDecoration
import app.ext.clicks
import base.common.util.media.MediaTypeUtils
import app.viewmodel.ServiceVerificationViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.treatment.TreatmentStatusChangeEvent
import com.bridavo.doctor.bean.treatment.TreatmentOrderDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityServiceVerificationConfirmBinding
import com.bridavo.doctor.ui.main.VideoPlayActivity
import com.bridavo.doctor.ui.main.adapter.RemarkAttachmentAdapter
import com.bridavo.doctor.ui.treatment.adapter.ServiceVerificationProductConfirmAdapter
import com.example.sodoctor.R

class ServiceVerificationConfirmActivity :
    BaseVBActivity<ActivityServiceVerificationConfirmBinding>() {

    private val viewModel: ServiceVerificationViewModel by viewModels()
    /**
     * Falls back to 0 when no extra was passed, which is what happens when start receives a null
     * orderId.
     */
    private val orderId by lazy { intent.getIntExtra("orderId", 0) }
    private val attachmentAdapter by lazy { RemarkAttachmentAdapter(true) }
    private val productAdapter by lazy { ServiceVerificationProductConfirmAdapter() }

    override fun setupListeners() {
        super.setupListeners()
        binding.run {
            // One handler serves both views, and the clicked view is compared against each to
            // choose between going back and submitting.
            clicks(arrayOf<View>(tvBack, tvConfirm)) {
                if (it == tvBack) {
                    finish()
                } else if (it == tvConfirm) {
                    submitVerification()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }
            rvServiceInfo.run {
                addItemDecoration(SpaceItemDecoration(1f, ColorUtils.getColor(R.color.color_dddddd)))
                adapter = productAdapter
            }
            rvPics.run {
                addItemDecoration(SpacingItemDecoration(5f, 5f, 0))
                adapter = attachmentAdapter
            }
            // A video, as judged by MediaTypeUtils from imgUrl, opens in VideoPlayActivity;
            // anything else is previewed as a single image, so only the tapped item is shown and
            // not the whole list.
            attachmentAdapter.setOnItemClickListener { adapter, view, position ->
                val wrapper = attachmentAdapter.getItem(position)
                if (wrapper != null) {
                    if (MediaTypeUtils.isVideo(wrapper.imgUrl)) {
                        VideoPlayActivity.start(this@ServiceVerificationConfirmActivity, wrapper.getRealUrl())
                    } else {
                        MediaPicker.previewImages(0, listOf(wrapper.getRealUrl()))
                    }
                }
            }
            // The form data comes from UserCache, not from the intent; if nothing is cached, the
            // note, attachments and products stay empty while patient details still load.
            val parameter = UserCache.instance.getTreatmentOrderVerityParameter()
            if (parameter != null) {
                tvComments.text = parameter.writeOffNote
                parameter.attachmentList?.let {
                    attachmentAdapter.setAttachments(it.toMutableList())
                }
                // The counter is taken from urlList, not attachmentList; a null urlList reads 0/9
                // and three urls read 3/9.
                tvPicCount.text = "${parameter.urlList?.size ?: 0}/9"
                productAdapter.setNewData(parameter.writeOffDTOList)
            }
        }

        // Patient details load independently of the cached parameter, keyed by the orderId from
        // the intent.
        loadOrderDetail()
    }

    private fun loadOrderDetail() {
        showLoading()
        viewModel.fetchOrderDetail(orderId).observe(this) {
            hideLoading()
            // Any result that is not a TreatmentOrderDetailBean only hides the loading indicator
            // and leaves the patient fields untouched.
            val bean = it as? TreatmentOrderDetailBean ?: return@observe
            binding.run {
                // A null patientAge prints nothing before the age suffix, so the line ends with
                // the suffix alone.
                tvPatientInfo.text = "${bean.patientName} ${bean.patientSex} ${bean.patientAge ?: ""}岁"
                tvPatientPhone.text = bean.patientPhone
                // The ID card number is displayed with its middle digits masked by StringUtils.
                tvPatientIdCard.text = StringUtils.INSTANCE.maskMiddleDigits(bean.patientCardNo)
                tvDiagnosis.text = bean.clinicalDiagnosis
            }
        }
    }

    private fun submitVerification() {
        // Without a cached parameter the tap does nothing: no loading indicator is shown and no
        // request is sent.
        val parameter = UserCache.instance.getTreatmentOrderVerityParameter() ?: return
        showLoading()
        // The parameter submitted here is the same cached object whose contents were shown on
        // screen.
        viewModel.verifyWriteOff(parameter).observe(this) {
            hideLoading()
            // Only a BaseResponse counts as success; any other result just dismisses the loading
            // indicator, leaving the user on this screen to try again.
            if (it is BaseResponse<*>) {
                // The event carries orderId so EventBus subscribers can react to this order's
                // status change.
                EventBusUtils.post(TreatmentStatusChangeEvent(orderId))
                ToastUtils.showShort("")
                // The record screen is opened before finish, so the user lands on this order's
                // write-off history.
                ServiceVerificationRecordActivity.start(this, orderId)
                finish()
            }
        }
    }

    companion object {
        /**
         * A null activity starts nothing; a null orderId omits the extra, so the screen works with
         * order id 0.
         */
        fun start(activity: Activity?, orderId: Int?) {
            if (activity != null) {
                val intent = Intent(activity, ServiceVerificationConfirmActivity::class.java)
                if (orderId != null) {
                    intent.putExtra("orderId", orderId)
                }
                activity.startActivity(intent)
            }
        }
    }
}
