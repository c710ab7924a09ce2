/*
 * Loads the orders of one order number through RecipeViewModel.queryPasOrders when the screen
 * opens, and lists them. A row tap opens the order detail and a child-view tap opens logistics,
 * both using the row's id. Nothing is paged, and each emission replaces the whole list.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.data.PageData
import app.recipe.viewmodel2.RecipeViewModel
import com.bridavo.doctor.bean.recipe.base.MorderListItemBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRecipeListBinding
import com.bridavo.doctor.ui.morder.MorderDetailActivity
import com.bridavo.doctor.ui.recipe.adapter.RecipeListAdapter

/** The prescription orders of a consultation: one opens its order, its logistics line the delivery. */
class RecipeListActivity : BaseVBActivity<ActivityRecipeListBinding>() {

    private val viewModel: RecipeViewModel by viewModels()
    private val adapter by lazy { RecipeListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> MorderDetailActivity.launch(this, adapter.getItem(position)?.id) }
        // Any child view that RecipeListAdapter registers as clickable leads here, so every such
        // view opens logistics.
        adapter.setOnItemChildClickListener { _, _, position -> LogisticsInfoActivity.start(this, adapter.getItem(position)?.id) }
        showLoading()
        viewModel.queryPasOrders(hashMapOf("orderNo" to intent.getStringExtra("orderNo"))).observe(this) {
            hideLoading()
            // A result that is not a PageData, or that has no list, hands null to the adapter,
            // which shows an empty list.
            @Suppress("UNCHECKED_CAST")
            adapter.setNewData((it as? PageData<MorderListItemBean>)?.list?.toMutableList())
        }
    }

    companion object {
        fun start(activity: Activity?, orderNo: String?) {
            activity?.startActivity(Intent(activity, RecipeListActivity::class.java).putExtra("orderNo", orderNo))
        }
    }
}
