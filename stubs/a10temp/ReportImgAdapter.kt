// TEMP (a10): until patients' ReportImgAdapter lands in main.
package com.bridavo.doctor.ui.doctoradvice

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

class ReportImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_empty) {
    override fun convert(helper: BaseViewHolder, item: String) {}
}
