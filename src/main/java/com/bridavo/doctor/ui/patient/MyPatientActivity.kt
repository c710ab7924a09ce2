/*
 * Lists the doctor's patients page by page and searches them by keyword. In choosing mode it hands
 * the tapped patient back to the screen that opened it. Paging works as in the follow-up patient
 * search: a page counter, and a generation counter that drops answers from before the latest
 * page-1 load. The request here carries no group, so every patient of the doctor can match. The
 * choosing flag comes from the intent, and it decides both the row layout and whether a tap does
 * anything.
 */
package com.bridavo.doctor.ui.patient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.data.PageData
import app.ext.ViewClickUtils
import app.common.EventBusUtils
import app.recipe.viewmodel2.MainViewModel
import com.bridavo.doctor.bean.event.patient.PatientSelectEvent
import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMyPatientBinding
import com.bridavo.doctor.ui.fastrecipe.adapter.PatientListAdapter
import com.bridavo.doctor.ui.patient.adapter.MyPatientAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 我的患者: the doctor's patients page by page, searched by name or phone; opened to choose one
 * ([choose]), the patient tapped is handed back (PatientSelectEvent).
 */
class MyPatientActivity : BaseVBActivity<ActivityMyPatientBinding>() {

    private val viewModel by viewModels<MainViewModel>()
    /**
     * False unless the screen was opened through `choose`.
     */
    private val choosing by lazy { intent.getBooleanExtra("choose", false) }
    /**
     * Lazy, because the intent that decides the adapter type can only be read once the activity
     * exists; both adapters hold PatientInfoBean rows.
     */
    private val adapter: BaseQuickAdapter<PatientInfoBean, BaseViewHolder> by lazy { if (choosing) PatientListAdapter() else MyPatientAdapter() }
    private var page = 1
    private var listGeneration = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeList.rvList.adapter = adapter
        ViewClickUtils.bindAdapter(adapter, binding.includeList.rvList)
        if (choosing) {
            binding.titleBarView.setTitle("选择患者")
            // The tap listener is set only in choosing mode; in plain listing mode this code
            // attaches no action to a tap.
            adapter.setOnItemClickListener { _, _, position ->
                EventBusUtils.post(PatientSelectEvent(adapter.getItem(position)))
                finish()
            }
        }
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
        // A search or refresh (page 1) makes the answers still on their way for earlier pages stale.
        val requestPage = page
        // A refresh or a new keyword starts a new generation; a load-more keeps the current one,
        // so its answer still counts.
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        viewModel.getPatients(page, binding.etSearch.text.toString().trim()).observe(this) {
            if (generation != listGeneration) return@observe
            page = requestPage
            ViewClickUtils.finishRefresh(binding.includeList.refreshLayout)
            // A failed load-more steps the page back so the same page is asked for on the next
            // pull.
            val data = it as? PageData<*> ?: run { if (page > 1) page--; return@observe }
            val list = data.list?.filterIsInstance<PatientInfoBean>().orEmpty()
            if (page == 1) adapter.setNewData(list) else adapter.addData(list)
            // Compares the rows held so far with the server's total, so the last page stops
            // load-more even when it came back short.
            if (adapter.data.size >= data.total) binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    companion object {
        fun choose(activity: Activity?) {
            // Sets only the choose flag; the caller gets the result through PatientSelectEvent and
            // not through an activity result.
            activity?.startActivity(Intent(activity, MyPatientActivity::class.java).putExtra("choose", true))
        }
    }
}
