/*
 * Shows the orders of one reservation activity as four fragments in tabs over a ViewPager, one
 * fragment per status key, each given the same reserveId.
 */
package com.bridavo.doctor.ui.reserve

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.common.MainPagerAdapter
import com.bridavo.doctor.common.BaseActivity
import com.bridavo.doctor.common.TitleBarView
import com.bridavo.doctor.ui.reserve.fragment.ReserveOrderListFragment
import com.example.sodoctor.R
import com.google.android.material.tabs.TabLayout

/** The orders of one reservation activity ("reserveId"), by status, one tab each. */
class ReserveOrderListActivity : BaseActivity() {

    private val viewPager by lazy { findViewById<ViewPager>(R.id.view_pager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_tabs)
        findViewById<TitleBarView>(R.id.title_bar_view).setTitle("预约订单")
        val reserveId = intent.getStringExtra("reserveId")
        // Status keys and tab titles pair by position, so both lists must keep the same order and
        // length.
        val states = listOf("all", "waitTreatment", "processing", "completed")
        // A limit equal to the page count keeps all four fragments alive while switching tabs.
        viewPager.offscreenPageLimit = states.size
        viewPager.adapter = MainPagerAdapter(supportFragmentManager, states.map { ReserveOrderListFragment.newInstance(it, reserveId) },
            listOf("全部", "待接诊", "接诊中", "已完成"))
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }

    /**
     * The index follows the order of states, e.g. 1 selects waitTreatment (待接诊).
     */
    fun setCurrentTab(index: Int) {
        viewPager.currentItem = index
    }

    companion object {
        fun start(activity: Activity?, reserveId: String?) {
            activity?.startActivity(Intent(activity, ReserveOrderListActivity::class.java).putExtra("reserveId", reserveId))
        }
    }
}
