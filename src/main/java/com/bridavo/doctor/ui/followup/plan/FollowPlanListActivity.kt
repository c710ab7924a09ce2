/*
 * Hosts three follow-up task lists, for all, in-progress and finished tasks, as pages of a
 * ViewPager linked to a TabLayout. Each page is a FollowTaskListFragment created with its own
 * status key. Titles and fragments are paired by position through MainPagerAdapter.
 */
package com.bridavo.doctor.ui.followup.plan

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import app.common.MainPagerAdapter
import com.blankj.utilcode.util.ColorUtils
import com.example.sodoctor.R
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFollowPlanListBinding
import com.bridavo.doctor.ui.followup.fragment.FollowTaskListFragment

class FollowPlanListActivity : BaseVBActivity<ActivityFollowPlanListBinding>() {
    /**
     * The order must match the fragments list, because the adapter pairs titles and fragments by
     * index.
     */
    private val titles: ArrayList<String> by lazy {
        arrayListOf(
            "全部任务",
            "进行中",
            "已完成",
        )
    }

    private val fragments: List<FollowTaskListFragment> by lazy {
        listOf(
            FollowTaskListFragment.create("type_all"),
            FollowTaskListFragment.create("underway"),
            FollowTaskListFragment.create("finished"),
        )
    }

    private val adapter: MainPagerAdapter by lazy {
        MainPagerAdapter(
            supportFragmentManager,
            fragments,
            titles
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        setupTabs()
    }

    private fun setupTabs() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.setTabRippleColor(ColorStateList.valueOf(ColorUtils.getColor(R.color.white)))
        binding.viewPager.apply {
            // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does
            // not rebuild them.
            offscreenPageLimit = 3
            // The qualifier is needed because inside apply a bare `adapter` refers to the
            // ViewPager's own property.
            adapter = this@FollowPlanListActivity.adapter
        }
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.let {
                val intent = Intent(it, FollowPlanListActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
