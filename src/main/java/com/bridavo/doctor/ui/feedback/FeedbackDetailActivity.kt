/*
 * Shows one feedback entry: its submit time, type, description, attached images and, when present,
 * its handling time and opinion. start puts the id into the intent, and feedbackIdLazy reads it
 * back under the same key. initView attaches the image adapter to rvPics before loadDetail
 * requests the entry and showDetail fills the views.
 */
package com.bridavo.doctor.ui.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.common.decoration.SpacingItemDecoration
import app.main.core.viewmodel.FeedBackViewModel
import com.bridavo.doctor.bean.feedback.FeedbackDetailBean
import com.bridavo.doctor.bean.file.ImageUploadBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityFeedbackDetailBinding
import com.bridavo.doctor.ui.main.adapter.RemarkImageAdapter

class FeedbackDetailActivity : BaseVBActivity<ActivityFeedbackDetailBinding>() {

    companion object Launcher {
        fun start(context: Activity?, feedbackId: String?) {
            context?.startActivity(
                Intent(
                    context,
                    FeedbackDetailActivity::class.java
                ).apply {
                    if (feedbackId != null) {
                        putExtra("", feedbackId)
                    }
                }
            )
        }
    }

    private val mBinding get() = binding

    private val viewModel: FeedBackViewModel by viewModels()

    private val feedbackIdLazy = lazy {
        // Null when the activity was started without an id, because start only adds the extra when
        // the id is non-null.
        intent.getStringExtra("")
    }

    private val feedbackId by feedbackIdLazy

    private val imageAdapterLazy = lazy {
        RemarkImageAdapter()
    }

    private val imageAdapter by imageAdapterLazy

    private fun loadDetail() {
        showLoading()
        // Loading is hidden for any result. Anything other than a FeedbackDetailBean leaves every
        // field at its layout default.
        viewModel.getFeedbackDetail(feedbackId).observe(this) {
            hideLoading()
            if (it is FeedbackDetailBean) {
                showDetail(it)
            }
        }
    }

    private fun showDetail(bean: FeedbackDetailBean) {
        mBinding.run {
            tvSubTime.text = bean.createTime.toString()
            tvType.text = bean.moldName.toString()
            tvFeedbackInfo.text = bean.description.toString()
            // Each image URL is wrapped in ImageUploadBean for RemarkImageAdapter. A null list
            // leaves the adapter's data unchanged.
            bean.img?.map { url ->
                ImageUploadBean(url)
            }?.also { images ->
                imageAdapter.setNewData(images)
            }
            // Handling time and opinion are only written when they are non-null, so an entry
            // without them keeps the layout's text for both.
            bean.handleTime?.also { time ->
                tvHandleTime.text = time
            }
            bean.opinion?.also { opinion ->
                tvHandleIdea.text = opinion
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.run {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }

            rvPics.run {
                // The adapter is attached before loading, so showDetail only has to hand it new
                // data.
                addItemDecoration(SpacingItemDecoration(10f, 10f, 0))
                adapter = imageAdapter
            }

            loadDetail()
        }
    }
}
