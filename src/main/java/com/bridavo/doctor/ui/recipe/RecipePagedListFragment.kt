/*
 * Base class for the prescription lists. A subclass supplies the adapter and the request for one
 * page, and this class owns the paging. Refresh, the search button and the first view all load
 * page 1, while load-more asks for the page after the last one that arrived. The page counter
 * moves only when a result is a PageData, so a failed load-more is retried with the same page
 * number.
 */
package com.bridavo.doctor.ui.recipe

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.data.PageData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.sodoctor.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * A paged list of the prescription screens in a pull-to-refresh layout, with a search row that the
 * lists which filter show: page 1 on refresh or search, the next page when the list reaches its end.
 */
abstract class RecipePagedListFragment<T> : Fragment(R.layout.fragment_recipe_paged_list) {

    /**
     * Read once in onViewCreated and attached to the list there.
     */
    abstract val adapter: BaseQuickAdapter<T, *>

    /** The request of one page, filtered by what the search box holds. */
    abstract fun loadPage(page: Int, keyword: String): LiveData<Any?>

    private var page = 1
    /**
     * Protected so subclasses can reach the layout. It is set in onViewCreated and must not be
     * read before then.
     */
    protected lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var etSearch: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(R.id.refresh_layout)
        etSearch = view.findViewById(R.id.et_search)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        view.findViewById<View>(R.id.tv_search).setOnClickListener { refresh() }
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = refresh()
            // Uses the last page that loaded; for example, after pages 1 and 2 it asks for 3.
            override fun onLoadMore(refreshLayout: RefreshLayout) = load(page + 1)
        })
        refresh()
    }

    fun refresh() = load(1)

    private fun load(page: Int) {
        loadPage(page, etSearch.text.toString().trim()).observe(viewLifecycleOwner) {
            // Both indicators stop on every emission, whether it failed or not, since only one of
            // them is running.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            @Suppress("UNCHECKED_CAST")
            val data = it as? PageData<T> ?: return@observe
            // A page may carry its rows under list or under records. When both are set, list wins.
            val list = data.list ?: data.records ?: emptyList()
            this.page = page
            if (page == 1) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
            // Load-more is switched off once the rows shown reach the total, for example 30 of 30,
            // and switched back on otherwise. A refresh that finds more rows therefore reopens it.
            if (adapter.data.size >= data.total) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.resetNoMoreData()
        }
    }
}
