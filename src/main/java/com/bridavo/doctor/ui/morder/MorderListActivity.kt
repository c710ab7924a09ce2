/*
 * Hosts a tabbed screen of six MorderListFragment pages, each created with its own string
 * argument. The pages are shown through a lazily built MainPagerAdapter that also receives the
 * titles list. initView wires the back button, the pager and the tab strip.
 */
package com.bridavo.doctor.ui.morder

import android.content.res.ColorStateList
import android.os.Bundle
import app.common.MainPagerAdapter
import com.example.sodoctor.R
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMorderListBinding

class MorderListActivity : BaseVBActivity<ActivityMorderListBinding>() {

    private val titles = listOf(
        "",
        "",
        "",
        "",
        "",
        "",
    )
    private val fragments = listOf(
        MorderListFragment.newInstance(
""),
        MorderListFragment.newInstance(
""),
        MorderListFragment.newInstance(
""),
        MorderListFragment.newInstance(
""),
        MorderListFragment.newInstance(
""),
        MorderListFragment.newInstance(
"已退费/已关闭"),
    )

    private val pagerAdapter by lazy {
        MainPagerAdapter(supportFragmentManager, fragments, titles)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.titleBarView.setOnLeftBtnClickListener { finish() }

        binding.viewPager.adapter = pagerAdapter
        // A limit equal to the fragment count keeps every page alive once created, so swiping
        // between tabs does not destroy them.
        binding.viewPager.offscreenPageLimit = fragments.size
        // Tabs are built from the adapter's pages, one tab per page.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        //设置tab的水波纹颜色
        binding.tabLayout.tabRippleColor = ColorStateList.valueOf(
            binding.tabLayout.resources.getColor(R.color.white)
        )
    }
}
