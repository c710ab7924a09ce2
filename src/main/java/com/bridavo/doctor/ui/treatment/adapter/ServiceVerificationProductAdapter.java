/*
 * Binds each product of a treatment order into a row where the user chooses how many runs to
 * verify, held in the item's useCount. Each bind attaches a fresh text watcher to the count field
 * before writing useCount into it. That write runs the new watcher, so the icons and colour match
 * the current item. The minus and plus buttons change useCount and rebind the row, while typing
 * updates it through the watcher without a rebind.
 */
package com.bridavo.doctor.ui.treatment.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.treatment.TreatmentOrderDetailBean;

import app.common.NumberParser;
import app.common.ToastHelper;
import app.widget.SimpleTextWatcher;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ServiceVerificationProductAdapter extends BaseQuickAdapter<TreatmentOrderDetailBean.OrderProduct, BaseViewHolder> {

    public ServiceVerificationProductAdapter() {
        super(R.layout.adapter_service_verification_product_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, TreatmentOrderDetailBean.OrderProduct item) {
        if (item != null) {
            bindInputWatcher(holder, item);

            holder.setText(R.id.tv_product_name, item.getProductName());
            int productCount =
                    (item.getWriteOffNum() != null ? item.getWriteOffNum() : 0) * (item.getNum() != null ? item.getNum() : 0);
            int unUseNum = productCount - (item.getWriteOffNumUsed() != null ? item.getWriteOffNumUsed() : 0);
            // unUseNum is stored on the item because the plus button and the watcher both read it
            // as the upper limit.
            item.setUnUseNum(unUseNum);

            holder.setText(R.id.tv_product_info,
                    "总执行次数：" + productCount + "，剩余执行次数：" + unUseNum);

            boolean noWriteOffAuthority = Intrinsics.areEqual(item.getWriteOffAuthority(), "2");
            holder.setVisible(R.id.tv_authority, noWriteOffAuthority);
            // The controls are also hidden when nothing remains; for example, 6 total with 6 used
            // gives 0.
            holder.setVisible(R.id.ll_controls, !noWriteOffAuthority && unUseNum != 0);
            holder.setText(R.id.et_input, String.valueOf(item.getUseCount()));

            bindControls(holder, item);
        }
    }

    /**
     * Listeners are reattached on every bind so they capture the current item. Minus stops at 0
     * and clamps anything below it to 0. Plus stops at unUseNum, so with 2 remaining the count
     * goes 0, 1, 2 and further taps do nothing. Each change rebinds the row so the field shows the
     * new count.
     */
    public final void bindControls(BaseViewHolder holder, TreatmentOrderDetailBean.OrderProduct item) {
        holder.getView(R.id.iv_subtract).setOnClickListener(v -> {
            if (item.getUseCount() == 0) return;
            item.setUseCount(item.getUseCount() - 1);
            if (item.getUseCount() < 0) {
                item.setUseCount(0);
            }
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });
        holder.getView(R.id.iv_add).setOnClickListener(v -> {
            if (item.getUseCount() >= item.getUnUseNum()) return;
            item.setUseCount(item.getUseCount() + 1);
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });
    }

    public final void bindInputWatcher(BaseViewHolder holder, TreatmentOrderDetailBean.OrderProduct item) {
        EditText etInput = holder.getView(R.id.et_input);
        // When the field loses focus while visible and its trimmed text parses to 0, useCount is
        // reset to 0 and the row rebinds, rewriting the field as "0".
        etInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (v.getVisibility() == View.VISIBLE) {
                    if (NumberParser.parseInt(StringsKt.trim(etInput.getText().toString()).toString()) == 0) {
                        item.setUseCount(0);
                        notifyItemChanged(holder.getAbsoluteAdapterPosition());
                    }
                }
            }
        });
        UseCountWatcher watcher = new UseCountWatcher(holder, item);
        // The tag keeps the current watcher so a recycled view drops the old one first.
        final Object localTag = etInput.getTag();
        if (localTag instanceof UseCountWatcher) {
            etInput.removeTextChangedListener((UseCountWatcher) localTag);
        } else if (localTag != null) {
            // The tag is reserved for the watcher; any other tag value stops binding with an
            // exception.
            throw new IllegalStateException("tag 已经被使用".toString());
        }
        etInput.addTextChangedListener(watcher);
        etInput.setTag(watcher);
    }

    public final class UseCountWatcher extends SimpleTextWatcher {
        public final BaseViewHolder holder;
        public final TreatmentOrderDetailBean.OrderProduct product;
        public EditText input;

        public UseCountWatcher(@NotNull BaseViewHolder helper, TreatmentOrderDetailBean.OrderProduct item) {
            holder = helper;
            product = item;
            View view = holder.getView(R.id.et_input);
            input = (EditText) view;
        }

        @Override
        public void afterTextChanged(@NotNull Editable s) {
            if (product == null) return;
            // Input above 999 is capped: "1200" becomes 999, the field is rewritten with the
            // cursor after its 3 digits, and a toast is shown. The rewrite re-enters this method
            // with 999, which passes straight through.
            int count = NumberParser.parseInt(s.toString());
            if (count > 999) {
                int maxCount = 999;
                count = maxCount;
                input.setText(String.valueOf(maxCount));
                input.setSelection(String.valueOf(maxCount).length());
                ToastHelper.showToast("最大输入量999");
            }
            holder.setImageResource(R.id.iv_subtract, count == 0 ? R.drawable.ic_service_sub_disable : R.drawable.ic_service_sub);
            holder.setImageResource(R.id.iv_add, count >= product.getUnUseNum() ? R.drawable.ic_service_add_disable : R.drawable.ic_service_add);
            // Typing can go beyond unUseNum, which the buttons never allow. Such a count is shown
            // in the warning colour but is still saved to useCount.
            if (count > product.getUnUseNum()) {
                input.setTextColor(ColorUtils.getColor(R.color.color_fafa2a3c));
            } else {
                input.setTextColor(ColorUtils.getColor(R.color.color333333));
            }
            product.setUseCount(count);
        }
    }
}
