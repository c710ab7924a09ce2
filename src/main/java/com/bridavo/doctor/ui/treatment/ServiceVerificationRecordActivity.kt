/*
 * Lists the write-off records of one order and lets the user revoke a record or begin a new
 * verification. Records are fetched through ServiceVerificationViewModel.fetchRecord, keyed by the
 * orderId extra. loadRecord runs on creation, in onNewIntent and after each successful revoke,
 * which keeps the list and the verify button in step with the server. Each successful revocation
 * also posts a TreatmentStatusChangeEvent for the order.
 */
package com.bridavo.doctor.ui.treatment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.EventBusUtils
import app.common.decoration.SpaceItemDecoration
import app.dialog.DialogHelper
import app.ext.attachAdapter
import app.ext.clicks
import app.viewmodel.ServiceVerificationViewModel
import com.bridavo.doctor.bean.event.treatment.TreatmentStatusChangeEvent
import com.bridavo.doctor.bean.treatment.TreatmentVerifyRecordDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityServiceVerificationRecordBinding
import com.bridavo.doctor.ui.treatment.adapter.AdapterServiceVerificationRecord

class ServiceVerificationRecordActivity :
    BaseVBActivity<ActivityServiceVerificationRecordBinding>() {

    private val viewModel: ServiceVerificationViewModel by viewModels()
    private val recordAdapter by lazy { AdapterServiceVerificationRecord() }
    private val orderId by lazy { intent.getIntExtra("orderId", 0) }

    override fun setupListeners() {
        super.setupListeners()
        // The verify button is visible only when the last fetched record set writeOffButton to
        // true.
        clicks(arrayOf<View>(binding.tvVerify)) {
            ServiceVerificationActivity.start(this, orderId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }
            rvList.run {
                addItemDecoration(SpaceItemDecoration(10f))
                adapter = recordAdapter
                attachAdapter(recordAdapter, this)
            }
        }
        // A click on any child view in a row asks for confirmation, and only a confirmed dialog
        // sends that row's writeOffId, converted to a string, for revocation.
        recordAdapter.setOnItemChildClickListener { adapter, view, position ->
            val wrapper = recordAdapter.getItem(position)
            if (wrapper != null) {
                DialogHelper.showConfirm(
                    "确认要撤销此次执行吗，撤销后执行次数将退回？",
                    confirmText = ""
                ) {
                    revokeWriteOff(wrapper.writeOffId.toString())
                }
            }
        }
        loadRecord()
    }

    /**
     * orderId is lazy and was already read from the first intent, so a new intent refreshes the
     * same order rather than switching to another.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadRecord()
    }

    private fun loadRecord() {
        showLoading()
        viewModel.fetchRecord(orderId).observe(this) {
            hideLoading()
            // The empty view is enabled before the type check, so it applies even when the result
            // is not a record bean.
            recordAdapter.isUseEmpty(true)
            val bean = it as? TreatmentVerifyRecordDetailBean ?: return@observe
            // A null or false writeOffButton hides the button.
            binding.tvVerify.visibility = if (bean.writeOffButton == true) View.VISIBLE else View.GONE
            // A null record list leaves the previously shown rows in place.
            bean.writeOffRecordDTOList?.let {
                recordAdapter.setNewData(it)
            }
        }
    }

    private fun revokeWriteOff(id: String) {
        showLoading()
        viewModel.revokeWriteOff(id).observe(this) {
            hideLoading()
            // Any non-null result is treated as success and triggers a reload; a null result only
            // hides the loading indicator.
            if (it != null) {
                EventBusUtils.post(TreatmentStatusChangeEvent(orderId))
                loadRecord()
            }
        }
    }

    companion object {
        /**
         * A null activity starts nothing; unlike the confirm screen's start, the orderId extra is
         * always put into the intent.
         */
        fun start(activity: Activity?, orderId: Int) {
            if (activity != null) {
                val intent = Intent(activity, ServiceVerificationRecordActivity::class.java)
                intent.putExtra("orderId", orderId)
                activity.startActivity(intent)
            }
        }
    }
}
