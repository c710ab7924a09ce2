/*
 * Passes the password typed on the shared password-input layout to PasswordViewModel and closes
 * the screen once the returned LiveData emits a non-null result.
 */
package com.bridavo.doctor.ui.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityPasswordInputBinding
import com.doctor.core.ui.password.model.PasswordViewModel

/** 设置密码: sets the wallet password; the screen closes once it is stored. */
class SetupPasswordActivity : BaseVBActivity<ActivityPasswordInputBinding>() {

    private val viewModel by viewModels<PasswordViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setTitle("设置密码")
        binding.tvConfirm.setOnClickListener {
            // Each tap starts a new request with its own observer. A null emission is treated as
            // failure and leaves the screen open, so the doctor can try again.
            viewModel.setWalletPassword(binding.etPassword.text.toString()).observe(this) {
                if (it != null) finish()
            }
        }
    }

    companion object {
        fun start(activity: Activity?, isFirst: Boolean, type: String) {
            activity?.startActivity(Intent(activity, SetupPasswordActivity::class.java).putExtra("isFirst", isFirst).putExtra("type", type))
        }
    }
}
