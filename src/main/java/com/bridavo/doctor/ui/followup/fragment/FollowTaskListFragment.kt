/*
 * Lists the follow-up plans of one status page by page, taking the status from the "type" argument
 * that create puts in. onViewCreated binds the adapter, the item click and the refresh listener,
 * then calls load for the first page; every later load comes from the refresh layout. The page
 * counter is shared: the refresh listener moves it first, and load uses it for the request and to
 * choose between replacing and appending. binding exists only between onCreateView and
 * onDestroyView, so every callback that touches views checks it first.
 */
package com.bridavo.doctor.ui.followup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.data.PageData
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.FollowUpViewModel
import com.bridavo.doctor.bean.followup.PlanListBean
import com.bridavo.doctor.databinding.GlobalRefreshListBinding
import com.bridavo.doctor.ui.followup.plan.FollowPlanDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The follow-up plans of one status ("type_all", "underway", "finished"), paged; a plan opens its detail. */
class FollowTaskListFragment : Fragment() {
    private val viewModel: FollowUpViewModel by viewModels()
    private var binding: GlobalRefreshListBinding? = null
    private var page = 1
    private val planAdapter = object : BaseQuickAdapter<PlanListBean, BaseViewHolder>(R.layout.adapter_follow_simple_item) {
        override fun convert(helper: BaseViewHolder, item: PlanListBean) {
            // setGone with false hides the delete icon, so these rows offer no delete.
            helper.setText(R.id.tv_title, item.planName).setText(R.id.tv_desc, "患者：" + item.patientName.orEmpty())
                .setGone(R.id.iv_delete, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GlobalRefreshListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        b.rvList.adapter = planAdapter
        planAdapter.setEmptyView(R.layout.layout_empty, b.rvList)
        planAdapter.setOnItemClickListener { _, _, position ->
            FollowPlanDetailActivity.start(activity, planAdapter.getItem(position)?.planId?.toString())
        }
        ViewClickUtils.setRefreshListener(b.refreshLayout) { refresh ->
            page = if (refresh) 1 else page + 1
            load()
        }
        load()
    }

    private fun load() {
        // The type is null when the fragment was not made by create.
        viewModel.getPlanList(arguments?.getString("type"), page).observe(viewLifecycleOwner) {
            val b = binding ?: return@observe
            ViewClickUtils.finishLoading(b.refreshLayout)
            // A failed load-more takes the counter back, so the next pull asks for the same page
            // again: page 3 failing leaves page at 2.
            if (it !is PageData<*> && page > 1) page--
            val list = (it as? PageData<*>)?.list?.filterIsInstance<PlanListBean>() ?: return@observe
            if (page == 1) planAdapter.setNewData(list.toMutableList()) else planAdapter.addData(list)
            // Once the rows shown reach the server's total, load-more is turned off.
            if (planAdapter.data.size >= it.total) b.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun create(type: String) = FollowTaskListFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
