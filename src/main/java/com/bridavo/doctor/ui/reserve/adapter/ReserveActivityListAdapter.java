/*
 * Binds reservation activities into list rows, showing the treatment time span, status,
 * organization, and planned and waiting patient counts. The order-list button appears for any
 * status other than "wait". isTreatmentUpcoming chooses one of two colour schemes for the row and
 * that button, depending on whether the treatment's end time is still ahead. The button is
 * registered for item-child clicks so the host screen reacts to it.
 */
package com.bridavo.doctor.ui.reserve.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.reserve.ReserveActivityBean;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReserveActivityListAdapter extends BaseQuickAdapter<ReserveActivityBean, BaseViewHolder> {
    public ReserveActivityListAdapter() {
        super(R.layout.adapter_reserve_activity_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ReserveActivityBean item) {

        holder.setText(R.id.tv_time,
                item.getTreatmentDate() + " " + item.getTreatmentStartDate() + "-" + item.getTreatmentEndDate());
        holder.setText(R.id.tv_order_status, item.getActivityStatusText());
        holder.setText(R.id.tv_belong_org, item.getOrganizationName());
        holder.setText(R.id.tv_plan_count, item.getReservePlanNumber() + "人");
        holder.setText(R.id.tv_already_count, item.getWaitTreatmentNumber() + "人");

        // areEqual treats a null status as not "wait", so the button shows in that case too.
        holder.setGone(R.id.tv_order_list, !Intrinsics.areEqual(item.getActivityStatus(), "wait"));

        if (isTreatmentUpcoming(item)) {
            holder.setBackgroundRes(R.id.cl_item_root, R.drawable.shape_cef4e5_corner_5_bg);
            holder.setBackgroundRes(R.id.tv_order_list, R.drawable.shape_white_corner_2);
            holder.setTextColor(R.id.tv_order_list, ColorUtils.getColor(R.color.color333333));
        } else {
            holder.setBackgroundRes(R.id.cl_item_root, R.drawable.shape_white_corner_5_bg);
            holder.setBackgroundRes(R.id.tv_order_list, R.drawable.shape_maincolor_2);
            holder.setTextColor(R.id.tv_order_list, ColorUtils.getColor(R.color.white));
        }
        holder.addOnClickListener(R.id.tv_order_list);
    }

    /**
     * Joins the treatment date with its end time, parses the result with pattern yyyy-MM-dd HH:mm
     * and compares it against now; the start time plays no part. A session ending at 11:30 still
     * counts as upcoming at 11:29, but not at 11:30 or later.
     */
    public final boolean isTreatmentUpcoming(ReserveActivityBean itemBean) {
        long treatmentEndTime = TimeUtils.string2Millis(itemBean.getTreatmentDate() + " " + itemBean.getTreatmentEndDate(), "yyyy-MM-dd HH:mm");
        long currentTime = TimeUtils.getNowMills();
        return treatmentEndTime - currentTime > 0;
    }

}
