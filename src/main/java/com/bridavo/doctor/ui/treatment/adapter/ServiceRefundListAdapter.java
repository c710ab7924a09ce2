/*
 * Binds each refund of a service order to one row of adapter_service_refund_list, showing its
 * amount, time and reason.
 */
package com.bridavo.doctor.ui.treatment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.treatment.ServiceRefundListBean;

/**
 * The refunds of a service order: amount, time and reason.
 */
public final class ServiceRefundListAdapter extends BaseQuickAdapter<ServiceRefundListBean, BaseViewHolder> {

    public ServiceRefundListAdapter() {
        super(R.layout.adapter_service_refund_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceRefundListBean item) {
        // The amount gets a ¥ prefix; the value itself is shown as it comes, without rounding or
        // formatting.
        helper.setText(R.id.tv_refund_amount, "¥" + item.getRefundAmount());
        helper.setText(R.id.tv_refund_time, item.getRefundTime());
        helper.setText(R.id.tv_refund_reason, item.getRefundReason());
    }
}
