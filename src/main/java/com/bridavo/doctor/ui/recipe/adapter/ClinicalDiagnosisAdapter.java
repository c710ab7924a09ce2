/*
 * Binds a clinical diagnosis into a row showing its name and a line of type and code.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean;

import kotlin.jvm.internal.Intrinsics;

public final class ClinicalDiagnosisAdapter extends BaseQuickAdapter<ClinicalDiagnosisBean, BaseViewHolder> {
    public ClinicalDiagnosisAdapter() {
        super(R.layout.adapter_clinical_diagnosis_item);
    }

    @Override
    public void convert(BaseViewHolder holder, ClinicalDiagnosisBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tv_name, item.getName());
        // Only the exact value 是 adds the 备案慢病 tag, and areEqual also tolerates null. Example:
        // type T, code C and flag 是 give "T：C （备案慢病）". Otherwise the line ends in a bare space.
        String cbText = Intrinsics.areEqual(item.getBeiAnManBing(), "是") ? "（备案慢病）" : "";
        holder.setText(R.id.tv_code, item.getType() + "：" + item.getCode() + ' ' + cbText);
    }
}
