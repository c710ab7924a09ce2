/*
 * Shows a grid of remark attachments (images and videos). The list may end with a placeholder
 * item, marked by IMAGE_ADD, that stands for the add button. setAttachments and appendAttachments
 * build the list, convert binds each row by its kind, and removeAndNotify handles the delete
 * button. Every change ends by reporting realCount, which is the count without the placeholder, to
 * the listener from setOnChangeListener. Register that listener before loading data to hear the
 * first count.
 */
package com.bridavo.doctor.ui.main.adapter

import android.view.View
import android.widget.ImageView
import app.ext.clickNoRepeat
import base.common.util.media.MediaTypeUtils
import app.common.ImageOptions
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.tencent.qcloud.tim.uikit.utils.CosGetSignUtil
import com.bridavo.doctor.bean.file.AttachmentBean

/**
 * 添加占位项的图片地址标记
 */
private const val IMAGE_ADD = "paizhao"

/**
 * 备注附件适配器（图片 + 视频）
 */
class RemarkAttachmentAdapter(
    private val addDisabled: Boolean = true,
    private val useCosSign: Boolean = false,
    private val maxCount: Int = 9,
) : BaseQuickAdapter<AttachmentBean, BaseViewHolder>(R.layout.adapter_remark_attachment) {

    /**
     * Receives realCount after every set, append and delete; stays null until setOnChangeListener
     * is called.
     */
    private var changeListener: ((Int) -> Unit)? = null

    fun setAttachments(dataList: MutableList<AttachmentBean>) {
        // The placeholder goes only at the end, and only when there is room and adding is allowed;
        // this changes the passed dataList itself. With maxCount 9, 4 items become 5 rows.
        if (dataList.size < maxCount && !addDisabled) {
            dataList.add(AttachmentBean(IMAGE_ADD))
        }
        setNewData(dataList)
        changeListener?.invoke(realCount)
    }

    fun appendAttachments(list: List<AttachmentBean>?) {
        list ?: return
        // The check counts rows including the placeholder. With 3 items plus the placeholder (4
        // rows) and 5 new items, 9 is not over 9, so the new items go before the placeholder. With
        // 6 new items, 10 exceeds 9, so the last row is dropped and all 6 are appended.
        if (data.size + list.size > maxCount) {
            // 超出上限时移除末尾的添加占位项
            data.removeLast()
            data.addAll(list)
            notifyDataSetChanged()
        } else {
            // Index size - 1 keeps the new items ahead of the trailing placeholder.
            addData(data.size - 1, list)
        }
        changeListener?.invoke(realCount)
    }

    override fun convert(holder: BaseViewHolder, item: AttachmentBean?) {
        item?.let {
            val iv = holder.getView<ImageView>(R.id.iv_image)
            // Reset on every bind because rows are recycled; only video rows turn it back on.
            holder.setVisible(R.id.iv_video_play, false)
            if (IMAGE_ADD == it.imgUrl) {
                iv.setImageResource(R.drawable.ic_add_pic_bg)
                holder.setVisible(R.id.group_delete, false)
            } else {
                // Checks run in order: video first, then a remote URL when there is no local
                // sourceFile, otherwise the local file.
                if (MediaTypeUtils.isVideo(it.imgUrl)) {
                    holder.setVisible(R.id.iv_video_play, true)
                    loadVideoCover(holder, it)
                } else if (it.sourceFile.isNullOrBlank()) {
                    if (useCosSign) {
                        // The signed URL arrives in a callback and is kept on the bean as
                        // authenticUrl before Glide loads it.
                        CosGetSignUtil.newInstance()
                            .loadImg(it.imgUrl) { authenticUrl ->
                                it.authenticUrl = authenticUrl
                                Glide.with(iv).load(authenticUrl)
                                    .apply(ImageOptions.roundedOptions(5f))
                                    .into(iv)
                            }
                    } else {
                        Glide.with(iv).load(it.imgUrl)
                            .apply(ImageOptions.roundedOptions(5f))
                            .into(iv)
                    }
                } else {
                    Glide.with(iv).load(it.sourceFile)
                        .apply(ImageOptions.roundedOptions(5f))
                        .into(iv)
                }
                holder.setGone(R.id.group_delete, !addDisabled)
            }
        }

        // Bound on every row, including the placeholder, whose delete group is hidden. The
        // position is read at click time, so it stays correct after earlier removals.
        clickNoRepeat(holder.getView<View>(R.id.iv_delete)) {
            removeAndNotify(holder.absoluteAdapterPosition)
        }
    }

    private fun removeAndNotify(position: Int) {
        remove(position)
        if (realCount < maxCount) {
            // Puts the placeholder back at the end once there is room again, without adding a
            // second one.
            if (data.none { IMAGE_ADD == it.imgUrl })
                addData(AttachmentBean(IMAGE_ADD))
        }
        changeListener?.invoke(realCount)
    }

    /**
     * 不含添加占位项的附件数量
     */
    val realCount: Int
        get() = data.filter { IMAGE_ADD != it.imgUrl }.size

    /**
     * 不含添加占位项的附件列表
     */
    fun getRealData(): List<AttachmentBean> {
        return data.filter { IMAGE_ADD != it.imgUrl }
    }

    fun loadVideoCover(helper: BaseViewHolder?, item: AttachmentBean?) {
        item?.let {
            val iv = helper!!.getView<ImageView>(R.id.iv_image)
            // With no local file, the cover URL keeps imgUrl up to its last dot and appends jpg,
            // so a/b.mp4 becomes a/b.jpg.
            if (it.sourceFile.isNullOrBlank()) {
                // 视频封面：去掉原扩展名后拼接 jpg
                Glide.with(iv).load(it.imgUrl?.dropLastWhile { c -> c != '.' } + "jpg")
                    .apply(ImageOptions.roundedOptions(5f))
                    .into(iv)
            } else {
                Glide.with(iv).load(it.sourceFile)
                    .apply(ImageOptions.roundedOptions(5f))
                    .into(iv)
            }
        }
    }

    fun setOnChangeListener(onChange: (Int) -> Unit) {
        changeListener = onChange
    }
}
