/*
 * Binds each logistics trace to adapter_express_info, with its context and time in two text views,
 * in the order the adapter is given.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.PrescriptionLogisticsInfoBean;

/**
 * The tracking steps of one express delivery: what happened and when, one row each.
 */
public final class ExpressInfoAdapter extends BaseQuickAdapter<PrescriptionLogisticsInfoBean.Trace, BaseViewHolder> {
    public ExpressInfoAdapter() {
        super(R.layout.adapter_express_info);
    }

    @Override
    public void convert(BaseViewHolder helper, PrescriptionLogisticsInfoBean.Trace item) {
        // Both setters chain on the holder, which returns itself.
        helper.setText(R.id.tv_context, item.getContext()).setText(R.id.tv_time, item.getTime());
    }
}
