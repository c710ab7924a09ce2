/*
 * Lets a doctor with several organisations pick one after logging in. The organisations come in as
 * a parcelable array extra. A tap only marks a row as selected on the adapter, and the enter
 * button acts on that selection. enter stores the organisation as the login info, then either
 * opens the assistant's conversations or loads the profile and opens the main screen; both paths
 * end in done.
 */
package com.bridavo.doctor.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.common.UserCache
import app.doctor.core.AppConfig
import app.event.EventMessage
import app.recipe.viewmodel2.MainViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.login.MultiOrgInfoBean
import com.bridavo.doctor.bean.mine.UserBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMultiOrgSelectBinding
import com.bridavo.doctor.ui.login.adapter.MultiOrgListAdapter
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.medicalassistant.AssistantConversationActivity
import lib.tools.common.util.AppUtils
import org.greenrobot.eventbus.EventBus

/**
 * After a log-in by a doctor who works at several organisations: choose the one to work in, then
 * the doctor's profile loads and the main screen opens (a medical assistant's conversations).
 */
class MultiOrgSelectActivity : BaseVBActivity<ActivityMultiOrgSelectBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    private val adapter = MultiOrgListAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setTitle("选择执业机构")
        binding.rvOrgList.adapter = adapter
        // Entries of another type are dropped; a missing extra gives the adapter null.
        @Suppress("DEPRECATION")
        adapter.setNewData(intent.getParcelableArrayExtra("orgs")?.filterIsInstance<MultiOrgInfoBean>())
        adapter.setOnItemClickListener { _, _, position -> adapter.selectedOrg = adapter.getItem(position) }
        binding.tvEnter.setOnClickListener { enter() }
    }

    private fun enter() {
        // Without a selection only the toast shows.
        val org = adapter.selectedOrg ?: return ToastUtils.showShort("请选择执业机构")
        UserCache.instance.setLoginInfo(org)
        // An assistant skips the profile request.
        if (org.doctorType == "assistant") {
            AssistantConversationActivity.start(this, org.doctorType)
            return done()
        }
        showLoading()
        viewModel.requestUserInfo().observe(this) {
            hideLoading()
            // Only a UserBean moves on: it is saved before MainActivity opens with the back stack
            // cleared; any other result leaves this screen open to retry.
            if (it is UserBean) {
                AppConfig.saveUserInfo(it)
                AppUtils.startActivityClear(MainActivity::class.java)
                done()
            }
        }
    }

    /** Closes this screen and the log-in screen (event 17). */
    private fun done() {
        EventBus.getDefault().post(EventMessage(17))
        finish()
    }

    companion object {
        fun start(activity: Activity, orgs: Array<MultiOrgInfoBean>) {
            activity.startActivity(Intent(activity, MultiOrgSelectActivity::class.java).putExtra("orgs", orgs))
        }
    }
}
