/*
 * Binds one prescription product into a row of name, specification with quantity, and a usage line
 * built by buildUsageText.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.list.PrescriptionInfoResp;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeXiAdapter extends BaseQuickAdapter<PrescriptionInfoResp.Product, BaseViewHolder> {
    public RecipeXiAdapter() {
        super(R.layout.adapter_recipe_xi);
    }

    @Override
    public void convert(BaseViewHolder helper, PrescriptionInfoResp.Product item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tv_drug_name, item.getProductName()).
                setText(R.id.tv_gui_ge, "规格数量：" + item.getStandardDescAndNum()).
                setText(R.id.tv_use_method, "用法用量：" + buildUsageText(item));
    }

    /**
     * Builds "一次{dosage}{unit}，{usage}，{frequency}". A null unit becomes empty, a null usage or
     * frequency becomes 无, and a null item gives an empty string.
     */
    public final String buildUsageText(PrescriptionInfoResp.Product item) {
        String result = "";
        if (item != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("一次").append(item.getDosage());
            String it = item.getDosageUnit();
            StringBuilder sb1 = sb.append(it == null ? "" : it).append("，");
            // This one default serves both the usage and the frequency slots.
            String drugUsage = "无";
            it = item.getDrugUsage();
            sb1 = sb1.append(it == null ? drugUsage : it).append("，");
            it = item.getMedicineFreq();
            // Example: dosage 1, unit 片, usage 口服 and frequency 每日3次 give "一次1片，口服，每日3次". With
            // null usage and frequency the result is "一次1片，无，无".
            sb1.append(it == null ? drugUsage : it);
            it = sb1.toString();
            Intrinsics.checkNotNullExpressionValue(it, "sb.toString()");
            result = it;
        }
        return result;
    }
}
