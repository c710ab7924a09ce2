/*
 * Binds reservation orders into list rows, filling in patient, organization, order number, visit
 * time, phone and status text. Each bind first hides every action button and greys the status. The
 * order status then opens up the buttons it allows: start-visit for a waiting order whose
 * treatment date is today, prescribe and end-order for one in progress, and red status text for
 * any refund state. All three buttons are registered for item-child clicks for the host screen.
 */
package com.bridavo.doctor.ui.reserve.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.reserve.ReserveOrderDetailBean;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.jetbrains.annotations.NotNull;

public final class ReserveOrderListAdapter extends BaseQuickAdapter<ReserveOrderDetailBean, BaseViewHolder> {
    public ReserveOrderListAdapter() {
        super(R.layout.adapter_reserve_order_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ReserveOrderDetailBean item) {

        holder.setText(R.id.tv_patient_name, item.getPatientName());
        holder.setText(R.id.tv_patient_gender_age,
                item.getPatientSex() + ' ' + (item.getPatientAge() != null ? item.getPatientAge() : "") + "岁");
        holder.setText(R.id.tv_belong_org, item.getReserveOrgName());
        holder.setText(R.id.tv_order_num, item.getReserveNo());
        holder.setText(R.id.tv_visit_time,
                item.getTreatmentDate() + " " + item.getTreatmentStartHour() + "-" + item.getTreatmentEndHour());
        holder.setText(R.id.tv_patient_phone, item.getPatientPhone());
        holder.setText(R.id.tv_order_status, item.getOrderStatusText());

        // These resets come first because rows are recycled; without them a row could keep buttons
        // or a red status from the order it showed before. A null or unrecognised status leaves
        // the row in this reset state.
        holder.setGone(R.id.group_btn, false);
        holder.setGone(R.id.tv_start_visit, false);
        holder.setGone(R.id.tv_open_recipe, false);
        holder.setGone(R.id.tv_end_order, false);

        holder.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.color666666));
        String orderStatus = item.getOrderStatus();
        if (orderStatus != null) {
            switch (orderStatus) {
                case "waitTreatment":
                    // isPastEightAm only checks that the date is today, because the appended time
                    // is fixed; the current hour does not matter.
                    if (isPastEightAm(item.getTreatmentDate())) {
                        holder.setGone(R.id.group_btn, true);
                        holder.setGone(R.id.tv_start_visit, true);
                    }
                    break;
                case "processing":
                    holder.setGone(R.id.group_btn, true);
                    holder.setGone(R.id.tv_open_recipe, true);
                    holder.setGone(R.id.tv_end_order, true);
                    break;
                case "refund":
                case "waitRefund":
                case "refundProcessing":
                case "refundSuccess":
                case "refundFail":
                    holder.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.red));
                    break;
            }
        }

        holder.addOnClickListener(R.id.tv_start_visit, R.id.tv_end_order, R.id.tv_open_recipe);
    }

    /**
     * Appends " 08:00:00" to the date, e.g. "2024-05-01 08:00:00", and passes it to TimeUtils.isToday.
     */
    public final boolean isPastEightAm(String dateStr) {
        return TimeUtils.isToday(dateStr + " 08:00:00");
    }
}
