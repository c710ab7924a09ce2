package com.bridavo.doctor.ui.patient

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.data.PageData
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.MainViewModel
import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMyPatientBinding
import com.bridavo.doctor.ui.patient.adapter.MyPatientAdapter

/**
 * 我的患者: the doctor's patients page by page, searched by name or phone.
 */
class MyPatientActivity : BaseVBActivity<ActivityMyPatientBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    private val adapter by lazy { MyPatientAdapter() }
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeList.rvList.adapter = adapter
        ViewClickUtils.bindAdapter(adapter, binding.includeList.rvList)
        ViewClickUtils.setRefreshListener(binding.includeList.refreshLayout) { refresh ->
            page = if (refresh) 1 else page + 1
            load()
        }
        binding.etSearch.doAfterTextChanged {
            page = 1
            load()
        }
        load()
    }

    private fun load() {
        viewModel.getPatients(page, binding.etSearch.text.toString().trim()).observe(this) {
            ViewClickUtils.finishRefresh(binding.includeList.refreshLayout)
            val data = it as? PageData<*> ?: return@observe
            val list = data.list?.filterIsInstance<PatientInfoBean>().orEmpty()
            if (page == 1) adapter.setNewData(list) else adapter.addData(list)
            if (adapter.data.size >= data.total) binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
