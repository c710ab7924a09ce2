/*
 * Binds order list rows: order number, status, time, patient summary, fee type, content and total.
 * A button group is shown only while the status code equals the waiting-for-payment code. The pay
 * button is registered as a child click.
 */
package com.bridavo.doctor.ui.morder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.base.MorderListItemBean;
import com.bridavo.doctor.consts.MorderStatus;

import java.util.Objects;

public final class MorderListAdapter extends BaseQuickAdapter<MorderListItemBean, BaseViewHolder> {
    public MorderListAdapter() {
        super(R.layout.adapter_morder_list);
    }

    @Override
    public void convert(BaseViewHolder helper, MorderListItemBean item) {
        helper.setText(R.id.tv_order_num, item.getParentNo());
        helper.setText(R.id.tv_order_status, item.getStatusDesc());
        helper.setText(R.id.tv_order_time, item.getCreatedDateTime());
        // A null age leaves only the age suffix after the three-space separators.
        helper.setText(R.id.tv_patient_info,
                item.getPatientName() + "   " + item.getPatientSex() + "   " + (item
                        .getPatientAge() == null ? "" : item.getPatientAge()) + '岁');
        helper.setText(R.id.tv_fee_type, item.getFeeTypeFullName());
        helper.setText(R.id.tv_order_content, item.getSubOrderTypeDesc());
        helper.setText(R.id.tv_order_amount, "¥" + item.getTotalPrice());
        // Compares codes, not descriptions; Objects.equals returns false for a null status, so the
        // group is then hidden.
        helper.setGone(R.id.group_btn, Objects.equals(MorderStatus.MORDER_WAIT_PAY.getCode(), item.getStatus()));
        // Registered on every row, but a row whose group is gone gets no pay taps, because the
        // button is not displayed.
        helper.addOnClickListener(R.id.tv_pay);
    }
}
