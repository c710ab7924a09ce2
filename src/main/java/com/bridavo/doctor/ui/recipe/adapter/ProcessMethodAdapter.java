/*
 * Lists processing methods with name, specification, unit and unit price, and highlights the one
 * whose processId equals selectedProcessId. setSelectedProcessId changes the choice and rebinds
 * every row. getSelectedProcess finds the matching bean in the current data.
 */
package com.bridavo.doctor.ui.recipe.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.ProcessMethodBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * 描述: 加工方法
 */
public final class ProcessMethodAdapter extends BaseQuickAdapter<ProcessMethodBean, BaseViewHolder> {
    /**
     * Starts at -1, which selects nothing unless a bean has that id. Null is also accepted; it
     * then matches only a bean whose id is null.
     */
    public Integer selectedProcessId = -1;

    public ProcessMethodAdapter() {
        super(R.layout.popup_process_method_item);
    }

    @Override
    public void convert(BaseViewHolder helper, ProcessMethodBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        View view = helper.getView(R.id.tv_process_method_name);
        TextView processMethodName = (TextView) view;
        // areEqual uses equals, so boxed ids match by value rather than by identity.
        processMethodName.setSelected(Intrinsics.areEqual(this.selectedProcessId, item.getProcessId()));
        // Example: unit price 2.5 with unit g shows "¥2.5/g".
        helper.setText(R.id.tv_process_method_name, item.getName()).setText(R.id.tv_process_method_specification, item.getSpecification()).setText(R.id.tv_process_method_unit, item.getUnit()).setText(R.id.tv_process_method_unitPrice, "¥" + item.getUnitPrice() + '/' + item.getUnit());
    }

    public final ProcessMethodBean getSelectedProcess() {
        Iterable data = getData();
        Intrinsics.checkNotNullExpressionValue(data, "data");
        Iterator iterator = data.iterator();

        Object element;
        // A linear scan that returns the first bean whose id matches, or null when none matches or
        // the data is empty.
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while (!Intrinsics.areEqual(((ProcessMethodBean) element).getProcessId(), this.selectedProcessId));

        return (ProcessMethodBean) element;
    }

    public final void setSelectedProcessId(Integer processId) {
        this.selectedProcessId = processId;
        this.notifyDataSetChanged();
    }
}
