/*
 * Binds a history prescription into a row of patient summary, diagnosis, dosage form, source,
 * number, drug content and time. It also shows a detail link whose text and visibility depend on
 * the mode given at construction.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.history.HistoryListItemBean;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRecipeListAdapter extends BaseQuickAdapter<HistoryListItemBean, BaseViewHolder> {
    /**
     * Mode 1 labels the link 更多记录, 2 labels it 查看详情, and any other value labels it 详情. The
     * no-argument constructor uses 1.
     */
    public final int mode;

    public HistoryRecipeListAdapter(int model) {
        super(R.layout.adapter_history_recipe_list_item);
        this.mode = model;
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryListItemBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // The setGone flag is false, hiding the link, only when the dosage form is "patent" and
        // the mode is 3. Taps on the link and on the whole row go to the adapter's child-click
        // listener.
        helper.setText(R.id.tv_patient_info,item.getPatientName() + '，' + item.getPatientSex() + '，' + (item.getPatientAge() == null ? "" : item.getPatientAge()) + '岁').setText(R.id.tv_disease_name,item.getClinicalDiagnosis()).setText(R.id.tv_dosageForm_name,item.getDosageFormName()).setText(R.id.tv_pres_type, item.getSource()).setText(R.id.tv_order_no,"编号：" + item.getNo()).setText(R.id.tv_content,"用药：" + item.getContent()).setText(R.id.tv_order_time,"时间：" + item.getCreatedDateTime()).setText(R.id.tv_check_detail, mode == 1 ? "更多记录" : (this.mode == 2 ? "查看详情" : "详情")).setGone(R.id.tv_check_detail, !Intrinsics.areEqual("patent", item.getDosageForm()) || this.mode != 3).addOnClickListener( R.id.tv_check_detail, R.id.ll_item_view);
    }

    public HistoryRecipeListAdapter() {
        this(1);
    }

}
