/*
 * Binds each write-off record into a row that shows when it was done, who did it, the products one
 * per line, the remark, who rolled it back and when, and a grid of attachments. The grid is a
 * nested RecyclerView. Its layout manager, spacing decoration and adapter are created only on the
 * first bind of a view holder and reused after that. Each later bind replaces only the attachment
 * data and the click listener. Tapping an attachment plays it when its URL is a video and previews
 * it as an image otherwise.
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

class AdapterServiceRollbackRecord : BaseQuickAdapter<TreatmentVerifyRecordDetailBean.WriteOffRecordDTO, BaseViewHolder>(R.layout.adapter_service_rollback_record_item) {
    override fun convert(helper: BaseViewHolder, item: TreatmentVerifyRecordDetailBean.WriteOffRecordDTO?) {
        item?.let {
            helper.setText(R.id.tv_verify_time, it.createTime)
            // The phone is appended in full-width parentheses only when it is non-blank, so a
            // blank phone leaves the staff name on its own.
            val phone = if (it.adminPhone.isNullOrBlank()) "" else "（${it.adminPhone}）"
            helper.setText(R.id.tv_verify_personnel, it.adminName + phone)
            // Each product becomes one line through the shared formatter; a null product list
            // passes null to setText.
            helper.setText(R.id.tv_verify_service, it.writeOffProductList?.joinToString(
                    separator = "\n",
                    transform = WriteOffProductFormatter.instance
            ))
            helper.setText(R.id.tv_verify_remark, it.remark)

            // Rollback staff follow the same rule: a phone number is shown only when one is
            // present.
            val rollbackPhone = if (it.rollbackAdminPhone.isNullOrBlank()) "" else "（${it.rollbackAdminPhone}）"
            helper.setText(R.id.tv_rollback_name, it.rollbackAdminName + rollbackPhone)
            helper.setText(R.id.tv_rollback_time, it.rollbackTime)

            // A null image list shows an empty grid, so a recycled row drops the images it showed before.
            it.writeOffImgList.orEmpty().let { list ->
                val remarkAttachments = list.map { img -> AttachmentBean(img?.url) }.toMutableList()
                val recyclerView = helper.getView<RecyclerView>(R.id.rv_verify_attachment)
                // Each of these null or zero checks lets a recycled holder keep its grid setup;
                // without the decoration check, every rebind would add another
                // SpacingItemDecoration and the gaps would grow.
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
                                // The player is started from whichever activity is on top rather
                                // than from the row's own context.
                                VideoPlayActivity.start(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), currentItem.getRealUrl())
                            } else {
                                // Only the tapped URL is passed, at index 0, so the preview shows
                                // that single image.
                                MediaPicker.previewImages(0, listOf(currentItem.getRealUrl()))
                            }
                        }
                    }
                    attachmentAdapter.setAttachments(remarkAttachments)
                }
            }
        }
    }

    /**
     * A function object used as the joinToString transform; the private constructor leaves the
     * companion's instance as the only one. A null product, or a null field, prints as "null"
     * through the string template.
     */
    class WriteOffProductFormatter private constructor() : (TreatmentVerifyRecordDetailBean.WriteOffRecordDTO.WriteOffProduct?)-> CharSequence {
        override fun invoke(product: TreatmentVerifyRecordDetailBean.WriteOffRecordDTO.WriteOffProduct?): CharSequence {
            return "${product?.productName}（本次执行次数：${product?.num}）"
        }

        companion object {
            val instance = WriteOffProductFormatter()
        }
    }
}
