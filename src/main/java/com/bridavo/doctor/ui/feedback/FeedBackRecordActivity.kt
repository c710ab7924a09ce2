/*
 * Lists past feedback entries page by page with pull-to-refresh and load-more, and opens the
 * detail screen for a tapped entry. The page field is state shared between the refresh listener,
 * which sets it, and loadRecords, which reads it. It decides whether results replace or extend the
 * adapter's data, and it is rolled back when a later page fails to load.
 */
package com.bridavo.doctor.ui.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.common.ListUtils
import app.common.decoration.SpaceItemDecoration
import app.data.PageData
import app.ext.attachEmptyView
import app.ext.finishRefreshAndLoadMore
import app.ext.onRefreshLoadMoreListener
import app.main.core.viewmodel.FeedBackViewModel
import com.bridavo.doctor.bean.feedback.FeedbackDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFeedBackRecordBinding
import com.bridavo.doctor.ui.feedback.adapter.FeedBackRecordAdapter

class FeedBackRecordActivity : BaseVBActivity<ActivityFeedBackRecordBinding>() {

    companion object Launcher {
        fun start(context: Activity?) {
            context?.startActivity(
                Intent(
                    context,
                    FeedBackRecordActivity::class.java
                )
            )
        }
    }

    private val mBinding get() = binding

    private val viewModel: FeedBackViewModel by viewModels()

    /**
     * 1-based number of the most recently requested page.
     */
    private var page = 1

    private val adapterLazy = lazy {
        FeedBackRecordAdapter()
    }

    private val adapter by adapterLazy

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.run {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }

            // true reloads from the first page, false loads the next page
            includeList.refreshLayout.onRefreshLoadMoreListener {
                if (it) {
                    page = 1
                } else {
                    page += 1
                }
                loadRecords()
            }

            includeList.rvList.run {
                // The empty view is attached here, but isUseEmpty(true) is only called once a page
                // arrives, so the empty state does not appear before the first result.
                this@FeedBackRecordActivity.adapter.attachEmptyView(this)
                addItemDecoration(SpaceItemDecoration(10f))
                adapter = this@FeedBackRecordActivity.adapter
            }

            adapter.setOnItemClickListener { _, _, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    // The numeric id is passed as text, and the detail screen reads it back as a
                    // string extra.
                    FeedbackDetailActivity.start(
                        this@FeedBackRecordActivity,
                        item.id.toString()
                    )
                }
            }

            loadRecords()
        }
    }

    private fun loadRecords() {
        // Each call observes the result for the current page, and the refresh or load-more
        // animation is stopped whatever comes back.
        viewModel.getFeedbackRecords(page).observe(this) {
            mBinding.includeList.refreshLayout.finishRefreshAndLoadMore()
            if (it is PageData<*>) {
                adapter.isUseEmpty(true)
                // Elements that are not FeedbackDetailBean are dropped, and a null list stays
                // null.
                val result = it.list?.filterIsInstance<FeedbackDetailBean>()
                if (page == 1) {
                    adapter.setNewData(result)
                } else {
                    adapter.addData(ListUtils.nullToEmpty(result))
                }
                // Load-more is closed once the adapter holds exactly the server's total. For
                // example, when total is 23, it closes once the loaded pages add up to 23 items.
                if (adapter.data.size == it.total) {
                    mBinding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else if (page > 1) {
                // Undoes the increment from load-more, so the next attempt asks for the same page
                // again. A failed first page leaves page at 1.
                page--
            }
        }
    }
}
