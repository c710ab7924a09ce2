/*
 * Binds a treatment service product into a row of count, total price with total execution count,
 * and name. When the product has a reason, it is appended to the name in small colored text.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.treatment.ServiceProductBean;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TreatmentProductsAdapter extends BaseQuickAdapter<ServiceProductBean, BaseViewHolder> {

    public TreatmentProductsAdapter() {
        super(R.layout.adapter_treatment_products_item);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceProductBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tv_product_count, "x " + item.getCount());
        // totalPrice and totalVerifyCount are methods on the bean. Example output: "¥120；总执行次数：6".
        helper.setText(R.id.tv_product_content, "¥" + item.totalPrice() + "；总执行次数：" + item.totalVerifyCount());
        if (item.getReason() == null || StringsKt.isBlank(item.getReason())) {
            helper.setText(R.id.tv_product_name, item.getProductName());
        } else {
            // SpanUtils styles the most recently appended span, so only the reason gets the 12sp
            // size and the color. create() writes the result into tv_product_name, and a null name
            // becomes empty.
            SpanUtils.with((TextView) helper.getView(R.id.tv_product_name))
                    .append(item.getProductName() == null ? "" : item.getProductName())
                    .append(" " + item.getReason())
                    .setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_ff2a3c))
                    .create();
        }
    }
}
