/*
 * Loads the doctor's followers into a list with pull-to-refresh and load-more. The page field is
 * shared by the refresh callback and load: a refresh resets it to 1, load-more advances it, and a
 * failed load steps it back so the next attempt asks for the same page again.
 */
package com.bridavo.doctor.ui.mine

import android.os.Bundle
import androidx.activity.viewModels
import app.data.PageData
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.MainViewModel
import com.bridavo.doctor.bean.patient.AttentionPatientBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAttentionMeBinding
import com.bridavo.doctor.ui.mine.adapter.AttentionMeAdapter

/**
 * 关注我的: the users who follow the doctor, page by page.
 */
class AttentionMeActivity : BaseVBActivity<ActivityAttentionMeBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    private val adapter by lazy { AttentionMeAdapter() }
    /**
     * Counts pages from 1. Page 1 replaces the rows and later pages append to them.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeList.rvList.adapter = adapter
        ViewClickUtils.bindAdapter(adapter, binding.includeList.rvList)
        ViewClickUtils.setRefreshListener(binding.includeList.refreshLayout) { refresh ->
            page = if (refresh) 1 else page + 1
            load()
        }
        load()
    }

    private fun load() {
        viewModel.getAttentionPatients(page).observe(this) {
            ViewClickUtils.finishRefresh(binding.includeList.refreshLayout)
            val data = it as? PageData<*> ?: run {
                // Undoes the advance made by load-more. For example, a failed page 3 leaves page
                // at 2, so the next load-more asks for 3 again.
                if (page > 1) page--
                return@observe
            }
            val list = data.list?.filterIsInstance<AttentionPatientBean>().orEmpty()
            if (page == 1) adapter.setNewData(list) else adapter.addData(list)
            // Stops load-more once the rows shown reach the server's total, for example 20 rows of
            // a total of 20.
            if (adapter.data.size >= data.total) binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
