/*
 * Base screen for picking one task item. Subclasses supply the paged request and the conversion of
 * a raw item to an id and a name; this class runs the paging, the list and the result. Pages start
 * at 1: a refresh resets to 1 and load-more advances by one, and each page's LiveData is observed
 * with the activity as owner. The tapped item is posted on the event bus with the taskName extra,
 * and then the screen finishes.
 */
package com.bridavo.doctor.ui.followup

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import app.common.EventBusUtils
import app.data.PageData
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.FollowUpViewModel
import com.bridavo.doctor.bean.event.follow.FollowTaskAddProjectEvent
import com.bridavo.doctor.bean.followup.FollowupProjectBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowProjectChoiceBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/**
 * Choosing a task item of one kind ([type]) for the template task named by the taskName extra: the
 * items page by page ([load]); the one tapped goes back as FollowTaskAddProjectEvent. Each screen
 * names the binding as its type argument (BaseVBActivity reads it from the direct superclass).
 */
abstract class FollowProjectChoiceActivity<B : ActivityFollowProjectChoiceBinding>(private val pageTitle: String, private val type: String) : BaseVBActivity<B>() {

    protected val viewModel by viewModels<FollowUpViewModel>()
    private val adapter by lazy { ProjectAdapter() }
    /**
     * The page last requested. It is stepped back when its load fails, so the next load-more asks
     * for the same page again.
     */
    private var page = 1

    /** One page of the items. */
    abstract fun load(page: Int): LiveData<*>

    /** An item's id and name, null for an item that can't be chosen here. */
    abstract fun toProject(item: Any): Pair<Int?, String?>?

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setTitle(pageTitle)
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.includeList.rvList.adapter = adapter
        ViewClickUtils.bindAdapter(adapter, binding.includeList.rvList)
        adapter.setOnItemClickListener { _, _, position ->
            EventBusUtils.post(FollowTaskAddProjectEvent(intent.getStringExtra("taskName"), adapter.getItem(position)))
            finish()
        }
        ViewClickUtils.setRefreshListener(binding.includeList.refreshLayout) { refresh ->
            page = if (refresh) 1 else page + 1
            loadPage()
        }
        loadPage()
    }

    private fun loadPage() {
        load(page).observe(this) {
            ViewClickUtils.finishRefresh(binding.includeList.refreshLayout)
            // Any result that is not a PageData counts as a failure. A failed page 3 goes back to
            // 2, while page 1 stays 1.
            val data = it as? PageData<*> ?: run { if (page > 1) page--; return@observe }
            // Items that toProject rejects are dropped, and each remaining one becomes a
            // FollowupProjectBean of this screen's type.
            val list = data.list.orEmpty().mapNotNull { item -> item?.let(::toProject) }.map { (id, name) -> FollowupProjectBean(id, type, name) }
            if (page == 1) adapter.setNewData(list) else adapter.addData(list)
            // Stops load-more once the rows shown reach data.total, for example 20 rows with a
            // total of 20.
            if (adapter.data.size >= data.total) binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private class ProjectAdapter : BaseQuickAdapter<FollowupProjectBean, BaseViewHolder>(R.layout.adapter_follow_simple_item) {
        override fun convert(helper: BaseViewHolder, item: FollowupProjectBean) {
            // Only the title shows; the description and the delete icon are hidden.
            helper.setText(R.id.tv_title, item.name).setGone(R.id.tv_desc, false).setGone(R.id.iv_delete, false)
        }
    }
}
