/*
 * Binds classic diagnosis entries into expert-style rows and can cap how many rows are shown.
 * convert fills each row and sends taps on the whole row through dispatchItemClick to the
 * adapter's item click listener. getItemCount reads maxCount, which callers set directly to limit
 * the list.
 */
package com.bridavo.doctor.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.main.ClassicDiagnosisBean;

import app.common.ImageOptions;

public class ClassicDiagnosisAdapter extends BaseQuickAdapter<ClassicDiagnosisBean, BaseViewHolder> {
    /**
     * -1 means no cap, and any other value limits the row count; for example 10 items with
     * maxCount 3 show only 3 rows.
     */
    public int maxCount = -1;

    public ClassicDiagnosisAdapter() {
        super(R.layout.adapter_expert);
    }

    /**
     * Reads the holder's adapter position when the tap happens, so the listener gets the current
     * index even after items shift. Does nothing when no listener is set.
     */
    private void dispatchItemClick(final BaseViewHolder helper, final View view) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, view, helper.getAdapterPosition());
        }
    }

    @Override
    public void convert(final BaseViewHolder helper, ClassicDiagnosisBean item) {
        Glide.with(mContext).load(item.getCoverPicUrl()).apply(ImageOptions.defaultOptions()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_zhuanjia_detail, item.getInfoName());
        helper.setText(R.id.tv_zhuanjia_name, item.getAuthorLevel() + " " + item.getAuthorName());
        helper.setText(R.id.tv_visit_count, String.valueOf(item.getReadTime()));
        // Set again on every bind so the handler always refers to the holder being bound.
        helper.itemView.setOnClickListener(view -> dispatchItemClick(helper, view));
    }

    @Override
    public int getItemCount() {
        if (maxCount == -1) {
            return super.getItemCount();
        } else {
            return Math.min(getData().size(), maxCount);
        }
    }
}
