/*
 * Renders each prescribed herbal drug item as one line of text: product name, quantity joined
 * directly to its unit, an optional special usage in full-width parentheses, and, when the item
 * has a reason, that reason appended in a smaller red font.
 */
package com.bridavo.doctor.ui.recipe.adapter.zhong;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.text.StringsKt;

/**
 * <p>    处方中的 items </p>
 */
public final class WriteDrugsZYAdapter extends BaseQuickAdapter<ProductZYDrugItem, BaseViewHolder> {

    public WriteDrugsZYAdapter() {
        super(R.layout.adapter_write_drugs_zhong);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductZYDrugItem item) {
        // A null or blank special usage yields an empty string so no empty parentheses appear; a
        // usage X becomes （X）.
        String specialUsage = item.getSpecialUsage() == null || StringsKt.isBlank(item.getSpecialUsage()) ? "" : "（" + item.getSpecialUsage() + "）";
        // The trailing space keeps the name line apart from any reason appended after it.
        String info = item.getProductName() + " " + item.getQuantity() + item.getUnit() + specialUsage + " ";
        if (item.getReason() == null || StringsKt.isBlank(item.getReason())) {
            helper.setText(R.id.tv_name, info);
        } else {
            // the reason is appended in a smaller red font
            SpanUtils.with((TextView) helper.getView(R.id.tv_name))
                    .append(info)
                    .append(" " + item.getReason())
                    .setFontSize(12, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_ff2a3c))
                    .create();
        }
    }

}
