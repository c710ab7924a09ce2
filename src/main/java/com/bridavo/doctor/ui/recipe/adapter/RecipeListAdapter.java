/*
 * Binds one prescription order into a numbered card with parent number, patient summary,
 * diagnosis, creation time and order-type text. It also exposes a logistics link for taps.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.base.MorderListItemBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class RecipeListAdapter extends BaseQuickAdapter<MorderListItemBean, BaseViewHolder> {
    public RecipeListAdapter() {
        super(R.layout.adapter_recipe_list);
    }

    @Override
    public void convert(BaseViewHolder helper, MorderListItemBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Numbers each card from the holder's absolute position plus one, so the first row reads
        // 处方1. Any rows above the data, such as headers, raise the number too.
        String recipeNumberText = String.format("处方%s", (helper.getAbsoluteAdapterPosition() + 1));
        Intrinsics.checkNotNullExpressionValue(recipeNumberText, "format(format, *args)");
        helper.setText(R.id.tv_recipe_number, recipeNumberText).
                setText(R.id.tv_recipe_no, item.getParentNo()).
                setText(R.id.tv_patient_info, item.getPatientName() + ' ' + item.getPatientSex() + ' ' + (item.getPatientAge() == null ? "" : item.getPatientAge()) + '岁').
                setText(R.id.tv_diagnosis, item.getClinicalDiagnosis()).
                setText(R.id.tv_recipe_time, item.getCreatedDateTime()).
                setText(R.id.tv_recipe_type, item.getSubOrderTypeDesc());
        // Only the logistics view is registered, so only its taps reach the child-click listener.
        helper.addOnClickListener(R.id.tv_logistics_info);
    }
}
