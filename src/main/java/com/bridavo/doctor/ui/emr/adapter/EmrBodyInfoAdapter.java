/*
 * Binds editable EMR template fields. Each row shows the field name, marked when required, a unit
 * label looked up from the item's code, and an input box. A NumberInputWatcher writes the box's
 * text back into the item. Because rows are recycled, the watcher from the previous bind is kept
 * in the EditText's tag and detached before new text is set, and a fresh watcher tied to the
 * current item is then attached.
 */
package com.bridavo.doctor.ui.emr.adapter;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clinic.common.dict.DictionaryUtil;
import app.ext.ViewClickUtils;
import app.common.RequiredLabelUtil;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.emr.EmrTemplateItemBean;

public final class EmrBodyInfoAdapter extends BaseQuickAdapter<EmrTemplateItemBean, BaseViewHolder> {
    public EmrBodyInfoAdapter() {
        super(R.layout.adapter_emr_info_project_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, EmrTemplateItemBean item) {
        if (item != null) {
            TextView tvProjectUnit = baseViewHolder.getView(R.id.tv_project_unit);
            // Odd positions get no end padding and even ones get 20 px; for example, position 3
            // gets 0 and position 4 gets 20.
            if (baseViewHolder.getAbsoluteAdapterPosition() % 2 == 1) tvProjectUnit.setPadding(0, 0, 0, 0);
            else tvProjectUnit.setPadding(0, 0, 20, 0);

            TextView tvProjectName = baseViewHolder.getView(R.id.tv_project_name);
            if (item.isRequired()) RequiredLabelUtil.setRequiredLabel(tvProjectName, item.getName());
            else tvProjectName.setText(item.getName() + "：");
            baseViewHolder.setText(R.id.tv_project_unit, DictionaryUtil.INSTANCE.getDictName(item.getCode()));
            EditText editText = baseViewHolder.getView(R.id.et_input_value);
            Object oldWatcher = editText.getTag(R.id.et_input_value);
            // Removing the old watcher before setting text stops it from writing this row's value
            // into the previously bound item.
            if (oldWatcher instanceof TextWatcher) editText.removeTextChangedListener((TextWatcher) oldWatcher);
            baseViewHolder.setText(R.id.et_input_value, item.getValue());
            // The previous watcher is replaced on every bind.
            NumberInputWatcher watcher = new NumberInputWatcher(editText, item);
            editText.addTextChangedListener(watcher);
            // The tag is keyed by the EditText's own id so that the next bind can find and remove
            // this watcher.
            editText.setTag(R.id.et_input_value, watcher);
            ViewClickUtils.setTextSilently(editText, item.getValue());
        }
    }
}
