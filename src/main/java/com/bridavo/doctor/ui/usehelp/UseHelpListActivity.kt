/*
 * Shows the help sorts and lets the user pick one from a popup anchored to the sort label.
 * initData observes the sort list once, keeps it in sorts and picks the first sort at once. Each
 * click on the label builds a fresh popup from whatever sorts holds at that moment, so a click
 * before the data arrives passes null. Choosing a sort, from the popup or automatically, only
 * changes the label text.
 */
package com.bridavo.doctor.ui.usehelp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.data.PageData
import app.ext.onClick
import app.main.core.viewmodel.FeedBackViewModel
import com.bridavo.doctor.bean.help.HelpSortListBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityUseHelpListBinding
import com.lxj.xpopup.XPopup

/** 使用帮助: the help sorts, one chosen through the sort popup. */
class UseHelpListActivity : BaseVBActivity<ActivityUseHelpListBinding>() {
    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, UseHelpListActivity::class.java))
        }
    }

    private val viewModel: FeedBackViewModel by viewModels()
    private var sorts: List<HelpSortListBean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        onClick(binding.tvSort) {
            XPopup.Builder(this).atView(binding.tvSort)
                .asCustom(HelpChoiceSortPopupView(this, sorts) { choose(it) })
                .show()
        }
    }

    override fun initData() {
        viewModel.getHelpSorts().observe(this) {
            // Items that are not HelpSortListBean are dropped, and an answer that is not a
            // PageData gives null.
            sorts = (it as? PageData<*>)?.list?.filterIsInstance<HelpSortListBean>()
            sorts?.firstOrNull()?.let { first -> choose(first) }
        }
    }

    private fun choose(sort: HelpSortListBean) {
        binding.tvSort.text = sort.sortName
    }
}
