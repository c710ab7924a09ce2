/*
 * Binds each product of a treatment order into a read-only row showing its name, an optional type
 * label, the price, and its total and remaining execution counts.
 */
package com.bridavo.doctor.ui.treatment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.treatment.TreatmentOrderDetailBean;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ServiceDetailProductAdapter extends BaseQuickAdapter<TreatmentOrderDetailBean.OrderProduct, BaseViewHolder> {
    public ServiceDetailProductAdapter() {
        super(R.layout.adapter_service_detail_product_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, TreatmentOrderDetailBean.OrderProduct item) {
        if (item != null) {
            holder.setText(R.id.tv_product_name, item.getProductName());
            // Total runs are writeOffNum times num, and remaining runs subtract writeOffNumUsed,
            // with any null read as 0. For example, 3 runs per unit, 2 units and 4 used give 6
            // total and 2 remaining.
            int productCount =
                    (item.getWriteOffNum() != null ? item.getWriteOffNum() : 0) * (item.getNum() != null ? item.getNum() : 0);
            int unUseNum = productCount - (item.getWriteOffNumUsed() != null ? item.getWriteOffNumUsed() : 0);
            holder.setText(R.id.tv_product_info,
                    ((item.getOrderProductType() == null || StringsKt.isBlank(item.getOrderProductType())) ? "" : item.getOrderProductType() + "；") + "¥" + item.getPrice() + "，总执行次数：" + productCount + "，剩余执行次数：" + unUseNum);
        }
    }
}
