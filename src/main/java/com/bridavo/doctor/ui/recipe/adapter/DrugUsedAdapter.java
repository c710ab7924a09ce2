/*
 * Binds each DrugUsageBean to a row with a title, an editable detail, and one option view per
 * dictionary entry. The bean is the store. Typing writes straight into its detail. An option only
 * sets the edit text, and the watcher then copies that text back to the bean.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.DrugUsageBean;

import app.widget.SimpleTextWatcher;

/**
 * The usage rows of a drug (how it is taken, how often): the dictionary's choices, and the detail
 * that a choice fills in or the doctor types.
 */
public final class DrugUsedAdapter extends BaseQuickAdapter<DrugUsageBean, BaseViewHolder> {

    public DrugUsedAdapter() {
        super(R.layout.adapter_drug_used);
    }

    @Override
    public void convert(BaseViewHolder helper, DrugUsageBean item) {
        // Holders are kept out of recycling, so a holder's watcher is never carried over to a row
        // that shows a different bean.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_title, item.getTitle());
        EditText detail = helper.getView(R.id.et_detail);
        // The text is set before the watcher is added, so filling in the stored value does not
        // write it back.
        detail.setText(item.getDetail());
        detail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(android.text.Editable s) {
                item.setDetail(s.toString());
            }
        });
        ViewGroup options = helper.getView(R.id.ll_options);
        // Options from an earlier bind are cleared first, so they never pile up.
        options.removeAllViews();
        // With no dictionary, the row shows only the title and the free-text detail.
        if (item.getDict() == null) return;
        for (String option : item.getDict()) {
            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_drug_used_option, options, false);
            view.setText(option);
            // An option replaces the whole detail, and the watcher then stores the option's text
            // on the bean.
            view.setOnClickListener(v -> detail.setText(option));
            options.addView(view);
        }
    }
}
