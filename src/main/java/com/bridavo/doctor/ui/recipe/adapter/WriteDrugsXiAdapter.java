/*
 * Binds one drug detail bean to each prescription row, showing the product name, a
 * spec-times-quantity line with its unit, and the usage text. When the bean carries a non-blank
 * reason, the name view is rebuilt with SpanUtils so the reason follows the name in a smaller,
 * coloured span.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean;

import com.blankj.utilcode.util.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WriteDrugsXiAdapter extends BaseQuickAdapter<DrugXiDetailBean, BaseViewHolder> {
    public WriteDrugsXiAdapter() {
        super(R.layout.adapter_write_drugs_xi);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DrugXiDetailBean drugXiDetailBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(drugXiDetailBean, "item");
        baseViewHolder.setText(R.id.tv_drug_name, drugXiDetailBean.getProductName());
        // Pieces are joined without separators except the asterisk; for example spec "0.25g",
        // quantity 2 and unit "盒" give "规格数量：0.25g*2盒".
        baseViewHolder.setText(R.id.tv_gui_ge, "规格数量：" + drugXiDetailBean.getStandardDesc() + "*" + drugXiDetailBean.getQuantity() + drugXiDetailBean.getUnit());
        baseViewHolder.setText(R.id.tv_usage, "用法用量：" + drugXiDetailBean.getUsageDetail());
        String reason = drugXiDetailBean.getReason();
        // A null or whitespace-only reason leaves the name as plain text with no span.
        if (reason == null || StringsKt.isBlank(reason)) {
            baseViewHolder.setText(R.id.tv_drug_name, drugXiDetailBean.getProductName());
        } else {
            // Append the reason in a smaller, highlighted span after the drug name
            String productName = drugXiDetailBean.getProductName();
            // A null product name becomes an empty string, and the leading space separates the
            // reason from the name. The size (12, in dp since the flag is true) and the colour
            // apply only to the reason segment, the last one appended before create writes the
            // spanned text into the view.
            SpanUtils.with((TextView) baseViewHolder.getView(R.id.tv_drug_name)).append(productName == null ? "" : productName).append(" " + drugXiDetailBean.getReason()).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_ff2a3c)).create();
        }
    }
}
