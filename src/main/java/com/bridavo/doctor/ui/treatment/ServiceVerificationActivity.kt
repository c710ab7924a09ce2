/*
 * Loads the order's products, lets the doctor set a use count for each and checks the counts
 * before moving on. The chosen products and the trimmed note are stored in UserCache as a
 * TreatmentOrderVerityParameterBean. The confirm screen is then started with the same order id.
 */
package com.bridavo.doctor.ui.treatment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.common.UserCache
import app.viewmodel.ServiceVerificationViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.treatment.TreatmentOrderDetailBean
import com.bridavo.doctor.bean.treatment.TreatmentOrderVerityParameterBean
import com.bridavo.doctor.bean.treatment.WriteOffDTO
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityServiceVerificationBinding
import com.bridavo.doctor.ui.treatment.adapter.ServiceVerificationProductAdapter

/**
 * Verifying a service order: the doctor sets how many uses of each product to write off and a
 * note; the next step (ServiceVerificationConfirmActivity) shows them for confirmation.
 */
class ServiceVerificationActivity : BaseVBActivity<ActivityServiceVerificationBinding>() {

    private val viewModel: ServiceVerificationViewModel by viewModels()
    /**
     * 0 when the extra is missing; start also sends 0 for a null order id.
     */
    private val orderId by lazy { intent.getIntExtra("orderId", 0) }
    private val productAdapter by lazy { ServiceVerificationProductAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.rvServiceInfo.adapter = productAdapter
        binding.tvNext.setOnClickListener { next() }
        showLoading()
        viewModel.fetchOrderDetail(orderId).observe(this) {
            hideLoading()
            // A reply that is not a detail bean sets null data.
            productAdapter.setNewData((it as? TreatmentOrderDetailBean)?.products?.toMutableList())
        }
    }

    private fun next() {
        // Products left at a count of 0 are not written off.
        val chosen = productAdapter.data.filter { it.useCount > 0 }
        if (chosen.isEmpty()) {
            ToastUtils.showShort("请选择核销项目及次数")
            return
        }
        // Every chosen count must fit the remaining uses: with unUseNum 2, a count of 3 stops
        // here.
        if (chosen.any { it.useCount > it.unUseNum }) {
            ToastUtils.showShort("核销次数不能大于剩余执行次数")
            return
        }
        // Each write-off carries the product's id, name and count. The two lists after the
        // write-offs are sent empty.
        UserCache.instance.setTreatmentOrderVerityParameter(
            TreatmentOrderVerityParameterBean(
                orderId, binding.etNote.text.trim().toString(),
                chosen.map { WriteOffDTO(it.id, it.productName, it.useCount) }, listOf(), listOf()
            )
        )
        ServiceVerificationConfirmActivity.start(this, orderId)
    }

    companion object {
        fun start(activity: Activity?, orderId: Int?) {
            activity ?: return
            activity.startActivity(Intent(activity, ServiceVerificationActivity::class.java).putExtra("orderId", orderId ?: 0))
        }
    }
}
