/*
 * Binds one outpatient disease entry as a single line of its name and code.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.medicare.MhsBasicInfoBean;

import kotlin.jvm.internal.Intrinsics;

public final class MenGuiDiseaseAdapter extends BaseQuickAdapter<MhsBasicInfoBean.Mzdbjbs, BaseViewHolder> {

    public MenGuiDiseaseAdapter() {
        super(R.layout.adapter_men_gui_disease);
    }

    @Override
    public void convert(BaseViewHolder holder, MhsBasicInfoBean.Mzdbjbs item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item leaves the recycled row unchanged.
        if (item == null) return;
        // Name and code are joined by the literal "#m", so name N with code C shows as "N#mC".
        holder.setText(R.id.tv_disease_name, item.getName() + "#m" + item.getCode());
    }
}
