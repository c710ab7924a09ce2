/*
 * Keeps a counter label and an EMR item in step with one EditText. After every edit it writes the
 * current length over a fixed 500 into tv_emr_title_count and copies the text into the item. The
 * holder and the item are fixed at construction, so one watcher serves exactly one row; the
 * before-change and on-change callbacks do nothing.
 */
package com.bridavo.doctor.ui.recipe.adapter.emr;

import android.text.Editable;
import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.emr.EmrTemplateItemBean;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class PrescriptionCountWatcher implements TextWatcher {
    public final BaseViewHolder holder;
    public final EmrTemplateItemBean item;

    public PrescriptionCountWatcher(BaseViewHolder baseViewHolder, EmrTemplateItemBean emrTemplateItemBean) {
        this.holder = baseViewHolder;
        this.item = emrTemplateItemBean;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String countText;
        BaseViewHolder baseViewHolder = this.holder;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // The count uses the untrimmed length, so "  ab " shows "5/500" while the item stores
        // "ab".
        countText = String.format("%s/500", editable != null ? Integer.valueOf(editable.length()) : null);
        baseViewHolder.setText(R.id.tv_emr_title_count, countText);
        // stores the trimmed content
        this.item.setValue(String.valueOf(editable != null ? StringsKt.trim(editable) : null));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
