/*
 * Shows each chosen service as a read-only row: its name, the total price with the total execution
 * count, and the count as "x N".
 */
package com.bridavo.doctor.ui.recipe.treatment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.treatment.ServiceProductBean;

public final class WriteDrugsServiceAdapter extends BaseQuickAdapter<ServiceProductBean, BaseViewHolder> {

    public WriteDrugsServiceAdapter() {
        super(R.layout.adapter_write_drugs_service_item);
    }

    @Override
    public void convert(BaseViewHolder holder, ServiceProductBean bean) {
        // A null entry leaves the row as it was last bound.
        if (bean == null) return;
        holder.setText(R.id.tv_service_name, bean.getProductName());
        holder.setText(R.id.tv_service_detail, "¥" + bean.totalPrice() + "；总执行次数：" + bean.totalVerifyCount());
        holder.setText(R.id.tv_service_count, "x " + bean.getCount());
    }
}
