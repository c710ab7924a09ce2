/*
 * Binds each common-drug row: it switches which action buttons are visible according to
 * invokeMode, then fills in the name, the joined type names, the specification, the manufacturer
 * and the use count from the bean. Clicks on the delete and type-adjust views are registered
 * through BaseQuickAdapter's child-click mechanism, so the host receives them through the
 * adapter's item-child click listener rather than through per-view listeners.
 */
package com.bridavo.doctor.ui.recipe.adapter.commondrugs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.CommonDrugsListBean;
import com.bridavo.doctor.bean.recipe.common.CommonDrugTypeBean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Rows of common drugs; invokeMode swaps the invoke action in for the delete and type-adjust
 * actions, so exactly one of the two sets is visible per row.
 */
public final class CommonDrugsAdapter extends BaseQuickAdapter<CommonDrugsListBean, BaseViewHolder> {
    public final boolean invokeMode;

    public CommonDrugsAdapter(boolean invokeMode) {
        super(R.layout.adapter_common_drugs);
        this.invokeMode = invokeMode;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CommonDrugsListBean commonDrugsListBean) {
        String typeNames;
        // In BaseViewHolder.setGone the boolean means "visible", so delete and type-adjust show
        // only outside invokeMode, and invoke shows only inside it.
        baseViewHolder.setGone(R.id.tv_delete, !this.invokeMode);
        baseViewHolder.setGone(R.id.tv_adjudge_type, !this.invokeMode);
        baseViewHolder.setGone(R.id.tv_invoke, this.invokeMode);
        // A null bean runs only the visibility and click-registration steps, so the row keeps
        // whatever texts its views already held.
        if (commonDrugsListBean != null) {
            baseViewHolder.setText(R.id.tv_drug_name, "名称：" + commonDrugsListBean.getName());
            StringBuilder sb = new StringBuilder();
            sb.append("分类：");
            Iterable<CommonDrugTypeBean> typeData = commonDrugsListBean.getTypeData();
            if (typeData != null) {
                // The capacity hint is the collection's size when typeData is a Collection, and 10
                // otherwise.
                ArrayList typeNameList = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeData, 10));
                Iterator<CommonDrugTypeBean> iterator = typeData.iterator();
                while (iterator.hasNext()) {
                    typeNameList.add(iterator.next().getTypeName());
                }
                // joins the type names with "；"
                typeNames = String.join("；", typeNameList);
            } else {
                // With no type list, StringBuilder.append(null) adds the text "null" after "分类：".
                typeNames = null;
            }
            sb.append(typeNames);
            // For the types 清热 and 解毒 the label reads "分类：清热；解毒".
            baseViewHolder.setText(R.id.tv_drug_type, sb.toString());
            baseViewHolder.setText(R.id.tv_drug_specification, "规格：" + commonDrugsListBean.getSpecification());
            baseViewHolder.setText(R.id.tv_drug_enterprise, "厂家：" + commonDrugsListBean.getProductiveEnterprise());
            baseViewHolder.setText(R.id.tv_use_count, "使用：" + commonDrugsListBean.getCount() + " 次");
        }
        baseViewHolder.addOnClickListener(R.id.tv_delete, R.id.tv_adjudge_type);
    }
}
