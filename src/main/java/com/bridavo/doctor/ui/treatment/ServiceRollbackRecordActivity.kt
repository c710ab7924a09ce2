/*
 * Shows the list of records for one order, loaded once while the screen is set up. start opens it
 * from any activity and passes the order id as an Intent extra. initView binds the list and then
 * calls loadRecords, which fills the adapter when the view model's answer arrives.
 */
package com.bridavo.doctor.ui.treatment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ext.bindAdapter
import app.common.decoration.SpaceItemDecoration
import app.doctor.core.viewmodel.TreatmentViewModel
import com.bridavo.doctor.bean.treatment.TreatmentVerifyRecordDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityServiceRollbackRecordBinding
import com.bridavo.doctor.ui.treatment.adapter.AdapterServiceRollbackRecord

/**
 * 撤销记录
 */
class ServiceRollbackRecordActivity : BaseVBActivity<ActivityServiceRollbackRecordBinding>() {
    private val viewModel by viewModels<TreatmentViewModel>()
    /**
     * When start is given a null id, no extra is set and 0 is used.
     */
    private val orderId by lazy { intent.getIntExtra("orderId", 0) }
    private val adapter by lazy { AdapterServiceRollbackRecord() }

    companion object {
        fun start(activity: Activity?, orderId: Int?) {
            // Does nothing when there is no activity to launch from.
            activity ?: return
            Intent(activity, ServiceRollbackRecordActivity::class.java).apply {
                orderId?.let {
                    putExtra("orderId", it)
                }
            }.apply {
                activity.startActivity(this)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }
            rvList.apply {
                addItemDecoration(SpaceItemDecoration(10f))
                adapter = this@ServiceRollbackRecordActivity.adapter
                this@ServiceRollbackRecordActivity.adapter.bindAdapter(this)
            }
            loadRecords()
        }
    }

    private fun loadRecords() {
        showLoading()
        // The id is sent as its decimal string form, so a missing extra becomes "0".
        viewModel.fetchRecords(orderId.toString()).observe(this) {
            hideLoading()
            adapter.isUseEmpty(true)
            (it as? TreatmentVerifyRecordDetailBean)?.apply {
                // When the response is not a record bean or has no list, the rows already shown
                // stay as they are, and only the empty view is turned on.
                this.writeOffRecordDTOList?.let { list ->
                    adapter.setNewData(list)
                }
            }
        }
    }
}
