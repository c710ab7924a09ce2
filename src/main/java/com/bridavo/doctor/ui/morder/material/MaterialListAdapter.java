/*
 * Binds each prescribed product to a list row: the name goes into its text view, and two styled
 * lines show the spec-and-quantity value and a usage summary. Each styled line is a bold dark
 * label followed by the value, built with SpanUtils, and the usage text comes from formatUsage.
 */
package com.bridavo.doctor.ui.morder.material;

import android.graphics.Typeface;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.list.PrescriptionInfoResp;

public final class MaterialListAdapter extends BaseQuickAdapter<PrescriptionInfoResp.Product, BaseViewHolder> {
    public MaterialListAdapter() {
        super(R.layout.adapter_material_list_item);
    }

    @Override
    public void convert(BaseViewHolder helper, PrescriptionInfoResp.Product item) {
        helper.setText(R.id.tv_drug_name, item.getProductName());
        // SpanUtils style setters act on the text appended just before them, so the bold face and
        // color apply to the label only and the value keeps the view's default style.
        SpanUtils.with(helper.getView(R.id.tv_gui_ge))
                .append("规格数量：")
                .setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color333333))
                .append(String.valueOf(item.getStandardDescAndNum()))
                .create();
        SpanUtils.with(helper.getView(R.id.tv_use_method))
                .append("用法用量：")
                .setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                .setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color333333))
                .append(formatUsage(item))
                .create();
    }

    /**
     * Joins dosage, unit, usage and frequency into one line. A null unit adds nothing and a null
     * usage or frequency shows the fallback text, e.g. dosage 2 with the other three null gives
     * "一次2，无，无". A null item gives an empty string.
     */
    public final String formatUsage(PrescriptionInfoResp.Product item) {
        if (item != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("一次")
                    .append(item.getDosage())
                    .append(item.getDosageUnit() == null ? "" : item.getDosageUnit())
                    .append("，").append(item.getDrugUsage() == null ? "无" : item.getDrugUsage())
                    .append("，").append(item.getMedicineFreq() == null ? "无" : item.getMedicineFreq());
            return sb.toString();
        }
        return "";
    }
}
