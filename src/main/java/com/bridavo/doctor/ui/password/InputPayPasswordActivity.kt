/*
 * Collects a password and returns it through an event rather than an activity result. Confirm
 * builds an InputPasswordResultBean from the type extra and the typed text, posts it through
 * EventBusUtils and closes the screen. The asking screen must be registered for
 * InputPasswordSuccessEvent and tell its requests apart by type.
 */
package com.bridavo.doctor.ui.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.EventBusUtils
import com.bridavo.doctor.bean.event.info.InputPasswordSuccessEvent
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityPasswordInputBinding

/** 输入密码: the password for [type] (e.g. "wallet"); confirm hands it to the screen that asked (InputPasswordSuccessEvent). */
class InputPayPasswordActivity : BaseVBActivity<ActivityPasswordInputBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setTitle("输入密码")
        binding.tvConfirm.setOnClickListener {
            val result = InputPasswordSuccessEvent.InputPasswordResultBean(intent.getStringExtra("type"), binding.etPassword.text.toString())
            EventBusUtils.post(InputPasswordSuccessEvent(result))
            // Closes right after posting; an empty field is posted as an empty string.
            finish()
        }
    }

    companion object {
        fun start(activity: Activity?, type: String) {
            // Stores type under "type", the key the confirm handler reads back.
            activity?.startActivity(Intent(activity, InputPayPasswordActivity::class.java).putExtra("type", type))
        }
    }
}
