/*
 * Binds each write-off record into a row showing time, staff with an optional phone, the products
 * one per line, the remark and an attachment grid, plus a cancel button. The nested grid's layout
 * manager, decoration and adapter are set up once per view holder and reused. Each bind swaps in
 * new attachment data and a click listener that opens a video player or an image preview. The
 * cancel button is shown only when the record allows it, and its clicks are passed to the
 * adapter's child-click listener for the host to handle.
 */
package com.bridavo.doctor.ui.treatment.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.MediaPicker
import app.common.decoration.SpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.bridavo.doctor.bean.file.AttachmentBean
import com.bridavo.doctor.bean.treatment.TreatmentVerifyRecordDetailBean
import com.bridavo.doctor.ui.main.VideoPlayActivity
import com.bridavo.doctor.ui.main.adapter.RemarkAttachmentAdapter
import com.bridavo.doctor.widget.CustomGridLayoutManager
import base.common.util.media.MediaTypeUtils

class AdapterServiceVerificationRecord : BaseQuickAdapter<TreatmentVerifyRecordDetailBean.WriteOffRecordDTO, BaseViewHolder>(R.layout.adapter_service_verification_record_item) {
    override fun convert(helper: BaseViewHolder, item: TreatmentVerifyRecordDetailBean.WriteOffRecordDTO?) {
        item?.let {
            helper.setText(R.id.tv_verify_time, it.createTime)
            val phone = if (it.adminPhone.isNullOrBlank()) "" else "（${it.adminPhone}）"
            helper.setText(R.id.tv_verify_personnel, it.adminName + phone)
            // Products are joined with newlines through the formatter; a null list sets null text.
            helper.setText(R.id.tv_verify_service, it.writeOffProductList?.joinToString(
                   separator = "\n",
                   transform = WriteOffProductFormatter.instance
            ))
            helper.setText(R.id.tv_verify_remark, it.remark)

            // A null image list shows an empty grid, so a recycled row drops the images it showed before.
            it.writeOffImgList.orEmpty().let { list ->
                val remarkAttachments = list.map { img -> AttachmentBean(img?.url) }.toMutableList()
                val recyclerView = helper.getView<RecyclerView>(R.id.rv_verify_attachment)
                // Setup runs only while the holder still lacks it; repeating addItemDecoration on
                // rebinds would stack spacing.
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = CustomGridLayoutManager(recyclerView.context, 3)
                }
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(SpacingItemDecoration(10f))
                }
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = RemarkAttachmentAdapter()
                }
                val adapter = recyclerView.adapter as? RemarkAttachmentAdapter
                adapter?.let { attachmentAdapter ->
                    attachmentAdapter.setOnItemClickListener { adapter, view, position ->
                        val currentItem = attachmentAdapter.getItem(position)
                        if (currentItem != null) {
                            if (MediaTypeUtils.instance.isVideo(currentItem.imgUrl)) {
                                // A video URL opens the player from the current top activity.
                                VideoPlayActivity.start(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), currentItem.getRealUrl())
                            } else {
                                // The preview gets a one-element list, so index 0 is the tapped
                                // image.
                                MediaPicker.previewImages(0, listOf(currentItem.getRealUrl()))
                            }
                        }
                    }
                    attachmentAdapter.setAttachments(remarkAttachments)
                }
            }

            // The button is visible only when treatmentCanceButton is exactly true; false or null
            // hide it.
            helper.setGone(R.id.tv_cancel_write_off, it.treatmentCanceButton == true)
            // Registers the view so its taps reach the adapter's item-child click listener, which
            // the host screen must set.
            helper.addOnClickListener(R.id.tv_cancel_write_off)
        }
    }

    /**
     * The private constructor keeps the companion instance as the only formatter; null fields
     * print as "null".
     */
    class WriteOffProductFormatter private constructor() : (TreatmentVerifyRecordDetailBean.WriteOffRecordDTO.WriteOffProduct?) -> CharSequence {
        override fun invoke(product: TreatmentVerifyRecordDetailBean.WriteOffRecordDTO.WriteOffProduct?): CharSequence {
            return "${product?.productName}（本次执行次数：${product?.num}）"
        }

        companion object {
            val instance = WriteOffProductFormatter()
        }
    }
}
