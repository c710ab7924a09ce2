/*
 * Lists the services that can be added to a treatment and lets the user pick them with a count,
 * keeping the picked ones in a separate services list that setServices can share with the caller.
 * Each row shows its own bean's name, execution and price text. The count controls bind to an
 * equal bean already in services when there is one, so earlier picks keep their counts. Plus adds
 * a bean to services when its count first reaches 1, with at most 20 distinct services, and minus
 * removes it at 0. Typed counts pass through CountWatcher, which caps them at 999 and hands
 * services to changeListener.
 */
package com.bridavo.doctor.ui.recipe.treatment.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.treatment.ServiceProductBean;

import app.common.NumberParser;
import app.common.ToastHelper;
import app.widget.SimpleTextWatcher;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TreatmentServerListAdapter extends BaseQuickAdapter<ServiceProductBean, BaseViewHolder> {

    public TreatmentServerListAdapter() {
        super(R.layout.adapter_treatment_server_list_item);
    }

    /**
     * Picked services, matched by equals, so a bean from a freshly loaded list that equals a
     * picked one maps to the picked instance.
     */
    public List<ServiceProductBean> services = new ArrayList<>();

    /**
     * Receives the picked list after every typed count change.
     */
    public Function1<? super List<ServiceProductBean>, Unit> changeListener;

    @Override
    public void convert(BaseViewHolder holder, ServiceProductBean bean) {
        if (bean == null) return;
        // prefer the already selected instance so its count is shown
        ServiceProductBean service = null;
        for (ServiceProductBean product : services) {
            if (Objects.equals(product, bean)) {
                service = product;
                break;
            }
        }
        // With no match, the row's own bean carries the count, and it joins services only through
        // the plus button.
        if (service == null) service = bean;
        bindInput(holder, service);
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
        // Execution count, permission and price come from the row bean, while the count controls
        // below use the picked instance.
        holder.setText(R.id.tv_service_info, "执行次数:" + bean.getWriteOffNum() + "；执行权限:" + bean.getWriteOffAuthorityStr());
        holder.setText(R.id.tv_service_price, (bean.getProductType() == null || StringsKt.isBlank(bean.getProductType()) ? "" : (bean.getProductType() + "；")) + "¥" + bean.getPrice() + "/" + bean.getDictText());
        holder.setVisible(R.id.iv_subtract, service.getCount() != 0);
        holder.setVisible(R.id.et_input, service.getCount() != 0);
        holder.setText(R.id.et_input, String.valueOf(service.getCount()));
        bindClickListeners(holder, service);
    }

    public final void bindClickListeners(BaseViewHolder holder, ServiceProductBean bean) {
        holder.getView(R.id.iv_subtract).setOnClickListener(v -> {
            // Reaching 0 removes the bean from services but keeps the row, because this list shows
            // every available service.
            if (bean.getCount() == 0) return;
            bean.setCount(bean.getCount() - 1);
            if (bean.getCount() < 0) bean.setCount(0);
            if (bean.getCount() == 0 && services.contains(bean)) services.remove(bean);
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });
        holder.getView(R.id.iv_add).setOnClickListener(v -> {
            // A new service is refused once 20 are picked, though an already picked one can still
            // be raised; with 20 picked, plus on an unpicked row only shows the toast.
            if (!services.contains(bean) && services.size() == 20) {
                ToastUtils.showShort("添加服务已达上限，可取消其他服务后再试");
                return;
            }
            if (bean.getCount() == 999) return;
            bean.setCount(bean.getCount() + 1);
            // Only the step from 0 to 1 adds the bean, so repeated plus clicks never add it twice.
            if (bean.getCount() == 1 && !services.contains(bean)) services.add(bean);
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });
    }

    public final void bindInput(BaseViewHolder holder, ServiceProductBean bean) {
        EditText etCount = holder.getView(R.id.et_input);

        // The reset to 1 changes only the bean's count; services is not touched here.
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
     * Watcher for one row's bean that only stores the capped count and passes services to
     * changeListener; it neither adds to nor removes from services.
     */
    public final class CountWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            if (bean == null) return;
            int count = NumberParser.parseInt(s.toString());
            if (count > 999) {
                editText.setText(String.valueOf(999));
                editText.setSelection(String.valueOf(999).length());
                ToastHelper.showToast("最大输入量999");
                count = 999;
            }
            bean.setCount(count);
            if (changeListener != null) changeListener.invoke(services);
        }

        public final ServiceProductBean bean;
        public EditText editText;
        public CountWatcher(BaseViewHolder helper, ServiceProductBean bean) {
            this.bean = bean;
            editText = helper.getView(R.id.et_input);
        }
    }

    /**
     * Stores the given list itself, so later picks and removals change the caller's list.
     */
    public final void setServices(List<ServiceProductBean> list) {
        this.services = list;
    }

    public final void setChangeListener(Function1<? super List<ServiceProductBean>, Unit> onChangeUnit) {
        this.changeListener = onChangeUnit;
    }
}
