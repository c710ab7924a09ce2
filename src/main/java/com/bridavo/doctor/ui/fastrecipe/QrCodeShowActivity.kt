/*
 * Asks RecipePayViewModel for the payment code of the order in the moid extra and shows its image
 * with Glide, with a loading indicator covering the wait.
 */
package com.bridavo.doctor.ui.fastrecipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.common.ImageOptions
import app.recipe.viewmodel2.RecipePayViewModel
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityQrCodeShowBinding
import com.bumptech.glide.Glide

/** 扫码支付: the code that the patient scans to pay the medicine order "moid". */
class QrCodeShowActivity : BaseVBActivity<ActivityQrCodeShowBinding>() {
    private val viewModel by viewModels<RecipePayViewModel>()
    /**
     * A missing extra becomes an empty string, which is still sent to the request.
     */
    private val moid by lazy { intent.getStringExtra("moid").orEmpty() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        showLoading()
        viewModel.qRCodePay(moid).observe(this) {
            hideLoading()
            // A null result only hides the loading indicator and leaves the image empty.
            it ?: return@observe
            Glide.with(binding.ivQrCode)
                .load(it.qrCode)
                .apply(ImageOptions.defaultOptions())
                .into(binding.ivQrCode)
        }
    }

    /**
     * Named Launcher, so Java callers reach it as QrCodeShowActivity.Launcher.
     */
    companion object Launcher {
        fun start(activity: Activity?, moid: String?) {
            activity?.startActivity(Intent(activity, QrCodeShowActivity::class.java).putExtra("moid", moid))
        }
    }
}
