/*
 * Renders each sub-order of an order detail. It shows the dosage form name, the status, a price
 * label picked from the dosage form, and the price. All four fulfilment groups are hidden first.
 * They come back only when the status text is neither waiting-for-payment nor closed. Then
 * treatment shows just the pickup address, and other forms show the pharmacy and delivery method,
 * plus either the express fee or the pickup address.
 */
package com.bridavo.doctor.ui.morder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.base.MorderDetailBean;
import com.bridavo.doctor.consts.MorderStatus;

import java.util.Objects;

public final class MorderDetailItemAdapter extends BaseQuickAdapter<MorderDetailBean.SubOrder, BaseViewHolder> {
    public MorderDetailItemAdapter() {
        super(R.layout.adapter_morder_detail_item);
    }

    @Override
    public void convert(BaseViewHolder helper, MorderDetailBean.SubOrder item) {
        // Marks the holder as not recyclable, so RecyclerView will not put it back in the pool for
        // reuse.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_dosage_form_name, item.getDosageFormName());
        helper.setText(R.id.tv_order_status, item.getStatusDesc());
        // "treatment" picks the service-total label, "material" the materials label, and any other
        // value, null included, the prescription label; a colon is then appended.
        helper.setText(R.id.tv_prescription_price_title,
                (Objects.equals(item.getDosageForm(), "treatment") ? "服务合计" :
                        Objects.equals(item.getDosageForm(), "material") ? "材料合计" : "处方合计")
                        + '：');
        helper.setText(R.id.tv_prescription_price, "¥" + item.getPrescriptionPrice());

        // Resetting every group first means that only the branches below decide what is visible
        // for this item.
        helper.setGone(R.id.group_pharmacy, false);
        helper.setGone(R.id.group_delivery_method, false);
        helper.setGone(R.id.group_express_fee, false);
        helper.setGone(R.id.group_pickup_address, false);

        // Compares display descriptions, not status codes, so it depends on getStatusDesc matching
        // the enum's text exactly; when true, every group stays hidden.
        boolean finishPay = Objects.equals(item.getStatusDesc(), MorderStatus.MORDER_WAIT_PAY.getDesc()) ||
                Objects.equals(item.getStatusDesc(), MorderStatus.MORDER_CLOSED.getDesc());
        if (!finishPay) {
            if (Objects.equals(item.getDosageForm(), "treatment")) {
                helper.setGone(R.id.group_pickup_address, true);
                helper.setText(R.id.tv_pickup_address, item.getPickUpFullAddress());
            } else {
                helper.setGone(R.id.group_pharmacy, true);
                helper.setText(R.id.tv_pharmacy_name, item.getPharmacyName());
                helper.setGone(R.id.group_delivery_method, true);
                helper.setText(R.id.tv_delivery_method, item.getPickUpMethod());
                // Only an exact match selects express; for example, logistic price 10 shows ¥10
                // and no address, and any other method shows the pickup address instead.
                if (Objects.equals(item.getPickUpMethod(), "快递")) {
                    helper.setGone(R.id.group_express_fee, true);
                    helper.setText(R.id.tv_express_fee, "¥" + item.getLogisticPrice());
                } else {
                    helper.setGone(R.id.group_pickup_address, true);
                    helper.setText(R.id.tv_pickup_address, item.getPickUpFullAddress());
                }
            }
        }
    }
}
