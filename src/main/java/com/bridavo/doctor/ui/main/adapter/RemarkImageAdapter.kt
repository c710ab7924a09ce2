/*
 * Shows an editable grid of remark images that ends in a placeholder item, marked by IMAGE_ADD,
 * when there is room and adding is allowed. Tapping the placeholder runs pickImages, which asks
 * for storage permission and opens the gallery limited to the remaining slots. Picked paths go to
 * selectionListener if one is set; otherwise they are appended as local items. Tapping a real
 * image previews all real images, and the delete button removes a row. Every list change reports
 * realCount through countListener.
 */
package com.bridavo.doctor.ui.main.adapter

import android.view.View
import android.widget.ImageView
import app.ext.clickNoRepeat
import app.common.ImageOptions
import app.common.MediaPicker
import app.common.PermissionRequester
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.tencent.qcloud.tim.uikit.utils.CosGetSignUtil
import com.bridavo.doctor.bean.file.ImageUploadBean

/**
 * 添加占位项的图片地址标记
 */
private const val IMAGE_ADD = "paizhao"

class RemarkImageAdapter(
    private val addDisabled: Boolean = true,
    private val useCosSign: Boolean = false,
    private val maxCount: Int = 9,
) : BaseQuickAdapter<ImageUploadBean, BaseViewHolder>(R.layout.adapter_remark_image) {

    /**
     * Receives realCount after each set, append and removal.
     */
    private var countListener: ((Int) -> Unit)? = null
    /**
     * When set, picked paths are handed here instead of being appended to the list.
     */
    private var selectionListener: ((List<String>) -> Unit)? = null

    fun setImages(dataList: MutableList<ImageUploadBean>) {
        // Adds the placeholder to the end of dataList, changing the passed list in place.
        if (dataList.size < maxCount && !addDisabled) {
            dataList.add(ImageUploadBean(IMAGE_ADD))
        }
        setNewData(dataList)
        countListener?.invoke(realCount)
    }

    fun appendImages(list: List<ImageUploadBean>?) {
        list ?: return
        // The row count includes the placeholder. With 2 images plus the placeholder and 7 picks,
        // 10 > 9, so the placeholder is dropped and 9 images remain.
        if (data.size + list.size > maxCount) {
            // 超出上限时移除末尾的添加占位项
            data.removeLast()
            data.addAll(list)
            notifyDataSetChanged()
        } else {
            // Inserts before the trailing placeholder.
            addData(data.size - 1, list)
        }
        countListener?.invoke(realCount)
    }

    override fun convert(holder: BaseViewHolder, item: ImageUploadBean?) {
        item?.let {
            val iv = holder.getView<ImageView>(R.id.iv_image)
            if (IMAGE_ADD == it.imgUrl) {
                iv.setImageResource(R.drawable.ic_add_pic_bg)
                holder.setVisible(R.id.group_delete, false)
                // Click handlers are set on every bind because a recycled row can switch between
                // placeholder and image.
                clickNoRepeat(iv) { pickImages() }
            } else {
                if (it.sourceFile.isNullOrBlank()) {
                    if (useCosSign) {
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
                clickNoRepeat(iv) {
                    // The adapter position matches the index in getRealData because the
                    // placeholder is only ever last.
                    previewAt(holder.absoluteAdapterPosition)
                }
            }
        }

        clickNoRepeat(holder.getView<View>(R.id.iv_delete)) {
            removeAt(holder.absoluteAdapterPosition)
        }
    }

    fun pickImages() {
        PermissionRequester.requestPermissions(
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), "为方便您添加备注图片，系统将获取存储权限"
        ) {
            if (it) {
                // The picker limit is the remaining room: with maxCount 9 and 4 images, up to 5
                // can be picked.
                MediaPicker.openImageGallery(
                    maxCount - realCount,
                    true,
                    object : MediaPicker.MediaPickCallback() {
                        override fun onResult(mediaList: List<String>?) {
                            super.onResult(mediaList)
                            // Invoking a set selectionListener returns Unit, which is non-null, so
                            // the elvis branch runs only when no listener is set.
                            mediaList?.let { paths ->
                                selectionListener?.invoke(paths)
                                    ?: appendImages(paths.map { path -> ImageUploadBean(sourceFile = path) })
                            }
                        }
                    })
            }
        }
    }

    private fun removeAt(position: Int) {
        remove(position)
        if (realCount < maxCount) {
            // Adds the placeholder back only if none exists and there is room.
            if (data.none { IMAGE_ADD == it.imgUrl })
                addData(ImageUploadBean(IMAGE_ADD))
        }
        countListener?.invoke(realCount)
    }

    /**
     * 不含添加占位项的图片数量
     */
    val realCount: Int
        get() = data.filter { IMAGE_ADD != it.imgUrl }.size

    /**
     * 不含添加占位项的图片列表
     */
    fun getRealData(): List<ImageUploadBean> {
        return data.filter { IMAGE_ADD != it.imgUrl }
    }

    private fun previewAt(position: Int) {
        val imgUrl = getRealData().map {
            // Fills an empty authenticUrl from sourceFile, then from imgUrl, so the preview gets a
            // local path, a signed URL or the raw URL. This writes into the beans themselves.
            if (it.authenticUrl.isNullOrEmpty()) it.authenticUrl = it.sourceFile
            if (it.authenticUrl.isNullOrEmpty()) it.authenticUrl = it.imgUrl
            it.authenticUrl
        }
        MediaPicker.previewImages(position, imgUrl)
    }

    /** Hears the count of real images (and the most there may be). */
    interface SelectCountListener {
        /**
         * cur is realCount; total is maxCount when registered through setCountListener below.
         */
        fun updateCountText(cur: Int, total: Int)
    }

    /**
     * Wraps the interface in the lambda form, passing maxCount as the total.
     */
    fun setCountListener(listener: SelectCountListener) = setCountListener { listener.updateCountText(it, maxCount) }

    /**
     * @setCountListener 不含添加占位项的图片数量发生变化时, 此监听器可被触发
     */

    fun setCountListener(onChange: (Int) -> Unit) {
        countListener = onChange
    }

    /**
     * 设置后选图结果交由此监听器处理，不再自动追加到列表
     */
    fun setSelectionListener(onSelectionChange: ((List<String>) -> Unit)?) {
        // Passing null goes back to appending picked images to the list.
        selectionListener = onSelectionChange
    }
}
