/*
 * Binds one audit violation detail bean to each list row, writing each field into its own TextView
 * after a fixed Chinese label, and maps the numeric violation item type to a readable word.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.AuditViolationDetailBean;

import kotlin.jvm.internal.Intrinsics;

public final class ViolationDetailAdapter extends BaseQuickAdapter<AuditViolationDetailBean, BaseViewHolder> {
    public ViolationDetailAdapter() {
        super(R.layout.adapter_violation_detail_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AuditViolationDetailBean auditViolationDetailBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // A null item skips all binding, so the row's views are left untouched.
        if (auditViolationDetailBean != null) {
            baseViewHolder.setText(R.id.tv_jrdId, "违规明细：" + auditViolationDetailBean.getJrdId());
            baseViewHolder.setText(R.id.tv_patnId, "参保人标识：" + auditViolationDetailBean.getPatnId());
            baseViewHolder.setText(R.id.tv_mdtrtId, "就诊标识：" + auditViolationDetailBean.getMdtrtId());
            baseViewHolder.setText(R.id.tv_rxId, "处方(医嘱)标识：" + auditViolationDetailBean.getRxId());
            String volaItemType = auditViolationDetailBean.getVolaItemType();
            // Type "1" reads as a violation item and "2" as an involved item; any other value,
            // including null, leaves the label with an empty value.
            String o = "违规明细类型：" + (Intrinsics.areEqual(volaItemType, "1") ? "违规项" : Intrinsics.areEqual(volaItemType, "2") ? "涉及项" : "");
            baseViewHolder.setText(R.id.tv_volaItemType, o);
            // The amount is concatenated as returned, with no formatting, followed by the yuan
            // unit.
            baseViewHolder.setText(R.id.tv_volaAmt, "违规金额：" + auditViolationDetailBean.getVolaAmt() + "元");
        }
    }
}
