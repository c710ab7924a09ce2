/*
 * Binds drug-usage options as selectable text rows, marking a row selected when its text is in
 * selectedItems. The 其他 row is special: it counts as selected when any selected entry starts with
 * "&#", and its binding reports that state through onSelectChanged. updateData swaps in the
 * options, the selection and the callback together.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DrugUseItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Held by reference, not copied: updateData stores the caller's own list, so later changes to
     * it show up on the next rebind.
     */
    public List<String> selectedItems = new ArrayList<>();
    /**
     * May be null, in which case 其他 rows bind without reporting anything.
     */
    public Function1<? super Boolean, Unit> onSelectChanged;

    public DrugUseItemAdapter() {
        super(R.layout.adapter_drug_use_introduce);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item,"item");
        helper.setText(R.id.tv_name,item);
        // Binding the "其他" row first reports false; it reports true below when that row is
        // selected.
        if (onSelectChanged != null && Intrinsics.areEqual(item, "其他")) {
            onSelectChanged.invoke(false);
        }
        View flRoot = helper.getView(R.id.fl_root);
        flRoot.setSelected(false);
        // "其他" counts as selected when a selected entry carries the "&#" marker
        if (Intrinsics.areEqual(item, "其他")) {
            String customEntry = null;
            Iterator<String> iterator = selectedItems.iterator();

            // Stops at the first entry starting with "&#". Other rows are matched only by exact
            // text further down.
            while(iterator.hasNext()) {
                String s;
                if ((s = iterator.next()).startsWith("&#")) {
                    customEntry = s;
                    break;
                }
            }

            if (customEntry != null) {
                flRoot.setSelected(true);
                if (this.onSelectChanged != null) {
                    this.onSelectChanged.invoke(true);
                }

                return;
            }

        }

        if (selectedItems.contains(item)) {
            flRoot.setSelected(true);
        }

    }

    public final void updateData(List<String> dataList,  List<String> selectList, Function1<? super Boolean, Unit> onSelectChanged) {
        Intrinsics.checkNotNullParameter(selectList, "selectList");
        // Both fields are set before setNewData, so the rows it rebinds see the new selection and
        // callback.
        this.selectedItems = selectList;
        this.onSelectChanged = onSelectChanged;
        setNewData(dataList);

    }
}
