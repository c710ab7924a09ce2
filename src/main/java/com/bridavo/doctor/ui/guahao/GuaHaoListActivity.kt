/*
 * Shows registration orders in four tabs, one GHOrderListFragment per status, and opens on the tab
 * index passed as "tab".
 */
package com.bridavo.doctor.ui.guahao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.common.MainPagerAdapter
import com.bridavo.doctor.common.BaseActivity
import com.bridavo.doctor.common.TitleBarView
import com.bridavo.doctor.ui.guahao.fragment.GHOrderListFragment
import com.example.sodoctor.R
import com.google.android.material.tabs.TabLayout

/** Registration orders by status, one tab each; opens on the tab given as "tab". */
class GuaHaoListActivity : BaseActivity() {

    private val viewPager by lazy { findViewById<ViewPager>(R.id.view_pager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_tabs)
        findViewById<TitleBarView>(R.id.title_bar_view).setTitle("挂号订单")
        // Tab order is 0 all, 1 waitTreatment, 2 processing, 3 completed; the titles below follow
        // the same order.
        val types = listOf("all", "waitTreatment", "processing", "completed")
        // With a limit of 4, all four lists stay alive while paging between tabs.
        viewPager.offscreenPageLimit = types.size
        viewPager.adapter = MainPagerAdapter(supportFragmentManager, types.map { GHOrderListFragment.newInstance(it) },
            listOf("全部", "待接诊", "接诊中", "已完成"))
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
        setCurrentTab(intent.getIntExtra("tab", 0))
    }

    /**
     * Public so the tab can also be switched after the screen is open; the index follows the order
     * of types.
     */
    fun setCurrentTab(index: Int) {
        viewPager.currentItem = index
    }

    companion object {
        fun start(activity: Activity?, tab: Int = 0) {
            activity?.startActivity(Intent(activity, GuaHaoListActivity::class.java).putExtra("tab", tab))
        }
    }
}
