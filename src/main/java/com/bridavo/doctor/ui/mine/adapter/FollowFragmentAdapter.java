/*
 * Renders followed-doctor entries: head image, name, optional level tag, visit count, organization
 * name and optional organization-level badge. The last row also gets a 20dp margin. A tap on the
 * whole row goes to the adapter's item-click listener with the row's position. The go-visit button
 * is registered as a child click, so its taps go to the adapter's child-click listener instead.
 */
package com.bridavo.doctor.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.mine.FollowInfo;

import app.common.ImageOptions;
import app.common.ViewUtils;

public class FollowFragmentAdapter extends BaseQuickAdapter<FollowInfo.FollowBean, BaseViewHolder> {


    public FollowFragmentAdapter() {
        super(R.layout.adapter_follow_fragment);
    }

    /**
     * Reads the position when the tap happens rather than at bind time, so a row that has moved
     * reports where it is now; does nothing if no item-click listener is set.
     */
    private void dispatchItemClick(BaseViewHolder holder, View v) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, v, holder.getAdapterPosition());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, FollowInfo.FollowBean item) {
        // Only the final position gets the margin; with 5 items that is position 4.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            ViewUtils.setMarginDp(helper.itemView, 20);
        }
        Glide.with(mContext).load(item.getDoctorHeadImg()).apply(ImageOptions.doctorOptions()).into((ImageView) helper.getView(R.id.riv_head_img));
        helper.setText(R.id.tv_doctor_name, item.getDoctorName());
        // TextUtils.isEmpty treats null and empty alike; setVisible hides with INVISIBLE, so the
        // tag keeps its space, unlike the badge below, which uses GONE.
        if (!TextUtils.isEmpty(item.getDoctorLevel())) {
            helper.setText(R.id.tv_doctor_level, item.getDoctorLevel());
            helper.setVisible(R.id.tv_doctor_level, true);
        } else {
            helper.setVisible(R.id.tv_doctor_level, false);
        }

        // The total is formatted as a string after the fixed label, so a count of 12 shows the
        // label followed by 12.
        helper.setText(R.id.tv_visit_count, String.format("问诊量%1$s", item.getTotalNum()));
        helper.setText(R.id.tv_orz, item.getOrganizationName());

        String organizationLevel = item.getOrganizationLevel();
        // A null or empty level removes the whole badge frame from the layout.
        if (TextUtils.isEmpty(organizationLevel)) {
            helper.getView(R.id.fl_sanjia).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fl_sanjia).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sanjia, organizationLevel);
        }
        helper.addOnClickListener(R.id.tv_go_visit);
        helper.itemView.setOnClickListener(v -> dispatchItemClick(helper, v));
    }
}
