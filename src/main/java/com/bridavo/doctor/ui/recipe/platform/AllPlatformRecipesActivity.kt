/*
 * Screen that shows one platform recipe list fragment built from its launch extras; start packs
 * the extras, and initView wires the back button and puts the fragment in its container.
 */
package com.bridavo.doctor.ui.recipe.platform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.sodoctor.R
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAllPlatformRecipesBinding

class AllPlatformRecipesActivity : BaseVBActivity<ActivityAllPlatformRecipesBinding>() {
    companion object {
        /**
         * When activity is null the safe call skips startActivity, so nothing is launched.
         */
        fun start(activity: Activity?, isInvoke: Boolean, dosageForm: String?) {
            activity?.startActivity(
                Intent(activity, AllPlatformRecipesActivity::class.java).apply {
                    putExtra("isInvoke", isInvoke)
                    // A null dosage form is left out of the extras
                    if (dosageForm != null) {
                        putExtra("dosageForm", dosageForm)
                    }
                }
            )
        }
    }

    /**
     * A missing extra reads as false here, and the dosage form below reads as null when start
     * received null.
     */
    private val isInvoke by lazy { intent.getBooleanExtra("isInvoke", false) }
    private val currentDosageForm by lazy { intent.getStringExtra("dosageForm") }

    private val currentFragment: Fragment by lazy { PlatformRecipeListFragment.instance(isInvoke, currentDosageForm, true) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }

        // replace removes whatever fragment already sits in the container before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.fl_fragment_container, currentFragment).commit()
    }
}
