/*
 * Shows the signed-in doctor's profile card with a patient-import QR code and lets the doctor save
 * that card to the photo album. initView fills the profile from AppConfig, sets up the title bar's
 * download button and calls requestQrCode. requestQrCode shows a loading indicator and asks
 * QrCodeViewModel for the code, and the observer registered in initObservers hides the indicator
 * and shows either an error message or the loaded image. Saving goes through PermissionRequester,
 * whose callback renders llContent into a bitmap only after storage permission is granted.
 */
package com.bridavo.doctor.ui.fastrecipe

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import app.doctor.core.AppConfig
import app.common.ImageOptions
import app.common.PermissionRequester
import com.blankj.utilcode.util.ColorUtils
import app.common.ResourceIdUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.bridavo.doctor.bean.mine.ImportQRCodeBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityQrImportPatientBinding
import com.bridavo.doctor.http.ApiException
import com.bridavo.doctor.viewmodel.QrCodeViewModel

class QrImportPatientActivity :
    BaseVBActivity<ActivityQrImportPatientBinding>() {
    private val viewModel: QrCodeViewModel by viewModels()
    /**
     * Read once when the activity instance is created and reused by every requestQrCode call.
     */
    private var userId = AppConfig.getUserId()

    override fun initObservers() {
        // Each emission ends the loading started in requestQrCode. A null value leaves the current
        // image and tip unchanged, and values of any type other than the two handled below are
        // ignored.
        viewModel.qrCodeResult().observe(this) {
            hideLoading()
            if (it != null) {
                when (it) {
                    is ApiException -> {
                        // On failure the placeholder drawable replaces any earlier code, and the
                        // server message becomes the tip.
                        binding.ivQrCode.setImageResource(R.drawable.ic_default)
                        binding.tvGuideTip.text = it.msg
                    }
                    is ImportQRCodeBean -> {
                        Glide.with(binding.ivQrCode)
                            .load(it.qrCode)
                            .apply(ImageOptions.defaultOptions())
                            .into(binding.ivQrCode)
                        binding.tvGuideTip.text = "扫码登记就诊人信息"
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }

            val user = AppConfig.getUserBean()
            // Without a stored user bean, the name, title, photo and organization fields keep
            // their layout defaults.
            if (user != null) {
                tvDoctorName.text = user.realName
                tvTitleName.text = user.titleName
                Glide.with(ivQrCode)
                    .load(user.docPhoto)
                    .apply(ImageOptions.doctorOptions())
                    .into(ivHeadIcon)
                tvOrzName.text = AppConfig.getOrganizationInfo().organizationName
            }

            titleBarView.rightTextView.apply {
                visibility = View.VISIBLE
                text = ""
                setTextColor(ColorUtils.getColor(R.color.mainColor))
                val drawable = ResourceIdUtils.getDrawable(R.drawable.ic_download)
                drawable?.setTint(ColorUtils.getColor(R.color.mainColor))
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                setOnClickListener { view ->
                    saveQrCode(view)
                }
            }

            requestQrCode()
        }
    }

    private fun requestQrCode() {
        showLoading()
        viewModel.loadImportQrCode(userId)
    }

    /**
     * Handed to PermissionRequester as the result callback. It receives whether the storage
     * permission was granted and saves only when it was. It holds the activity so it can reach the
     * activity's binding.
     */
    private class SaveQrCodeCallback(
        private val view: View, private val activity: QrImportPatientActivity
    ) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            fun saveContentAsImage(isGranted: Boolean) {
                if (isGranted) {
                    // Disabled while the content is rendered and saved
                    view.isEnabled = false
                    // Captures llContent as it is drawn at this moment, so the saved image
                    // contains whatever profile and code are currently shown, including the
                    // placeholder after an error.
                    val bitmap = ImageUtils.view2Bitmap(activity.binding.llContent)
                    val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, true)
                    // When save2Album returns null no toast appears, and the button is re-enabled
                    // in both cases.
                    if (file != null) {
                        ToastUtils.showShort("")
                    }
                    view.isEnabled = true
                }
            }

            saveContentAsImage(it)
        }
    }

    private fun saveQrCode(v: View) {
        // A rationale text is passed along with the single permission and the callback.
        PermissionRequester.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "为方便分享患者下载患者导入码，系统将获取存储权限",
            SaveQrCodeCallback(v, this)
        )
    }
}
