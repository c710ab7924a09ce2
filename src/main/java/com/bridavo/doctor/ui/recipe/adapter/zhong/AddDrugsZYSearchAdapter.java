/*
 * Search-result rows for ProductZYDrugItem. An ordinary drug shows its name and a styled per-unit
 * price. The pharmacopoeiaId -1 entry shows "需求\n反馈" on two lines and hides the price, with each
 * branch setting the price view's visibility itself.
 */
package com.bridavo.doctor.ui.recipe.adapter.zhong;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem;

import com.blankj.utilcode.util.ColorUtils;

public final class AddDrugsZYSearchAdapter extends BaseQuickAdapter<ProductZYDrugItem, BaseViewHolder> {
    public AddDrugsZYSearchAdapter() {
        super(R.layout.adapter_add_drugs_search_write);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProductZYDrugItem productZYDrugItem) {
        Integer pharmacopoeiaId = productZYDrugItem.getPharmacopoeiaId();
        // an id of -1 marks the "需求反馈" entry
        if (pharmacopoeiaId == null || pharmacopoeiaId.intValue() != -1) {
            // true makes tv_sales_price visible, matching the false in the feedback branch.
            baseViewHolder.setGone(R.id.tv_sales_price, true);
            baseViewHolder.setText(R.id.tv_name, productZYDrugItem.getProductName());
            // SpanUtils applies setFontSize and setForegroundColor to the last appended piece, so
            // only the "/unit" part is 10dp and coloured; a price of 12.5 with unit "g" reads
            // "¥12.5/g".
            SpanUtils.with((TextView) baseViewHolder.getView(R.id.tv_sales_price)).append("¥" + productZYDrugItem.getSalesPrice()).append("/" + productZYDrugItem.getUnit()).setFontSize(10, true).setForegroundColor(ColorUtils.getColor(R.color.color_212121)).create();
            return;
        }
        baseViewHolder.setText(R.id.tv_name, "需求\n反馈");
        baseViewHolder.setGone(R.id.tv_sales_price, false);
    }
}
