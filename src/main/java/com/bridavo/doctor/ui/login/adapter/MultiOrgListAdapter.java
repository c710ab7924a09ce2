/*
 * Binds organization rows for a single-choice list: each row shows the logo through Glide with a
 * default drawable, the name, and a check image whose selected state marks the chosen
 * organization.
 */
package com.bridavo.doctor.ui.login.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.login.MultiOrgInfoBean;

import app.common.ImageOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：多点执业列表适配器
 */
public final class MultiOrgListAdapter extends BaseQuickAdapter<MultiOrgInfoBean, BaseViewHolder> {
    /**
     * Rows are matched to this choice by organization code, not by object identity.
     */
    private MultiOrgInfoBean selectedOrg;

    public MultiOrgListAdapter() {
        super(R.layout.adapter_multi_org_list_item);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiOrgInfoBean item) {
        if (null != item) {
            ImageView iv_org_logo = holder.getView(R.id.iv_org_logo);
            Glide.with(iv_org_logo).load(item.getLogoImage()).apply(ImageOptions.resourceOptions(R.drawable.ic_default)).into(iv_org_logo);
            holder.setText(R.id.tv_org_name, item.getOrganizationName());
            ImageView iv_is_choice = holder.getView(R.id.iv_is_choice);
            // areEqual treats two nulls as equal, so with no selection a row whose code is null is
            // shown as selected.
            iv_is_choice.setSelected(Intrinsics.areEqual(selectedOrg != null ? selectedOrg.getOrganizationCode() : null, item.getOrganizationCode()));
        }
    }

    public final MultiOrgInfoBean getSelectedOrg() {
        return this.selectedOrg;
    }

    /**
     * Redraws all rows so the previous choice is cleared and the new one is marked.
     */
    public final void setSelectedOrg(MultiOrgInfoBean selectedOrg) {
        this.selectedOrg = selectedOrg;
        notifyDataSetChanged();
    }
}
