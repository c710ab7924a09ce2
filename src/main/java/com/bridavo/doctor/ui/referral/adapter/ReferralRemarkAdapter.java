/*
 * Binds each referral remark to one row of adapter_referral_remark, one row per item in the
 * adapter's list.
 */
package com.bridavo.doctor.ui.referral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.referral.ReferralInfoBean;

/**
 * The remarks of a referral: the text and when it was written.
 */
public final class ReferralRemarkAdapter extends BaseQuickAdapter<ReferralInfoBean.ReferralRemark, BaseViewHolder> {

    public ReferralRemarkAdapter() {
        super(R.layout.adapter_referral_remark);
    }

    @Override
    public void convert(BaseViewHolder helper, ReferralInfoBean.ReferralRemark item) {
        // Text and time are set as given, with no formatting or fallback.
        helper.setText(R.id.tv_remark, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
