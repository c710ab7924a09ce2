package com.bridavo.doctor.ui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseVBFragment
import app.doctor.core.AppConfig
import app.ext.setRefreshListener
import app.ext.stopRefreshing
import app.recipe.viewmodel2.MainViewModel
import app.recipe.viewmodel2.OrgViewModel
import com.bridavo.doctor.bean.ask.AskOrderListBean
import com.bridavo.doctor.bean.event.org.OrgChangeEvent
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.bridavo.doctor.consts.OrderTypeConst
import com.bridavo.doctor.databinding.FragmentHomeBinding
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.main.adapter.OrgListAdapter
import com.bridavo.doctor.ui.main.adapter.PatientDiagnosisAdapter

/**
 * 首页: the doctor and the current organization (tap to switch to another of the doctor's
 * organizations), and the consultations waiting to be taken.
 */
class HomeFragment : BaseVBFragment<FragmentHomeBinding>() {

    private val orgViewModel by viewModels<OrgViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()
    private val orgAdapter by lazy { OrgListAdapter() }
    private val diagnosisAdapter by lazy { PatientDiagnosisAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = getViewBinding()
        binding.rvOrg.adapter = orgAdapter
        binding.rvDiagnosis.adapter = diagnosisAdapter
        binding.tvOrgName.setOnClickListener {
            binding.rvOrg.visibility = if (binding.rvOrg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (binding.rvOrg.visibility == View.VISIBLE) loadOrgs()
        }
        orgAdapter.setOnItemClickListener { _, _, position ->
            val org = orgAdapter.getItem(position) ?: return@setOnItemClickListener
            binding.rvOrg.visibility = View.GONE
            if (org.organizationCode != AppConfig.currentOrgCode()) {
                (activity as? MainActivity)?.switchOrganization(org.organizationCode)
            }
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setRefreshListener { loadOrders() }
        observeEvent {
            if (it is OrgChangeEvent) {
                bindHeader()
                loadOrders()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bindHeader()
        loadOrders()
    }

    private fun bindHeader() {
        val binding = getViewBinding()
        binding.tvDoctorName.text = AppConfig.getUser().realName
        AppConfig.getCurrentOrg().organizationSimpleName?.takeIf { it.isNotBlank() }?.let { binding.tvOrgName.text = it }
    }

    private fun loadOrgs() {
        orgViewModel.getOrgList().observe(viewLifecycleOwner) { list ->
            orgAdapter.setNewData(list?.filterIsInstance<OrgInfoBean>())
        }
    }

    private fun loadOrders() {
        mainViewModel.getAskOrders(OrderTypeConst.WAITING_DIAGNOSIS.value).observe(viewLifecycleOwner) {
            getViewBinding().refreshLayout.stopRefreshing()
            diagnosisAdapter.setNewData((it as? List<*>)?.filterIsInstance<AskOrderListBean>())
        }
    }
}
