/*
 * Lets the user pick a patient group for a follow-up plan, or search without a group, and then
 * opens FollowSearchPatientActivity with a FollowInfoBean built from AppConfig's user id and the
 * user's organization name. When the view is set up, it loads groups for followInfo.orgId through
 * PatientViewModel and shows a loading indicator until the observed result arrives. The isReselect
 * extra is passed on to the search screen. It also decides whether SendPlanHolder's source is
 * cleared when this screen is destroyed.
 */
package com.bridavo.doctor.ui.followup.patient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.DebouncingUtils
import com.bridavo.doctor.bean.followup.FollowInfoBean
import com.bridavo.doctor.bean.followup.FollowPatientGroupListBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowPatientGroupBinding
import com.bridavo.doctor.ui.followup.adapter.FollowPatientGroupListAdapter
import com.bridavo.doctor.viewmodel.PatientViewModel
import app.doctor.core.AppConfig
import common.app.core.follow.plan.SendPlanHolder
import app.ext.clickWithThrottle

/**
 * 随访计划-选择患者分组页面
 */
class FollowPatientGroupActivity : BaseVBActivity<ActivityFollowPatientGroupBinding>() {

    private val groupAdapter by lazy { FollowPatientGroupListAdapter() }

    private val viewModel by viewModels<PatientViewModel>()

    /**
     * The search button and item clicks share and change this one bean, so each path overwrites
     * groupId and groupName before it starts the next screen.
     */
    private val followInfo by lazy { FollowInfoBean(AppConfig.userId(), AppConfig.user().organizationName) }

    /**
     * This is read lazily from the launching intent, and a missing extra means false, as when
     * start is given null.
     */
    private val isReselect by lazy { intent.getBooleanExtra("isReselect", false) }

    override fun setupListeners() {
        super.setupListeners()
        val vb = binding
        clickWithThrottle(vb.tvSearch) {
            when (it) {
                vb.tvSearch -> {
                    // Clearing the group fields stops a group chosen by an earlier item click from
                    // being sent with the search.
                    followInfo.groupId = ""
                    followInfo.groupName = ""
                    FollowSearchPatientActivity.start(this, followInfo, isReselect)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBarView.setOnLeftBtnClickListener { finish() }
            rvList.adapter = groupAdapter
        }
        groupAdapter.setOnItemClickListener { _, view, position ->
            if (!DebouncingUtils.isValid(view)) {
                return@setOnItemClickListener
            }
            val bean = groupAdapter.getItem(position)
            if (bean != null) {
                followInfo.groupName = bean.groupName
                // The bean's id is sent in its string form.
                followInfo.groupId = bean.id.toString()
                FollowSearchPatientActivity.start(this, followInfo, isReselect)
            }
        }

        loadData()
    }

    fun loadData() {
        showLoading()
        viewModel.fetchGroups(followInfo.orgId).observe(this) { result ->
            hideLoading()
            // If the result is not a list, the adapter keeps its current data, and list elements
            // of other types are filtered out below.
            val list = result as? MutableList<*>
            if (list != null) {
                // 设置分组列表
                groupAdapter.setNewData(list.filterIsInstance(FollowPatientGroupListBean::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // the sending this screen started (not a reselection of its patients) ends with it
        if (!isReselect) SendPlanHolder.setSource(null)
    }

    companion object {
        /**
         * When activity is null, nothing is started.
         */
        fun start(activity: Activity?, isReselect: Boolean? = false) {
            if (activity != null) {
                val intent = Intent(activity, FollowPatientGroupActivity::class.java)
                // a null value leaves the extra unset
                if (isReselect != null) {
                    intent.putExtra("isReselect", isReselect)
                }
                activity.startActivity(intent)
            }
        }
    }
}
