/*
 * Shows the SMS notices sent to a patient for one recipe order and lets the doctor send another.
 * The start helper puts the order id, phone and read-only flag into the launch intent, and lazy
 * fields read them back. initView fills the phone field, attaches the log adapter and loads the
 * log. A confirm click validates the phone and calls sendSms. On success, sendSms either hides the
 * send area or starts a countdown, then reloads the log. countdownJob is shared by startCountdown
 * and onDestroy so that each can cancel a running countdown.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.event.recipe.RecipePayResultEvent
import com.bridavo.doctor.bean.recipe.RecipeSMSLogBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRecipeSmsNoticeBinding
import com.bridavo.doctor.ui.recipe.adapter.RecipeSMSLogAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ext.clickDelay
import app.common.EventBusUtils
import app.ext.showToast
import app.recipe.viewmodel2.RecipePayViewModel
import app.common.PhoneValidator

class RecipeSMSNoticeActivity : BaseVBActivity<ActivityRecipeSmsNoticeBinding>() {
    private val viewModel by viewModels<RecipePayViewModel>()
    private val adapter by lazy {
        RecipeSMSLogAdapter()
    }
    /**
     * Read lazily from the launch intent on first use, so it must not be touched before the
     * activity has its intent.
     */
    private val moid by lazy {
        intent.getStringExtra("moid").orEmpty()
    }
    private val phone: String by lazy {
        intent.getStringExtra("phone") ?: ""
    }
    private val readOnly: Boolean by lazy {
        intent.getBooleanExtra("", false)
    }

    /**
     * Holds the running countdown so that a new countdown or onDestroy can cancel it.
     */
    private var countdownJob: Job? = null

    companion object {
        /**
         * A null context returns without launching, and a null argument leaves its extra unset, so
         * the lazy readers fall back to their defaults.
         */
        fun start(context: Activity?, moid: String?, phone: String?, readonly: Boolean? = false) {
            if (context == null) {
                return
            }
            val intent = Intent(context, RecipeSMSNoticeActivity::class.java)
            if (moid != null) {
                intent.putExtra("moid", moid)
            }
            if (phone != null) {
                intent.putExtra("phone", phone)
            }
            if (readonly != null) {
                intent.putExtra("", readonly)
            }
            context.startActivity(intent)
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.run {
            clickDelay(tvConfirmNotice) {
                val input = etPhone.text.toString()
                // Invalid input shows a toast and stops, so no request is made.
                if (!PhoneValidator.isMobile(input)) {
                    ToastUtils.showShort("手机号格式有误，请重新输入")
                    return@clickDelay
                }
                sendSms(etPhone.text.toString())
            }
        }
    }

    private fun loadLogs() {
        viewModel.smsLog(moid).observe(this) {
            // The observed value is type-checked at runtime, and any item that is not a
            // RecipeSMSLogBean is dropped. A non-list value leaves the adapter unchanged.
            if (it is MutableList<*>) {
                val items = mutableListOf<RecipeSMSLogBean>()
                it.forEach { item ->
                    if (item is RecipeSMSLogBean) {
                        items.add(item)
                    }
                }
                adapter.setNewData(items)
                binding.clSendSms.run {
                    // The send area is only revealed here, and only while fewer than five logs
                    // exist; hiding it happens in sendSms.
                    if (visibility != View.VISIBLE && adapter.data.size < 5) {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun sendSms(phone: String) {
        viewModel.sendSms(moid, phone).observe(this) {
            // Runs for every emission, including null. A null result skips the event, toast and
            // reload.
            dismissLoading()
            if (it != null) {
                EventBusUtils.post(RecipePayResultEvent(moid, "Pay_sms"))
                showToast("短信发送成功")
                // The log count comes from before this send, because loadLogs runs afterwards.
                // With four earlier logs this send is the fifth, so the area is hidden instead of
                // counting down.
                if (adapter.data.size >= 4) {
                    binding.clSendSms.visibility = View.GONE
                } else {
                    binding.tvConfirmNotice.isEnabled = false
                    startCountdown()
                }
                loadLogs()
            }
        }
    }

    // 120-second countdown before the send button is enabled again
    private fun startCountdown() {
        // Cancels any earlier countdown so two jobs never write to the button at once.
        if (countdownJob?.isCancelled == false) {
            countdownJob?.cancel()
        }
        countdownJob = lifecycleScope.launch(Dispatchers.IO) {
            // Each tick passes 120 - i as the remaining seconds, so the count runs from 120 down
            // to 1. On the last tick (i = 119) the button is re-enabled. UI writes switch to Main
            // because the job runs on IO.
            for (i in 0..119) {
                withContext(Dispatchers.Main) {
                    binding.tvConfirmNotice.run {
                        text = String.format("", 120 - i)
                        if (i == 119) {
                            isEnabled = true
                            text = ""
                        }
                    }
                }
                delay(1000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            countdownJob?.cancel()
        } catch (e: Exception) {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // Read-only mode changes only the title and the tip text; the send area and its click
            // listener are still set up.
            if (readOnly) {
                titleBarView.setTitle("短信通知患者查看")
                tvFlowTip.text = ""
            }
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }
            rvSmsLog.adapter = adapter
            etPhone.setText(phone)
            loadLogs()
        }
    }

}
