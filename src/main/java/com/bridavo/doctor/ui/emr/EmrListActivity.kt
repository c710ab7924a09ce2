/*
 * Shows one patient's medical-record list with pull-to-refresh, load-more paging and keyword
 * search, and lets the user open a record or reuse it. The refresh listener, search box and first
 * load all go through loadEmrList, which shares pageIndex, listGeneration and keyword with the
 * callbacks. Reusing a record fetches its detail, converts it in the view model, posts it on the
 * event bus and closes the page.
 */
package com.bridavo.doctor.ui.emr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import app.ext.stopRefresh as finishRefresh
import app.ext.setRefreshListener
import app.ext.bindAdapter as setupList
import app.common.EventBusUtils
import app.ext.nullToEmpty
import app.common.decoration.SpaceItemDecoration
import app.data.PageData
import app.recipe.viewmodel2.EmrViewModel
import com.example.sodoctor.R
import com.bridavo.doctor.bean.emr.EmrListBean
import com.bridavo.doctor.bean.emr.EmrResp
import com.bridavo.doctor.bean.event.emr.EmrReuseEvent
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityEmrListBinding
import com.bridavo.doctor.ui.emr.adapter.EmrListAdapter

/**
 * 病历列表页
 */
class EmrListActivity : BaseVBActivity<ActivityEmrListBinding>() {

    companion object {
        /**
         * 启动
         */
        fun start(activity: Activity?, patientId: String?) {
            // A null activity means nothing is started; a null patientId just leaves the extra
            // out.
            activity ?: return
            val intent = Intent(activity, EmrListActivity::class.java)
            patientId?.let { intent.putExtra("patientId", it) }
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<EmrViewModel>()
    /**
     * Read lazily, so it is taken from the intent the first time a load needs it; it can be null.
     */
    private val patientId by lazy { intent.getStringExtra("patientId") }
    private val adapter by lazy { EmrListAdapter() }
    private var pageIndex: Int = 1
    /**
     * Raised on every page-1 request; answers tagged with an older value are dropped.
     */
    private var listGeneration = 0
    private var keyword = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.apply {
            setOnLeftBtnClickListener { finish() }
        }
        setRefreshListener(binding.includeList.refreshLayout) {
            if (it) {//刷新
                pageIndex = 1
            } else {//加载
                pageIndex++
            }
            loadEmrList()
        }

        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit resets to page 1 and reloads with the trimmed text.
                keyword = s?.trim().toString()
                pageIndex = 1
                loadEmrList()
            }

        })

        binding.includeList.rvList.apply {
            addItemDecoration(SpaceItemDecoration(10f))
            adapter = this@EmrListActivity.adapter
        }
        adapter.setupList(binding.includeList.rvList)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item?.let {
                EmrDetailActivity.launch(this, emrId = it.emrid.toString(), isReused = true)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            item?.let {
                if (view.id == R.id.tv_reuse) {
                    reuseEmr(it.emrid.toString())
                }
            }
        }
        // The first load shows the loading view, which onEmrListLoaded dismisses.
        showLoading()
        loadEmrList()
    }

    private fun loadEmrList() {
        // A search or refresh (page 1) makes the answers still on their way for earlier pages stale.
        val requestPage = pageIndex
        // For example, page 3 is pending in generation 1 and a search raises the generation to 2,
        // so the late page-3 answer is ignored.
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        viewModel.getEmrList(pageIndex, patientId, keyword).observe(this) {
            if (generation != listGeneration) return@observe
            // Restores the page this answer was asked for, since a later load-more may have moved
            // pageIndex; onEmrListLoaded uses it to choose between replacing and appending.
            pageIndex = requestPage
            onEmrListLoaded(it)
        }
    }

    private fun onEmrListLoaded(data: Any?) {
        finishRefresh(binding.includeList.refreshLayout)
        dismissLoading()
        if (data is PageData<*>) {
            adapter.isUseEmpty(true)
            val list = data.list?.filterIsInstance<EmrListBean>()
            if (pageIndex == 1) {//刷新
                adapter.setNewData(list)
                binding.includeList.rvList.scrollToPosition(0)
            } else {//加载
                adapter.addData(nullToEmpty(list))
            }
            // Once the loaded row count equals the server's total, load-more is switched off.
            if (adapter.data.size == data.total) {
                binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else if (pageIndex > 1) {
            pageIndex--
        }
    }

    private fun reuseEmr(emrID: String) {
        showLoading()
        viewModel.getEmrDetail(emrid = emrID).observe(this) {
            onReuseResult(it)
        }
    }

    private fun onReuseResult(data: Any?) {
        dismissLoading()
        (data as? EmrResp)?.run {
            val bean = viewModel.toEmrInfoBean(this)
            EventBusUtils.post(EmrReuseEvent(bean))
            finish()
        }
    }
}
