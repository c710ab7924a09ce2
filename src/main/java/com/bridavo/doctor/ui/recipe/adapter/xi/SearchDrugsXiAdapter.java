/*
 * Renders search results of DrugXiDetailBean. An ordinary drug shows its name, specification,
 * manufacturer and a two-decimal price. The entry whose pharmacopoeiaId is -1 shows only the
 * "需求反馈" label, with the drug-info group hidden. Each branch sets the group's visibility itself,
 * so a recycled row never keeps the other branch's layout.
 */
package com.bridavo.doctor.ui.recipe.adapter.xi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean;

import app.common.DecimalUtils;

import kotlin.jvm.internal.StringCompanionObject;

import java.math.RoundingMode;

public final class SearchDrugsXiAdapter extends BaseQuickAdapter<DrugXiDetailBean, BaseViewHolder> {
    public SearchDrugsXiAdapter() {
        super(R.layout.adapter_search_drugs_xi);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DrugXiDetailBean drugXiDetailBean) {
        Integer pharmacopoeiaId = drugXiDetailBean.getPharmacopoeiaId();
        // an id of -1 marks the "需求反馈" entry
        if (pharmacopoeiaId == null || pharmacopoeiaId.intValue() != -1) {
            // BaseViewHolder.setGone takes visibility, so true shows group_drug_info and the false
            // below hides it.
            baseViewHolder.setGone(R.id.group_drug_info, true);
            baseViewHolder.setText(R.id.tv_name, drugXiDetailBean.getProductName());
            baseViewHolder.setText(R.id.tv_gui_ge, "规格：" + drugXiDetailBean.getStandardDesc());
            baseViewHolder.setText(R.id.tv_company, drugXiDetailBean.getProductiveEnterprise());
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // Rounding is HALF_UP, so a price of 3.005 shows as "¥3.01".
            String format = String.format("¥%s", DecimalUtils.INSTANCE.parseDecimal(drugXiDetailBean.getSalesPrice()).setScale(2, RoundingMode.HALF_UP));
            baseViewHolder.setText(R.id.tv_price, format);
            return;
        }
        baseViewHolder.setText(R.id.tv_name, "需求反馈");
        baseViewHolder.setGone(R.id.group_drug_info, false);
    }
}
