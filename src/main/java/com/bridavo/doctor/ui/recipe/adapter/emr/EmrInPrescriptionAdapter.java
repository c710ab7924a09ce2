/*
 * Renders EMR template fields as a title plus an editable text box, and ties each box to its item
 * so that typing is written back into the item. The title is styled or plain depending on a
 * constructor flag. The hint depends on the item's code.
 */
package com.bridavo.doctor.ui.recipe.adapter.emr;

import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.emr.EmrTemplateItemBean;

import app.ext.ViewClickUtils;
import app.common.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmrInPrescriptionAdapter extends BaseQuickAdapter<EmrTemplateItemBean, BaseViewHolder> {
    /**
     * Only Boolean.TRUE selects styled titles; null and FALSE both fall through to plain setText.
     */
    public final Boolean styledTitle;

    public EmrInPrescriptionAdapter() {
        this(null, 1, null);
    }

    public EmrInPrescriptionAdapter(Boolean styledTitle) {
        super(R.layout.item_emr_project_input);
        this.styledTitle = styledTitle;
    }

    /**
     * Bit 0 of defaultsMask replaces the argument with FALSE; the no-arg constructor passes mask
     * 1, so it always gets plain titles.
     */
    public EmrInPrescriptionAdapter(Boolean styledTitle, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? Boolean.FALSE : styledTitle);
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, EmrTemplateItemBean emrTemplateItemBean) {
        // Holders are kept out of the recycle pool, so an EditText and the watcher added to it
        // stay with the one item they were bound for.
        baseViewHolder.setIsRecyclable(false);
        if (emrTemplateItemBean != null) {
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_emr_project_title);
            if (Intrinsics.areEqual(this.styledTitle, Boolean.TRUE)) {
                ViewUtils.setStyledText(textView, emrTemplateItemBean.getName());
            } else {
                textView.setText(emrTemplateItemBean.getName());
            }
            EditText editText = (EditText) baseViewHolder.getView(R.id.et_emr_project_content);
            // Only the "presentMedicalHistory" field gets the hint asking for at least 20
            // characters; the hint itself enforces nothing.
            if (Intrinsics.areEqual(emrTemplateItemBean.getCode(), "presentMedicalHistory")) {
                editText.setHint("请输入对主诉的进一步详细描述，不得少于20个字");
            } else {
                editText.setHint("请填写");
            }
            // The watcher is attached before ViewClickUtils.setText fills the box, so any text
            // change that call makes already reaches the watcher and the item.
            editText.addTextChangedListener(new PrescriptionCountWatcher(baseViewHolder, emrTemplateItemBean));
            ViewClickUtils.setText(editText, emrTemplateItemBean.getValue());
        }
    }
}
