/*
 * Shows each dosage form item as a single selectable row whose text is the item's name, using the
 * shared popup select-item layout.
 */
package com.bridavo.doctor.ui.recipe.commonrecipe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;

import app.recipe.store.DosageFormItem;

public final class DosageFormSelectAdapter extends BaseQuickAdapter<DosageFormItem, BaseViewHolder> {
    public DosageFormSelectAdapter() {
        super(R.layout.popup_view_recycler_view_select_item);
    }

    @Override
    public void convert(BaseViewHolder helper, DosageFormItem item) {
        helper.setText(R.id.tv_item, item.getName());
    }
}
