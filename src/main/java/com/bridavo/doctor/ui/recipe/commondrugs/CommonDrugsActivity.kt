/*
 * Hosts CommonDrugsFragment in invoke mode under a title bar whose back button closes the screen.
 */
package com.bridavo.doctor.ui.recipe.commondrugs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityCommonDrugsBinding
import com.example.sodoctor.R

/** 常用药 of the western prescription: the doctor's common drugs, one invoked into it. */
class CommonDrugsActivity : BaseVBActivity<ActivityCommonDrugsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores it by itself, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_fragment_container, CommonDrugsFragment.newInstance(true)).commit()
        }
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, CommonDrugsActivity::class.java))
        }
    }
}
