/*
 * Binds each RecipeSMSLogBean to adapter_recipe_sms_log, with its phone and creation time in two
 * text views, in the order given.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.RecipeSMSLogBean;

/**
 * The SMS notices already sent for an order: the phone and the time, one row each.
 */
public final class RecipeSMSLogAdapter extends BaseQuickAdapter<RecipeSMSLogBean, BaseViewHolder> {
    public RecipeSMSLogAdapter() {
        super(R.layout.adapter_recipe_sms_log);
    }

    @Override
    public void convert(BaseViewHolder helper, RecipeSMSLogBean item) {
        // Null values leave the text views empty.
        helper.setText(R.id.tv_phone, item.getPhone()).setText(R.id.tv_time, item.getCreateTime());
    }
}
