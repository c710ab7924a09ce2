/*
 * Loads each remark picture through Glide, rounded by 4f. Taps on a picture's remove button are
 * reported to the owning screen as item-child clicks.
 */
package com.bridavo.doctor.ui.patient.adapter

import android.widget.ImageView
import app.common.ImageOptions
import com.bridavo.doctor.bean.patient.PatientRemarkImageBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/** The pictures of a patient's team remark; [showOnly] leaves out each picture's remove button. */
class PatientRemarkImageAdapter(private val showOnly: Boolean) :
    BaseQuickAdapter<PatientRemarkImageBean, BaseViewHolder>(R.layout.adapter_patient_remark_image) {

    override fun convert(helper: BaseViewHolder, item: PatientRemarkImageBean) {
        val image = helper.getView<ImageView>(R.id.iv_image)
        // The signed URL is preferred. The source address is used only when the signed URL is
        // null.
        Glide.with(image).load(item.signatureUrl ?: item.sourceAddress).apply(ImageOptions.roundedOptions(4f)).into(image)
        helper.setGone(R.id.iv_delete, !showOnly)
        // The listener is registered even when the button is gone, but a gone view receives no
        // taps.
        helper.addOnClickListener(R.id.iv_delete)
    }
}
