/*
 * Shows the service orders in seven tabs, one ServiceOrderFragment per order status. The tab
 * titles and the fragments are two parallel lists that the pager adapter pairs by position.
 * initView attaches that adapter to the ViewPager and then binds the TabLayout to the pager, so
 * the tabs follow the adapter's pages.
 */
package com.bridavo.doctor.ui.treatment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import app.common.MainPagerAdapter
import com.blankj.utilcode.util.ColorUtils
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.consts.TreatmentServiceStatus
import com.bridavo.doctor.databinding.ActivityServiceOrderBinding

class ServiceOrderActivity : BaseVBActivity<ActivityServiceOrderBinding>() {
    private val viewBinding get() = binding
    companion object {
        /**
         * Does nothing when the caller passes a null activity, so callers don't need their own
         * null check.
         */
        fun start(context: Activity?) {
            context ?: return
            context.startActivity(Intent(context, ServiceOrderActivity::class.java))
        }
    }

    /**
     * Position i here labels fragment i in fragments, so adding, removing or reordering a status
     * must be done in both lists in the same order.
     */
    private val tabTitles by lazy {
        arrayListOf(
            TreatmentServiceStatus.ALL.desc,
            TreatmentServiceStatus.PAID.desc,
            TreatmentServiceStatus.VERIFY_PROGRESS.desc,
            TreatmentServiceStatus.VERIFY_COMPLETE.desc,
            TreatmentServiceStatus.CANCELED.desc,
            TreatmentServiceStatus.WAIT_RETURN.desc,
            TreatmentServiceStatus.REFUNDED.desc
        )
    }

    /**
     * Each fragment is created with one status code, and ALL comes first so that the first tab is
     * selected when the screen opens.
     */
    private val fragments by lazy {
        listOf(
            ServiceOrderFragment.newInstance( TreatmentServiceStatus.ALL.code),
            ServiceOrderFragment.newInstance( TreatmentServiceStatus.PAID.code),
            ServiceOrderFragment.newInstance( TreatmentServiceStatus.VERIFY_PROGRESS.code),
            ServiceOrderFragment.newInstance( TreatmentServiceStatus.VERIFY_COMPLETE.code),
            ServiceOrderFragment.newInstance( TreatmentServiceStatus.CANCELED.code),
            ServiceOrderFragment.newInstance(TreatmentServiceStatus.WAIT_RETURN.code),
            ServiceOrderFragment.newInstance(TreatmentServiceStatus.REFUNDED.code, )
        )
    }

    private val pagerAdapter by lazy { MainPagerAdapter(supportFragmentManager, fragments, tabTitles) }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = viewBinding

        binding.apply {
            binding.titleBarView.setOnLeftBtnClickListener {
                finish()
            }
            viewPager.apply {
                adapter = pagerAdapter
                // The limit equals the page count (7), so the ViewPager keeps every tab's fragment
                // alive and switching tabs does not rebuild any page.
                offscreenPageLimit = fragments.size
            }

            tabLayout.apply {
                // The tabs are built from the pager's current adapter, so this call has to come
                // after the adapter is assigned above.
                setupWithViewPager(binding.viewPager)
                tabRippleColor =
                    ColorStateList.valueOf(ColorUtils.getColor(com.example.sodoctor.R.color.white))
            }
        }
    }

}
