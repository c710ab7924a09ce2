/*
 * Binds each followed-patient record to one list row: the follow time after a fixed label, the
 * nickname, the phone number, and a head image that Glide loads with options built from the
 * default head drawable.
 */
package com.bridavo.doctor.ui.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.patient.AttentionPatientBean;

import app.common.ImageOptions;

public final class AttentionMeAdapter extends
        BaseQuickAdapter<AttentionPatientBean, BaseViewHolder> {

    public AttentionMeAdapter() {
        super(R.layout.adapter_attention_me_item);
    }

    @Override
    public void convert(BaseViewHolder helper, AttentionPatientBean attentionPatientItemBean) {

        helper.setText(R.id.tv_attention_time, "关注时间：" + attentionPatientItemBean.getCreateTime());
        helper.setText(R.id.tv_patient_name, attentionPatientItemBean.getNickName());
        helper.setText(R.id.tv_phone, attentionPatientItemBean.getPhone());

        ImageView ivHead = helper.getView(R.id.iv_head_icon);
        // Glide is started from the ImageView, so the request follows that view's host lifecycle,
        // and calling into on a reused row replaces any earlier load still pending there.
        Glide.with(ivHead)
                .load(attentionPatientItemBean.getHeadImg())
                .apply(ImageOptions.resourceOptions(R.drawable.ic_default_head))
                .into(ivHead);
    }
}
