/*
 * Binds cashier order rows: parent order number, status text, creation time, a one-line patient
 * summary, fee type, order content and the total with a currency sign.
 */
package com.bridavo.doctor.ui.mine.cashier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.mine.cashier.CashierListItemBean;

public final class CashierListAdapter extends BaseQuickAdapter<CashierListItemBean, BaseViewHolder> {

    public CashierListAdapter() {
        super(R.layout.adapter_cashier_list);
    }

    @Override
    public void convert(BaseViewHolder helper, CashierListItemBean item) {
        helper.setText(R.id.tv_order_num, item.getParentNo());

        helper.setText(R.id.tv_order_status, item.getStatusDesc());
        helper.setText(R.id.tv_order_time, item.getCreatedDateTime());
        // Joins name, sex and age with three spaces and always appends the age suffix; for name
        // Li, sex M, age 30 this gives "Li   M   30岁", and a null age leaves only the suffix.
        helper.setText(R.id.tv_patient_info,

                item.getPatientName() + "   " +
                        item.getPatientSex() + "   " +
                        (item.getPatientAge() == null ? "" : item.getPatientAge()) +
                        '岁');
        helper.setText(R.id.tv_fee_type, item.getFeeTypeFullName());
        helper.setText(R.id.tv_order_content, item.getSubOrderTypeDesc());
        // The total price is concatenated as it comes, with no rounding or formatting.
        helper.setText(R.id.tv_order_amount, "¥" + item.getTotalPrice());
    }
}
