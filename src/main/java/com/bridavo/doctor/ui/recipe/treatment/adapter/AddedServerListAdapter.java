/*
 * Lists the services already chosen for a treatment, each with a count that the user changes with
 * minus and plus buttons or by typing into an edit box. Counts are written straight into the bound
 * ServiceProductBean, and a minus click that reaches zero removes the bean from the adapter's
 * data. Typed text goes through a CountWatcher that caps the count at 999, refreshes the row's
 * price and total-execution line, and calls changeListener. Each convert binds the input first,
 * then the name, visibility and count text, then the click listeners.
 */
package com.bridavo.doctor.ui.recipe.treatment.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.treatment.ServiceProductBean;

import app.common.NumberParser;
import app.common.ToastHelper;
import app.widget.SimpleTextWatcher;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * <p>
 *     选中的服务列表
 * </p>
 * */
public final class AddedServerListAdapter extends BaseQuickAdapter<ServiceProductBean, BaseViewHolder> {

    public AddedServerListAdapter() {
        super(R.layout.adapter_added_server_list_item);
    }

    /**
     * Invoked after every typed count change and after a row is removed; when null, nobody is
     * notified.
     */
    public Function0<Unit> changeListener;

    @Override
    public void convert(BaseViewHolder holder, ServiceProductBean bean) {
        if (bean == null) return;
        // The input must be bound before the count text is set below, so the new watcher for this
        // bean, not one left from a recycled row, receives that change.
        bindInput(holder, bean);
        if (bean.getReason() == null || StringsKt.isBlank(bean.getReason())) {
            holder.setText(R.id.tv_service_name, bean.getProductName());
        } else {
            SpanUtils.with((TextView) holder.getView(R.id.tv_service_name))
                    .append(bean.getProductName() == null ? "" : bean.getProductName())
                    .append(" " + bean.getReason())
                    .setFontSize(12, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_ff2a3c))
                    .create();
        }
        holder.setVisible(R.id.iv_subtract, bean.getCount() != 0);
        holder.setGone(R.id.et_input, bean.getCount() != 0);
        // This setText fires the watcher bound above, which stores the same count back, fills
        // tv_service_info and calls changeListener; that is the only place the info line is
        // written.
        holder.setText(R.id.et_input, String.valueOf(bean.getCount()));
        bindClickListeners(holder, bean);
    }

    /**
     * The listeners capture this bean and holder, and read the adapter position at click time so
     * they follow rows that have moved.
     */
    public final void bindClickListeners(BaseViewHolder holder, ServiceProductBean bean) {
        holder.getView(R.id.iv_subtract).setOnClickListener(v -> {
            // Minus at zero is ignored and the clamp keeps the count from going negative; count 1
            // → 0 drops the row from getData() and notifies the removal, while 3 → 2 only redraws
            // it.
            if (bean.getCount() == 0) return;
            bean.setCount(bean.getCount() - 1);
            if (bean.getCount() < 0) bean.setCount(0);
            if (bean.getCount() == 0) {
                getData().remove(bean);
                notifyItemRemoved(holder.getAbsoluteAdapterPosition());
                if (changeListener != null) changeListener.invoke();
            } else {
                notifyItemChanged(holder.getAbsoluteAdapterPosition());
            }
        });
        holder.getView(R.id.iv_add).setOnClickListener(v -> {
            // Plus stops at 999, the same cap the typed input keeps; the redraw rebinds the row,
            // and its watcher then reports the new count to changeListener.
            if (bean.getCount() == 999) return;
            bean.setCount(bean.getCount() + 1);
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });
    }

    public final void bindInput(BaseViewHolder holder, ServiceProductBean bean) {
        EditText etCount = holder.getView(R.id.et_input);

        // When focus leaves a visible box whose trimmed text parses to 0, the count is reset to 1
        // and the row is redrawn.
        etCount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && v.getVisibility() == View.VISIBLE
                    && NumberParser.parseInt(StringsKt.trim(etCount.getText().toString()).toString()) == 0) {
                bean.setCount(1);
                notifyItemChanged(holder.getAbsoluteAdapterPosition());
            }
        });

        // the watcher is kept in the tag so a recycled view drops the previous one
        CountWatcher countWatcher = new CountWatcher(holder, bean);
        Object tag = etCount.getTag();
        if (tag instanceof CountWatcher) {
            etCount.removeTextChangedListener((TextWatcher) tag);
        } else if (tag != null) {
            throw new IllegalStateException("tag 已经被使用".toString());
        }
        etCount.addTextChangedListener(countWatcher);
        etCount.setTag(countWatcher);
    }

    /**
     * Text watcher tied to one bean and row; it parses each edit, caps it, stores it as the bean's
     * count and refreshes the info line shown with the product type prefix.
     */
    public final class CountWatcher extends SimpleTextWatcher {

        public final BaseViewHolder helper;

        @Override
        public void afterTextChanged(Editable s) {
            if (bean == null) return;
            int count = NumberParser.parseInt(s.toString());
            // Typing 1200 rewrites the box to 999 and moves the cursor to the end; the rewrite
            // re-enters this method with 999, which passes the check, and the toast tells the user
            // the limit.
            if (count > 999) {
                editText.setText(String.valueOf(999));
                editText.setSelection(String.valueOf(999).length());
                ToastHelper.showToast("最大输入量999");
                count = 999;
            }
            bean.setCount(count);
            // The info line reads the bean's total price and total execution count after the new
            // count is stored.
            helper.setText(R.id.tv_service_info, prefix + "¥" + bean.totalPrice() + "；总执行次数：" + bean.totalVerifyCount());
            if (changeListener != null) changeListener.invoke();
        }

        public EditText editText;

        public final ServiceProductBean bean;

        public final String prefix;

        public CountWatcher(BaseViewHolder helper, ServiceProductBean bean) {
            this.helper = helper;
            this.bean = bean;
            editText = helper.getView(R.id.et_input);
            // The prefix is the product type followed by a full-width semicolon, or empty when the
            // type is null or blank.
            prefix = bean == null || bean.getProductType() == null || StringsKt.isBlank(bean.getProductType()) ? "" : ((bean != null ? bean.getProductType() : null) + "；");
        }

    }

    public final void setChangeListener(Function0<Unit> onChangeUnit) {
        this.changeListener = onChangeUnit;
    }
}
