/*
 * Read-only preview rows for DrugXiDetailBean entries, each showing the product name, the
 * specification with quantity and unit, and the usage text.
 */
package com.bridavo.doctor.ui.recipe.adapter.xi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean;

public final class RecipeXiPreviewAdapter extends BaseQuickAdapter<DrugXiDetailBean, BaseViewHolder> {
    public RecipeXiPreviewAdapter() {
        super(R.layout.adapter_recipe_xi_preview);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DrugXiDetailBean drugXiDetailBean) {
        baseViewHolder.setText(R.id.tv_drug_name, drugXiDetailBean.getProductName());
        // A specification of "10mg*24", a quantity of 2 and a unit of "盒" give
        // "规格数量：(10mg*24)*2盒".
        baseViewHolder.setText(R.id.tv_gui_ge, "规格数量：(" + drugXiDetailBean.getSpecification() + ")*" + drugXiDetailBean.getQuantity() + drugXiDetailBean.getUnit());
        baseViewHolder.setText(R.id.tv_use_method, "用法用量：" + drugXiDetailBean.getUsageDetail());
    }
}
