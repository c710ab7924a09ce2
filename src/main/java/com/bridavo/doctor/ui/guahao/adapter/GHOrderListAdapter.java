/*
 * Binds registration order rows and shows or hides the status line and the action buttons. The
 * tab's order type, fixed at construction, decides the status line; the order's status and
 * treatment date decide the buttons. The buttons' clicks are registered as child clicks for the
 * host list to handle.
 */
package com.bridavo.doctor.ui.guahao.adapter;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bridavo.doctor.bean.register.RegisterOrderListBean;
import com.bridavo.doctor.databinding.AdapterGhOrderListBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;

import java.util.Date;

/**
 * Registration orders of one tab. The status line shows only in the "all" tab; the buttons follow
 * the order's status: start on a waiting order of today, prescribe and end while in progress.
 */
public final class GHOrderListAdapter extends BaseQuickAdapter<RegisterOrderListBean, BaseViewHolder> {
    private final String orderType;

    public GHOrderListAdapter(String orderType) {
        super(R.layout.adapter_gh_order_list);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder holder, RegisterOrderListBean item) {
        AdapterGhOrderListBinding binding = AdapterGhOrderListBinding.bind(holder.itemView);
        binding.tvPatientName.setText(item.getPatientName());
        // A missing age leaves just the unit, as in "男 岁"; otherwise the line reads like "女 35岁".
        binding.tvPatientGenderAge.setText(item.getPatientSex() + " " + (item.getPatientAge() != null ? item.getPatientAge() : "") + "岁");
        binding.tvBelongOrg.setText(item.getRegisterOrgName());
        binding.tvRegisterNo.setText(item.getRegisterNumber());
        binding.tvRegisterTime.setText(item.getTreatmentDateTime());
        binding.tvPhoneNumber.setText(item.getPatientPhone());
        binding.tvOrderStatus.setText(item.getOrderStatusText());
        binding.groupOrderStatus.setVisibility("all".equals(orderType) ? View.VISIBLE : View.GONE);

        // A null status becomes empty, so every check below is simply false.
        String status = item.getOrderStatus() == null ? "" : item.getOrderStatus();
        // Red for statuses beginning with refund and for waitRefund; grey otherwise.
        binding.tvOrderStatus.setTextColor(ColorUtils.getColor(status.startsWith("refund") || status.equals("waitRefund") ? R.color.red : R.color.color666666));
        boolean canStart = status.equals("waitTreatment") && isToday(item.getTreatmentDate());
        boolean processing = status.equals("processing");
        binding.tvStart.setVisibility(canStart ? View.VISIBLE : View.GONE);
        binding.tvOpenRecipe.setVisibility(processing ? View.VISIBLE : View.GONE);
        binding.tvEndOrder.setVisibility(processing ? View.VISIBLE : View.GONE);
        // The button bar hides when none of its buttons shows.
        binding.llBtn.setVisibility(canStart || processing ? View.VISIBLE : View.GONE);
        holder.addOnClickListener(R.id.tv_start, R.id.tv_open_recipe, R.id.tv_end_order);
    }

    /**
     * Parses a yyyy-MM-dd date; a null or unparsable date counts as not today.
     */
    private static boolean isToday(String date) {
        Date day = date == null ? null : TimeUtils.string2Date(date, "yyyy-MM-dd");
        return day != null && TimeUtils.isToday(day);
    }
}
