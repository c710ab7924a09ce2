/*
 * Shows the home tab: a header with the doctor and the current organization, an organization
 * picker that opens under the name, and a pull-to-refresh list of consultations waiting to be
 * taken. The header is rebound from AppConfig and the orders are reloaded on every onResume and on
 * each OrgChangeEvent, so coming back to the tab or switching organization shows fresh data. A
 * UserInfoUpdateEvent only rebinds the header. The switch itself is handed to the hosting
 * MainActivity, and the row taps are wired by the openOrdersIn extension below.
 */
package com.bridavo.doctor.ui.main.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseVBFragment
import app.doctor.core.AppConfig
import app.ext.setRefreshListener
import app.ext.stopRefreshing
import app.recipe.viewmodel2.MainViewModel
import app.recipe.viewmodel2.OrgViewModel
import app.session.UserSession
import com.bridavo.doctor.bean.ask.AskOrderListBean
import com.bridavo.doctor.bean.event.info.UserInfoUpdateEvent
import com.bridavo.doctor.bean.event.org.OrgChangeEvent
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.bridavo.doctor.consts.OrderTypeConst
import com.bridavo.doctor.databinding.FragmentHomeBinding
import com.bridavo.doctor.ui.diagnosis.PatientDiagnosisDetailActivity
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.main.OrderCommentActivity
import com.bridavo.doctor.ui.main.adapter.OrgListAdapter
import com.bridavo.doctor.ui.main.adapter.PatientDiagnosisAdapter
import com.bridavo.doctor.ui.msg.TXChatActivity
import com.example.sodoctor.R

/**
 * 首页: the doctor and the current organization (tap to switch to another of the doctor's
 * organizations), and the consultations waiting to be taken (a row opens the order).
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
        // A provider rather than the activity itself, so each tap looks up the fragment's current
        // host, which is null once the fragment is detached.
        diagnosisAdapter.openOrdersIn { activity }
        binding.tvOrgName.setOnClickListener {
            binding.rvOrg.visibility = if (binding.rvOrg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // The organizations are fetched again every time the list opens, so it shows the
            // server's list at that moment.
            if (binding.rvOrg.visibility == View.VISIBLE) loadOrgs()
        }
        orgAdapter.setOnItemClickListener { _, _, position ->
            val org = orgAdapter.getItem(position) ?: return@setOnItemClickListener
            binding.rvOrg.visibility = View.GONE
            // Picking the organization that is already current only closes the list; any other
            // code goes to MainActivity, and nothing happens if the host is a different activity.
            if (org.organizationCode != AppConfig.currentOrgCode()) {
                (activity as? MainActivity)?.switchOrganization(org.organizationCode)
            }
        }
        // Only pull-to-refresh is used, because the waiting list is loaded whole, not in pages.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setRefreshListener { loadOrders() }
        observeEvent {
            if (it is OrgChangeEvent) {
                bindHeader()
                loadOrders()
            }
            // the switched-to organisation's whole bean arrives with the profile reload (MineFragment)
            if (it is UserInfoUpdateEvent) bindHeader()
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
        // A null or blank short name leaves the previous text in place rather than clearing it.
        AppConfig.getCurrentOrg().organizationSimpleName?.takeIf { it.isNotBlank() }?.let { binding.tvOrgName.text = it }
    }

    private fun loadOrgs() {
        orgViewModel.getOrgList().observe(viewLifecycleOwner) { list ->
            UserSession.orgs = list?.filterIsInstance<OrgInfoBean>().orEmpty()
            orgAdapter.setNewData(UserSession.orgs)
        }
    }

    private fun loadOrders() {
        mainViewModel.getAskOrders(OrderTypeConst.WAITING_DIAGNOSIS.value).observe(viewLifecycleOwner) {
            // The spinner stops on every result, failures included, before the data is checked.
            getViewBinding().refreshLayout.stopRefreshing()
            // A result that is not a list passes null to setNewData, which in this adapter library
            // empties the rows.
            diagnosisAdapter.setNewData((it as? List<*>)?.filterIsInstance<AskOrderListBean>())
        }
    }
}

/**
 * The consultation rows' taps: the row and 接诊 open the order (whose screen accepts it), the one
 * in progress its chat, a completed one's 查看评价 the patient's rating.
 */
fun PatientDiagnosisAdapter.openOrdersIn(activity: () -> Activity?) {
    // A row tap and the 接诊 button open the same detail screen, keyed by orderNo.
    setOnItemClickListener { _, _, position -> PatientDiagnosisDetailActivity.start(activity(), getItem(position)?.orderNo) }
    setOnItemChildClickListener { _, view, position ->
        val order = getItem(position) ?: return@setOnItemChildClickListener
        when (view.id) {
            R.id.tv_action_btn -> PatientDiagnosisDetailActivity.start(activity(), order.orderNo)
            // Passes false for isHistory, so the live group chat opens rather than its history.
            R.id.tv_in_process -> TXChatActivity.start(activity(), order.orderNo, order.groupId, false)
            // The rating screen is keyed by the numeric orderId turned into a string, not by
            // orderNo.
            R.id.tv_view_comment -> OrderCommentActivity.start(activity(), order.orderId.toString())
        }
    }
}
