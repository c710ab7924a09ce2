/*
 * Lists past medical records, filling in department, visit type, visit time, clinical diagnosis
 * and chief complaint with Chinese label prefixes. The reuse button is registered as a child
 * click, so the host's item-child-click listener handles it.
 */
package com.bridavo.doctor.ui.emr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.emr.EmrListBean;

public final class EmrListAdapter extends BaseQuickAdapter<EmrListBean, BaseViewHolder> {
    public EmrListAdapter() {
        super(R.layout.adapter_emr_list_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, EmrListBean item) {
        // A null item leaves the recycled row's previous texts unchanged.
        if (item != null) {
            baseViewHolder.setText(R.id.tv_dept, "科室：" + item.getDeptName());
            baseViewHolder.setText(R.id.tv_visit_type, item.getVisitType());
            baseViewHolder.setText(R.id.tv_visit_time, "就诊时间：" + item.getDiseaseDate());
            baseViewHolder.setText(R.id.tv_diagnosis, "临床诊断：" + item.getClinicalDiagnosis());
            baseViewHolder.setText(R.id.tv_chief_complaint, "患者主诉：" + item.getPrincipalAction());
            baseViewHolder.addOnClickListener(R.id.tv_reuse);  //复用
        }
    }
}
