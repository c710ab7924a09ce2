/*
 * Shows a record's attachment thumbnails, where an item whose imgUrl is "paizhao" is the
 * add-picture placeholder and every other item loads an image or video cover through Glide.
 * Callers fill the list with setImages and can add more with appendImages. Delete taps go through
 * removeItem, which puts the placeholder back when there is room. After each of these changes, the
 * count of real attachments is reported to the listener set by setOnDataChangeListener, so set the
 * listener before loading data if the first count matters.
 */
package com.bridavo.doctor.ui.emr.adapter

import android.widget.ImageView
import app.common.ImageOptions
import app.ext.ViewClickUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.tencent.qcloud.tim.uikit.utils.CosGetSignUtil
import com.bridavo.doctor.bean.file.AttachmentBean

/**
 * Only an explicit false enables editing; null and true both hide the delete buttons and stop
 * setImages from adding the placeholder.
 */
class EmrInfoImagesAdapter(
    private val readOnly: Boolean? = true
) : BaseQuickAdapter<AttachmentBean, BaseViewHolder>(R.layout.adapter_emr_info_images_item) {
    override fun convert(holder: BaseViewHolder, item: AttachmentBean) {
        // The view is tagged with its bound item so the async signing callback below can check
        // that a recycled view still shows this item before loading into it.
        holder.getView<ImageView>(R.id.iv_image)?.setTag(R.id.iv_image, item)
        if (item.imgUrl == "paizhao") {
            holder.setImageResource(R.id.iv_image, R.drawable.ic_add_pic_bg)
                .setVisible(R.id.group_delete, false)
                .setVisible(R.id.group_video, false)

        } else {
            holder.setVisible(R.id.group_delete, readOnly == false)

            if (item.isVideoType) {
                holder.setVisible(R.id.group_video, true)
                holder.getView<ImageView>(R.id.iv_image)?.let { loadVideoCover(it, item) }
            } else {
                holder.setVisible(R.id.group_video, false)
                val imageView = holder.getView<ImageView>(R.id.iv_image)
                imageView?.let {
                    // sourceFile is tried first, then authenticUrl. Only when both are blank is a
                    // signed URL requested for imgUrl, and it is cached in authenticUrl so later
                    // binds skip the request.
                    val sourceUrl = item.sourceFile.let { if (it.isNullOrBlank()) item.authenticUrl else it }
                    if (sourceUrl.isNullOrBlank()) {
                        CosGetSignUtil.newInstance().loadImg(item.imgUrl) { url: String? ->
                            item.authenticUrl = url
                            if (imageView.getTag(R.id.iv_image) === item) {
                                loadImage(imageView, item.authenticUrl)
                            }
                        }
                    } else {
                        loadImage(imageView, sourceUrl)
                    }
                }
            }
        }

        // The listener is reset on every bind, and the position is read when the tap happens, so
        // it reflects any moves since the bind.
        ViewClickUtils.setOnSingleClick(holder.getView(R.id.iv_img_delete)) {
            removeItem(holder.absoluteAdapterPosition)
        }
    }

    /**
     * Deleting one of 50 images leaves 49, so the placeholder is appended again at the end.
     */
    private fun removeItem(position: Int) {
        remove(position)

        // 如果图片数量小于50张，并且不存在拍照项，则添加拍照项
        if (getImageCount() < 50 && data.none { it.imgUrl == "paizhao" }) {
            addData(AttachmentBean("paizhao"))
        }
        onDataChange?.invoke(getImageCount())
    }

    // 获取所有图片URL列表（排除 "paizhao"）
    fun getImageUrls(): List<String?> {
        // This follows the same sourceFile-then-authenticUrl order as convert, so an image whose
        // signing has not finished yields whatever authenticUrl still holds.
        return getImageItems()
            .map { it.sourceFile.let { s -> if (s.isNullOrBlank()) it.authenticUrl else it.sourceFile } }
    }

    // 获取图片数量（排除 "paizhao"）
    fun getImageCount(): Int {
        return data.filter { it.imgUrl != "paizhao" }.size
    }

    fun getImageItems(): List<AttachmentBean> {
        return data.filter { it.imgUrl != "paizhao" }
    }

    /**
     * The extension of imgUrl is swapped for jpg, so a/b.mp4 becomes a/b.jpg. An imgUrl with no
     * dot gives just jpg, and a null imgUrl gives nulljpg.
     */
    private fun loadVideoCover(imageView: ImageView, attachmentBean: AttachmentBean?) {
        attachmentBean ?: return
        if (!attachmentBean.sourceFile.isNullOrBlank()) {
            loadImage(imageView, attachmentBean.sourceFile)
            return
        }
        val mp4Url = attachmentBean.imgUrl?.let {
            val index = it.lastIndexOf('.')
            if (index == -1) "" else it.substring(0, index + 1)
        }
        loadImage(imageView, "${mp4Url}jpg")
    }

    private fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url)
            .apply(ImageOptions.roundedOptionsWithPlaceholder(4F, R.drawable.ic_default)).into(imageView)
    }

    private var onDataChange: ((Int) -> Unit)? = null

    // 允许外部设置监听器
    fun setOnDataChangeListener(change: (Int) -> Unit) {
        onDataChange = change
    }

    /**
     * This adds the placeholder to the caller's own list. With 49 items the list becomes 50 rows,
     * while 50 items get no placeholder.
     */
    fun setImages(dataList: MutableList<AttachmentBean>) {
        // 可编辑且未满50张时，追加拍照项
        if (dataList.size < 50 && readOnly == false) {
            dataList.add(AttachmentBean("paizhao"))
        }
        setNewData(dataList)
        onDataChange?.invoke(getImageCount())
    }

    // 追加新图片
    fun appendImages(addImages: List<AttachmentBean>?) {
        if (addImages == null) return
        // Over the limit, the last entry is dropped, the new items are appended and the whole list
        // is redrawn. Otherwise the items are inserted before the last entry, which keeps a
        // trailing placeholder at the end.
        if (addImages.size + data.size > 50/*50张上限*/) {
            data.removeLast()
            data.addAll(addImages)

            notifyDataSetChanged()
        } else {
            addData(data.size - 1, addImages)
        }
        onDataChange?.invoke(getImageCount())
    }

}
