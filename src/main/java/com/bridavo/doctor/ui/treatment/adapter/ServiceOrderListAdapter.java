/*
 * Binds treatment service orders into list rows: order number, creation time, patient summary,
 * product names and status text. The status takes one colour when it equals the PAID code and
 * another otherwise. The verify and rollback-record buttons each follow their own boolean flag on
 * the item, and both are registered for item-child clicks for the host screen.
 */
package com.bridavo.doctor.ui.treatment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.treatment.TreatmentOrderListBean;
import com.bridavo.doctor.consts.TreatmentServiceStatus;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ServiceOrderListAdapter extends BaseQuickAdapter<TreatmentOrderListBean, BaseViewHolder> {
    public ServiceOrderListAdapter() {
        super(R.layout.adapter_service_order_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, TreatmentOrderListBean item) {
        if (item != null) {
            holder.setText(R.id.tv_order_num, item.getOrderSn());
            holder.setText(R.id.tv_order_time, item.getCreateTime());
            holder.setText(R.id.tv_patient_info, item.getPatientName() + ' ' + item.getPatientSex() + ' ' + (item.getPatientAge() != null ? item.getPatientAge() : "") + "岁");
            // Product names go one per line with no limit on their count, so the "..." truncation
            // marker is never added; a null list sets null text.
            holder.setText(R.id.tv_service_name, (item.getProductNameList() != null) ? CollectionsKt.joinToString(item.getProductNameList(), "\n", "", "", -1, "...", null) : null);
            holder.setText(R.id.tv_order_status, item.getStatusFlagText());
            holder.setTextColor(R.id.tv_order_status, (item.getStatusFlag() != null && item.getStatusFlag() == TreatmentServiceStatus.PAID.getCode()) ? ColorUtils.getColor(R.color.color_ff5261) : ColorUtils.getColor(R.color.color333333));

            holder.setGone(R.id.tv_cancel_record, Intrinsics.areEqual(item.getWriteOffRollbackRecordButton(), true));
            holder.setGone(R.id.tv_verify, Intrinsics.areEqual(item.getWriteOffButton(), true));
            holder.addOnClickListener(R.id.tv_verify, R.id.tv_cancel_record);
        }
    }
}
