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

    private val fragmentLazy = lazy {
        FeedBackFragment.newInstance()
    }

    private val fragment by fragmentLazy

    override fun initView(savedInstanceState: Bundle?) {

        KeyboardUtils.c(this)

        mBinding.run {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }

            val rightTextView = titleBarView.rightTextView
            rightTextView.text = ""
            onClick(rightTextView) {
                FeedBackRecordActivity.start(this@FeedBackActivity)
            }

            fragment.setFeedbackSuccessfully {
                finish()
            }
            supportFragmentManager.j().p(R.id.fl_fragment_container, fragment)
                .h()
        }
    }
}
