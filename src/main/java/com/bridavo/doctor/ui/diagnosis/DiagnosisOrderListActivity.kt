/*
 * Lists consultation orders with pull-to-refresh only. The list reloads on every resume and on
 * each pull, and each load replaces the adapter's data with whatever the view model returns. Row
 * taps behave as openOrdersIn sets them up, the same as on the home page.
 */
package com.bridavo.doctor.ui.diagnosis

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ext.setRefreshListener
import app.ext.stopRefreshing
import app.recipe.viewmodel2.MainViewModel
import com.bridavo.doctor.bean.ask.AskOrderListBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityDiagnosisOrderListBinding
import com.bridavo.doctor.ui.main.adapter.PatientDiagnosisAdapter
import com.bridavo.doctor.ui.main.fragment.openOrdersIn

/** 问诊订单: the doctor's consultation orders of every status; a row opens as on the home page. */
class DiagnosisOrderListActivity : BaseVBActivity<ActivityDiagnosisOrderListBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    private val adapter by lazy { PatientDiagnosisAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeList.rvList.adapter = adapter
        adapter.openOrdersIn { this }
        // Only refresh is offered, and load never asks for a second page.
        binding.includeList.refreshLayout.setEnableLoadMore(false)
        binding.includeList.refreshLayout.setRefreshListener { load() }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        viewModel.getAskOrders(null).observe(this) {
            // The spinner stops on every emitted value, before the list is set.
            binding.includeList.refreshLayout.stopRefreshing()
            // A result that isn't a list gives null data, and elements that aren't
            // AskOrderListBean are dropped.
            adapter.setNewData((it as? List<*>)?.filterIsInstance<AskOrderListBean>())
        }
    }

    companion object {
        fun start(activity: Activity?, type: Int) {
            activity?.startActivity(Intent(activity, DiagnosisOrderListActivity::class.java).putExtra("type", type))
        }
    }
}
