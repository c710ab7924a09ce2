/*
 * Hosts the feedback form fragment under a title bar. The back button closes the screen and the
 * right text opens the feedback history. The form's submit callback also finishes the activity.
 */
package com.bridavo.doctor.ui.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ext.onClick
import com.blankj.utilcode.util.KeyboardUtils
import com.example.sodoctor.R
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFeedbackBinding

class FeedBackActivity : BaseVBActivity<ActivityFeedbackBinding>() {

    companion object Launcher {
        fun start(context: Activity?) {
            context?.startActivity(
                Intent(
                    context,
                    FeedBackActivity::class.java
                )
            )
        }
    }

    private val mBinding get() = binding

    private val fragmentLazy = lazy {
        FeedBackFragment.newInstance()
    }

    private val fragment by fragmentLazy

    override fun initView(savedInstanceState: Bundle?) {

        // Applied before the views are set up so the form's content can adjust when the soft
        // keyboard appears.
        KeyboardUtils.fixAndroidBug5497(this)

        mBinding.run {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }

            val rightTextView = titleBarView.rightTextView
            rightTextView.text = ""
            onClick(rightTextView) {
                FeedBackRecordActivity.start(this@FeedBackActivity)
            }

            // The submit listener is set before the transaction, so it is already in place when
            // the fragment is attached.
            fragment.setOnSubmit {
                finish()
            }
            // replace swaps out any fragment already in the container for this instance.
            supportFragmentManager.beginTransaction().replace(R.id.fl_fragment_container, fragment)
                .commit()
        }
    }
}
