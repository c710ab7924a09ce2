/*
 * Shows a feedback form where the user picks a feedback type, writes a description and attaches
 * pictures, then submits it. initView styles the radio labels and wires up the character counter,
 * picture grid and keyboard-driven bottom bar, while initListener hooks up the submit and
 * add-picture clicks. submitFeedback checks the form, builds a parameter map, uploads any pictures
 * first through FileUploader, and passes the map with the picture URLs to postFeedback.
 * postFeedback sends it through FeedBackViewModel and calls submitCallback when a BaseResponse
 * comes back.
 */
package com.bridavo.doctor.ui.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.file.ImageUploadBean
import com.bridavo.doctor.databinding.FragmentFeedbackBinding
import com.bridavo.doctor.ui.main.adapter.RemarkImageAdapter
import app.common.FileUploader
import app.common.decoration.SpacingItemDecoration
import app.main.core.viewmodel.FeedBackViewModel
import com.blankj.utilcode.util.ColorUtils
import app.base.BaseVBFragment as BaseBindingFragment
import app.ext.ViewClickUtils
import app.ext.hideLoading
import app.ext.showLoading
import java.util.ArrayList
import java.util.HashMap

class FeedBackFragment : BaseBindingFragment<FragmentFeedbackBinding>() {
    private val viewModel by viewModels<FeedBackViewModel>()
    /**
     * Created lazily, so the maximum picture count is read on first use, when initView or a click
     * first touches the adapter.
     */
    private val adapter by lazy {
        RemarkImageAdapter(addDisabled = false, maxCount = ImageSelectUtils.getMaxImageCount())
    }

    companion object {
        fun newInstance(): FeedBackFragment {
            return FeedBackFragment()
        }
    }

    /**
     * Called after a submission returns a BaseResponse; it stays null unless setOnSubmit or direct
     * assignment sets it.
     */
    var submitCallback: (() -> Unit)? = null

    fun setOnSubmit(callback: () -> Unit) {
        this.submitCallback = callback
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        // SpanUtils applies setForegroundColor to the segment just appended, so only the hint in
        // brackets is grey and the label keeps the default colour.
        SpanUtils.with(binding.rbDrug)
            .append("   药品反馈")
            .append("（缺药、药品质量等）")
            .setForegroundColor(ColorUtils.getColor(R.color.color666666))
            .create()
        SpanUtils.with(binding.rbFeature)
            .append("   功能反馈")
            .append("（体验不好、新功能需求等）")
            .setForegroundColor(ColorUtils.getColor(R.color.color666666))
            .create()


        binding.etFeedbackInfo.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter counts the trimmed text, so leading and trailing spaces are left
                // out. For example, "  ab " shows "2/200"; the field itself is not limited here.
                val length = binding.etFeedbackInfo.text.toString().trim().length
                binding.tvFeedbackLimit.text = "${length}/200"

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.rvPics.addItemDecoration(SpacingItemDecoration(5f, 5f, 0))
        binding.rvPics.adapter = adapter
        adapter.setCountListener {
            // At the maximum, the add icon is hidden and the label shows the count over itself;
            // otherwise it shows the count over 5, so three pictures show "(3/5)".
            val isMax = it == ImageSelectUtils.getMaxImageCount()
            binding.ivAdd.isVisible = !isMax
            val text = if (isMax) "(${it}/${it})" else "(${it}/5)"
            binding.tvImgCount.text = text
        }
        val activity = this.activity
        if (activity != null) {
            // Hide the bottom bar while the soft keyboard is shown
            KeyboardUtils.registerSoftInputChangedListener(activity) {
                binding.flBottom.isVisible = !KeyboardUtils.isSoftInputVisible(activity)
            }
        }
        adapter.setImages(ArrayList())
    }

    override fun initListener() {
        ViewClickUtils.click(binding.tvSubmit) {
            submitFeedback()
        }
        ViewClickUtils.click(binding.ivAdd) {
            adapter.pickImages()
        }
    }

    private fun postFeedback(map: HashMap<String, Any?>) {
        // Loading is hidden for every result. The success toast and callback only run when the
        // result is a BaseResponse.
        viewModel.submitFeedback(map).observe(this@FeedBackFragment) {
            hideLoading()
            if (it is BaseResponse<*>) {
                ToastUtils.showShort("提交成功")
                submitCallback?.invoke()
            }
        }
    }

    private fun submitFeedback() {
        val binding = binding
        val id = binding.rbGroup.checkedRadioButtonId
        // A RadioGroup reports -1 when no button is checked.
        if (id == -1) {
            ToastUtils.showShort("请选择需求类型")
            return
        }
        // mold is 1 for drug feedback, 2 for feature feedback and 3 for any other checked button.
        val typeId = when {
            binding.rbDrug.isChecked -> 1
            binding.rbFeature.isChecked -> 2
            else -> 3
        }
        val feedback = binding.etFeedbackInfo.text.toString().trim()
        if (feedback.isEmpty()) {
            ToastUtils.showShort("请输入反馈详情信息")
            return
        }
        val paramMap = HashMap<String, Any?>()
        paramMap["mold"] = typeId
        paramMap["description"] = feedback
        // From here the loading indicator is hidden either in onError or when postFeedback's
        // observer receives a result.
        showLoading()
        val images = adapter.getRealData()
        val pathList = ArrayList<String>()
        images.forEach {
            // A picture with no source file adds an empty path rather than being skipped.
            pathList.add(it.sourceFile.orEmpty())
        }

        if (pathList.isEmpty()) {
            postFeedback(paramMap)
        } else {
            FileUploader.uploadFiles("doctor_common", pathList, object : FileUploader.MultipleUploadListener {
                override fun onError() {
                    ToastUtils.showShort("图片上传失败")
                    hideLoading()
                }

                override fun onSuccess(imageUploadBeanList: MutableList<ImageUploadBean>?) {
                    // img holds the uploaded URLs in the order the uploader returns them, or null
                    // if it returned no list.
                    val urlList = imageUploadBeanList?.map { it.imgUrl }?.toMutableList()
                    paramMap["img"] = urlList
                    postFeedback(paramMap)
                }
            })
        }
    }

}
