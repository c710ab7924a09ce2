/*
 * Shows a pull-to-refresh list of medical visit records for the idCard passed in through the
 * launching intent. initView sets up the list, the empty view and the refresh listener, then runs
 * the first query. Each query turns refresh off and observes the view model's result. showResult
 * then turns refresh back on and either fills the list or sets the empty view to a no-data or
 * error message. Tapping an item's child view toggles that item's expanded state.
 */
package com.bridavo.doctor.ui.recipe.medicare

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.base.ApiClient
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.MedicareViewModel
import app.common.decoration.SpaceItemDecoration
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.sodoctor.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.bridavo.doctor.bean.recipe.MedicalVisitRecordsItemBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMedicalVisitRecordsBinding
import com.bridavo.doctor.databinding.LayoutEmptyBinding
import com.bridavo.doctor.ui.recipe.adapter.MedicalVisitRecordsAdapter

/**
 * 医保就医记录
 */
class MedicalVisitRecordsActivity : BaseVBActivity<ActivityMedicalVisitRecordsBinding>() {
    private val viewModel by viewModels<MedicareViewModel>()
    private val adapter: MedicalVisitRecordsAdapter by lazy { MedicalVisitRecordsAdapter() }
    private val emptyBinding: LayoutEmptyBinding by lazy {
        LayoutEmptyBinding.inflate(layoutInflater)
    }
    /**
     * Read lazily from the same extra key that start writes, so it is null when start was given a
     * null idCard.
     */
    private val idCard: String? by lazy {
        intent.getStringExtra("")
    }

    companion object {
        /**
         * Does nothing when activity is null.
         */
        fun start(activity: Activity?, idCard: String?) {
            activity?.let {
                val intent = Intent(activity, MedicalVisitRecordsActivity::class.java)
                // only a non-null idCard is put into the extras
                if (idCard != null) intent.putExtra("", idCard)
                activity.startActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }


        binding.includeList.rvList.run {
            addItemDecoration(
                SpaceItemDecoration(
                    12.0f,
                    ColorUtils.getColor(R.color.colorGrayBg)
                )
            )
            adapter = this@MedicalVisitRecordsActivity.adapter
            ViewClickUtils.bindRecyclerView(this@MedicalVisitRecordsActivity.adapter, this)
        }

        // The empty view starts in a "querying" state; showResult later replaces its image and
        // text with no-data or error content.
        emptyBinding.ivNothing.setImageResource(R.drawable.ic_querying)
        emptyBinding.tvNothingHint.text = "医保就医记录查询中，请稍等..."
        adapter.emptyView = emptyBinding.root


        binding.includeList.refreshLayout.run {
            // Only pull-to-refresh is used; the records arrive as one list with no paging.
            setEnableLoadMore(false)
            setOnRefreshListener { onRefresh(it) }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            toggleExpand(adapter, view, position)
        }
        queryRecords()
    }

    private fun onRefresh(it: RefreshLayout) {
        queryRecords()
    }

    /**
     * Flips isExpand on the item at position and redraws only that row; positions with no item are
     * ignored.
     */
    private fun toggleExpand(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        if (item != null) {
            item.isExpand = !item.isExpand
            this.adapter.notifyItemChanged(position)
        }
    }

    /**
     * The loading state always ends and refresh is always re-enabled, but only a list or a
     * Throwable changes the content. For example, a list holding two record beans and one string
     * shows two rows.
     */
    private fun showResult(value: Any?) {
        binding.includeList.refreshLayout.apply {
            ViewClickUtils.finishLoading(this)
            setEnableRefresh(true)
        }
        if (value is MutableList<*>) {
            val data = value.filterIsInstance<MedicalVisitRecordsItemBean>()
            adapter.setNewData(data)
            // This checks the data left after filtering, so a list with no
            // MedicalVisitRecordsItemBean also gets the no-data message.
            if (adapter.data.isEmpty()) {
                emptyBinding.ivNothing.setImageResource(R.drawable.ic_query_no_data)
                emptyBinding.tvNothingHint.text = "近期未查询到医保就医记录"
            }
        } else if (value is Throwable) {
            // Clearing the rows makes the empty view, now showing the error text, visible.
            adapter.setNewData(null)
            emptyBinding.ivNothing.setImageResource(R.drawable.ic_query_error)
            emptyBinding.tvNothingHint.text = "${ApiClient.errorMessage(value)}"
        }
    }

    /**
     * Refresh stays disabled until showResult runs, so no second pull starts while a query is
     * pending. Each call registers an observer on the result of getMhsListProcessed, bound to this
     * activity's lifecycle.
     */
    private fun queryRecords() {
        binding.includeList.refreshLayout.setEnableRefresh(false)
        viewModel.getMhsListProcessed(idCard).observe(this) { showResult(it) }
    }
}
