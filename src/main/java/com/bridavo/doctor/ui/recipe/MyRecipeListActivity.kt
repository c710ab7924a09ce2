/*
 * Hosts prescription-template tabs in a ViewPager joined to a TabLayout, in one of two modes
 * chosen by the "isInvoke" extra. In invoke mode it shows three pages that receive dosageForm,
 * with the middle page tied to patientId. Otherwise initView appends a fourth CommonDrugsFragment
 * page, and a page-change listener turns the title bar's right text into an add button on pages 0
 * and 3. fragments and titles must be extended before pagerAdapter is first read, which happens
 * when viewPager.adapter is assigned. An event with code 30 jumps to the page index it carries.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.example.sodoctor.R
import app.common.MainPagerAdapter
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMyRecipeListBinding
import app.ext.ViewClickUtils
import com.bridavo.doctor.ui.recipe.commondrugs.AddCommonDrugsActivity
import com.bridavo.doctor.ui.recipe.commondrugs.CommonDrugsFragment
import com.bridavo.doctor.ui.recipe.commonrecipe.AddEditCommonRecipeActivity
import com.bridavo.doctor.ui.recipe.commonrecipe.CommonRecipeListFragment
import com.bridavo.doctor.ui.recipe.historyrecipe.HistoryRecipeListFragment
import com.bridavo.doctor.ui.recipe.historyrecipe.HistoryRecipeWithPatientFragment
import com.bridavo.doctor.ui.recipe.platform.PlatformRecipeListFragment

/**
 * 处方模板管理
 */
class MyRecipeListActivity : BaseVBActivity<ActivityMyRecipeListBinding>() {

    /**
     * Defaults to false when the extra is missing, which selects the management mode with four
     * tabs.
     */
    private val isInvoke: Boolean by lazy { intent.getBooleanExtra("isInvoke", false) }
    private val dosageForm: String? by lazy { intent.getStringExtra("dosageForm") }
    private val patientId: String? by lazy { intent.getStringExtra("patientId") }

    /**
     * Mutable so initView can append the fourth page; the middle page depends on isInvoke.
     */
    private val fragments: MutableList<Fragment> by lazy {
        mutableListOf(
            CommonRecipeListFragment.newInstance(isInvoke, dosageForm),
            if (isInvoke) HistoryRecipeWithPatientFragment.newInstance(patientId, true, dosageForm)
            else HistoryRecipeListFragment.newInstance(),
            PlatformRecipeListFragment.newInstance(isInvoke, dosageForm)
        )
    }
    /**
     * Three entries pair with the three initial fragments; initView appends a fourth title
     * together with the fourth fragment so both lists stay the same length.
     */
    private val titles = mutableListOf<String>("", "", "")
    /**
     * The text color is set once, on first access.
     */
    private val rightTextView: TextView by lazy {
        binding.titleBarView.rightTextView.apply {
            setTextColor(ColorUtils.getColor(R.color.mainColor))
        }
    }

    private val pagerAdapter: MainPagerAdapter by lazy { MainPagerAdapter(supportFragmentManager, fragments, titles) }

    /**
     * 更新按钮状态
     *
     * @param position 位置
     */
    private fun updateRightButton(position: Int) {
        // In invoke mode the right button is never configured.
        if (isInvoke) return
        // With four tabs, positions run 0 to 3: page 0 opens the common-recipe editor, page 3
        // opens the add-common-drugs screen, and pages 1 and 2 hide the button.
        when (position) {
            0 -> {
                rightTextView.run {
                    visibility = View.VISIBLE
                    text = ""
                    ViewClickUtils.setOnSingleClickListener(this) {
                        startActivity(Intent(this@MyRecipeListActivity, AddEditCommonRecipeActivity::class.java))
                    }
                }
            }

            3 -> {
                rightTextView.run {
                    visibility = View.VISIBLE
                    text = ""
                    ViewClickUtils.setOnSingleClickListener(this) {
                        AddCommonDrugsActivity.start(this@MyRecipeListActivity)
                    }
                }
            }

            else -> rightTextView.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleBarView.setOnLeftBtnClickListener { finish() }
            if (isInvoke) {
                titleBarView.setTitle("")
            } else {
                titles.add("")
                fragments.add(CommonDrugsFragment.newInstance())
                // Called by hand for the first page, since the listener below only reacts to later
                // page selections.
                updateRightButton(0)
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        updateRightButton(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }

            viewPager.adapter = pagerAdapter
            // Read after any append, so every page stays in memory: 3 pages in invoke mode, 4
            // otherwise.
            viewPager.offscreenPageLimit = fragments.size
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.tabRippleColor = ColorStateList.valueOf(ColorUtils.getColor(R.color.white))
            // Event handling comes from BaseVBActivity; only code 30 is acted on here, and its
            // data is cast to Int and used as the page index.
            observeEvent {
                if (it.code == 30) {
                    val position = it.data as Int
                    viewPager.currentItem = position
                }
            }
        }
    }

    companion object {
        /**
         *  启动[MyRecipeListActivity]
         */
        fun start(activity: Activity?, isInvoke: Boolean, dosageForm: String?, patientId: String?) {
            // A null activity launches nothing; a null dosageForm or patientId is still put into
            // the intent.
            activity ?: return
            val intent = Intent(activity, MyRecipeListActivity::class.java)
            intent.putExtra("isInvoke", isInvoke)
            intent.putExtra("dosageForm", dosageForm)
            intent.putExtra("patientId", patientId)
            activity.startActivity(intent)
        }
    }
}
