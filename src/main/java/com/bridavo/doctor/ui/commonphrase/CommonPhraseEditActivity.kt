/*
 * Hosts a CommonPhraseFragment in edit mode inside the container. The title bar's left button
 * closes the screen, and its right text opens the fragment's add dialog. The start method does
 * nothing when the activity is null.
 */
package com.bridavo.doctor.ui.commonphrase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ext.onSingleClick
import com.blankj.utilcode.util.ColorUtils
import com.example.sodoctor.R
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityCommonPhraseEditBinding

class CommonPhraseEditActivity : BaseVBActivity<ActivityCommonPhraseEditBinding>() {

    /**
     * Lazy, so the same instance is both placed in the container and targeted by the right-text
     * click, which opens the dialog on the fragment being shown.
     */
    private val fragment by lazy { CommonPhraseFragment.newInstance(true) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }
        binding.titleBarView.rightTextView.text = ""
        binding.titleBarView.rightTextView.setTextColor(ColorUtils.getColor(R.color.mainColor))
        onSingleClick(binding.titleBarView.rightTextView) {
            fragment.showEditDialog()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_container, fragment)
            .commit()
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, CommonPhraseEditActivity::class.java))
        }
    }
}
