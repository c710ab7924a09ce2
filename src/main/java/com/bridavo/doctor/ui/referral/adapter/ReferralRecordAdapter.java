/*
 * Binds each referral record into a list row, writing the referral number, patient details, phone,
 * ID number and reason as labelled text. Flags on the item decide whether the button area and the
 * pay button appear. The service-order and pay buttons are registered for item-child clicks, so
 * the hosting screen handles them.
 */
package com.bridavo.doctor.ui.referral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.referral.ReferralInfoBean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReferralRecordAdapter extends BaseQuickAdapter<ReferralInfoBean, BaseViewHolder> {
    public ReferralRecordAdapter() {
        super(R.layout.adapter_referral_record_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ReferralInfoBean item) {
        if (item != null) {
            holder.setText(R.id.tv_referral_no, "转诊编号：" + item.getReferralSn());
            holder.setText(R.id.tv_patient_info, "患者信息：" + item.getPatientName() + ' ' + item.getSexText() + ' ' + (item.getAgeText() != null ? item.getAgeText() : "") + (char) 23681);
            holder.setText(R.id.tv_patient_phone, "患者电话：" + item.getPatientPhone());
            holder.setText(R.id.tv_patient_id_card, "身份证号：" + item.getIdCardNo());
            holder.setText(R.id.tv_referral_reason, "转诊原因：" + item.getReason());

            // setGone shows the view on true and hides it otherwise, so a null or false button
            // flag hides the button area.
            holder.setGone(R.id.cl_btn_root, Intrinsics.areEqual(item.getOrderDetailButton(), true));
            Integer statusFlag = item.getStatusFlag();
            holder.setGone(R.id.tv_pay, statusFlag != null && statusFlag == 0);

            holder.addOnClickListener(R.id.tv_service_order, R.id.tv_pay);
        }

    }
}
