/*
 * Binds organization entries into list rows with a logo, short name, unread badge and selected
 * marker. The marker comes from comparing each entry's organization code with AppConfig's current
 * organization code at bind time. Rows must therefore be rebound after that code changes for the
 * marker to move.
 */
package com.bridavo.doctor.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.org.OrgInfoBean;
import com.bridavo.doctor.widget.DotView;

import app.common.ImageOptions;
import app.doctor.core.AppConfig;

import java.util.Objects;

/**
 * 机构列表
 */

public final class OrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {
    public OrgListAdapter() {
        super((R.layout.adapter_org_list_item));
    }

    @Override
    public void convert(BaseViewHolder holder, OrgInfoBean item) {
        if (item != null) {
            ImageView imageView = holder.getView(R.id.iv_org_logo);
            // ic_default is used when the organization photo is missing or fails to load.
            Glide.with(imageView).load(item.getOrgPhoto()).apply(ImageOptions.resourceOptions(R.drawable.ic_default)).into(imageView);
            DotView dotView = holder.getView(R.id.dot_view);
            // A null total counts as zero, so the badge stays hidden for entries without a count
            // and shows only for positive totals.
            long unReadTotal = 0;
            Long unReadTotalOrNull = item.getUnReadTotal();
            if (unReadTotalOrNull != null) unReadTotal = unReadTotalOrNull;
            dotView.setVisibility(unReadTotal > 0 ? View.VISIBLE : View.GONE);
            dotView.setText(String.valueOf(item.getUnReadTotal()));

            holder.setText(R.id.tv_org_name, item.getOrganizationSimpleName());
            // Objects.equals treats two null codes as equal, so an entry with no code is marked
            // when no current code is set.
            holder.<ImageView>getView(R.id.iv_is_choice).setSelected(Objects.equals(AppConfig.getCurrentOrgCode(), item.getOrganizationCode()));
        }

    }


}
