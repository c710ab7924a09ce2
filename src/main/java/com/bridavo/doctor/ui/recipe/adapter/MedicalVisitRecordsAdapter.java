/*
 * Binds a medical visit record into a collapsible row of settlement time, hospital, disease and
 * detail. A group of views in the row shows only while the record is expanded.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.MedicalVisitRecordsItemBean;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalVisitRecordsAdapter extends BaseQuickAdapter<MedicalVisitRecordsItemBean, BaseViewHolder> {
    public MedicalVisitRecordsAdapter() {
        super(R.layout.adapter_medical_visit_record_item);
    }

    @Override
    public void convert(BaseViewHolder holder, MedicalVisitRecordsItemBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the recycled row's previous contents in place.
        if (item == null) return;
        holder.setText(R.id.tv_settlement_time, item.getSettlementTime());
        holder.setText(R.id.tv_hospital_name, item.getHospitalName());
        holder.setText(R.id.tv_disease_name, item.getDiseaseName());
        holder.setText(R.id.tv_medical_detail, item.getMedicalDetail());
        holder.setGone(R.id.group_expand, item.isExpand());
        TextView tvExpand = holder.getView(R.id.tv_expand);
        if (tvExpand != null) {
            tvExpand.setText(item.isExpand() ? "收起" : "展开");
            // The selected state is the inverse of expanded, so the toggle's look flips with its
            // label: expanded shows 收起 and collapsed shows 展开.
            tvExpand.setSelected(!item.isExpand());
        }

        // This adapter never changes isExpand; taps on the toggle go to the child-click listener.
        holder.addOnClickListener(R.id.tv_expand);
    }
}
