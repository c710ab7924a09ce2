/*
 * Drives an editable list of drugs for a common recipe, where the item with pharmacopoeia id -1 is
 * a placeholder input row kept last and all other items are drugs with an editable quantity. The
 * placeholder row forwards typed text to a listener the host must set, while each drug row carries
 * a QuantityWatcher that parses, caps at 999 and writes the quantity back into its bean. addDrug,
 * containsDrug, removeDrug and the query methods work on the same data list, and
 * focusedPharmacopoeiaId tells convert which freshly bound row should be clicked so that its input
 * gains focus and the keyboard opens.
 */
package com.bridavo.doctor.ui.recipe.adapter.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.DrugZYBean;

import app.ext.ViewClickUtils;
import app.common.NumberParser;
import app.common.ToastHelper;
import app.widget.SimpleTextWatcher;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CommonRecipeAddDrugsAdapter extends BaseQuickAdapter<DrugZYBean, BaseViewHolder> {
    /**
     * Points at the placeholder row's input once that row has been bound; it stays null before
     * then, and clearAddDrugInput does nothing while it is null.
     */
    public EditText addDrugEdit;
    /**
     * Must be set through setAddDrugTextChangedListener before the user types in the input row, or
     * the watcher throws UninitializedPropertyAccessException.
     */
    public Function2<? super EditText, ? super Editable, Unit> addDrugTextChangedListener;
    /**
     * Starts at -1, which equals the placeholder id, so the input row is auto-focused on its first
     * bind; after any row click it becomes -2, which the placeholder's -1 never matches.
     */
    public long focusedPharmacopoeiaId = -1;

    public CommonRecipeAddDrugsAdapter() {
        super(R.layout.adapter_common_recipe_add_drugs);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DrugZYBean drugZYBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(drugZYBean, "item");
        // An item with id -1 is the input row used to add a new drug
        if (drugZYBean.getPharmacopoeiaId() == -1) {
            // The placeholder hides the drug content and, through setGone(false), the delete icon,
            // leaving only the add-drug input.
            baseViewHolder.getView(R.id.ll_content).setVisibility(View.GONE);
            EditText addDrugInput = (EditText) baseViewHolder.getView(R.id.et_add_drug);
            this.addDrugEdit = addDrugInput;
            if (addDrugInput != null) {
                ViewClickUtils.setText(addDrugInput, "");
                addDrugInput.setVisibility(View.VISIBLE);
                // The watcher is added once per input view and kept in its tag; it calls the
                // listener.
                if (!(addDrugInput.getTag() instanceof TextWatcher)) {
                    TextWatcher addDrugWatcher = new SimpleTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            Intrinsics.checkNotNullParameter(editable, "s");
                            super.afterTextChanged(editable);
                            Function2<? super EditText, ? super Editable, Unit> listener = CommonRecipeAddDrugsAdapter.this.addDrugTextChangedListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAddDrugTextChangedListener");
                                listener = null;
                            }
                            listener.invoke(addDrugInput, editable);
                        }
                    };
                    addDrugInput.addTextChangedListener(addDrugWatcher);
                    addDrugInput.setTag(addDrugWatcher);
                }
            }
            baseViewHolder.setGone(R.id.iv_delete, false);
        } else {
            // The old watcher is swapped for one bound to this bean before et_input's text is set
            // below, so that setText writes back into this drug rather than into the previous bean
            // of a recycled view.
            bindQuantityWatcher(baseViewHolder, drugZYBean);
            baseViewHolder.setGone(R.id.iv_delete, true);
            baseViewHolder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.et_add_drug).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_drug_name, drugZYBean.getCommonName());
            // A quantity that NumberParser reads as 0 shows as an empty field; the new watcher
            // then stores "0" back into the bean.
            baseViewHolder.setText(R.id.et_input, NumberParser.parseLong(drugZYBean.getQuantity()) != 0 ? String.valueOf(drugZYBean.getQuantity()) : "");
            baseViewHolder.setText(R.id.tv_unit, drugZYBean.getUnit());
            // Registers the delete icon as a child click, so the host's item-child-click listener
            // receives it with this position.
            baseViewHolder.addOnClickListener(R.id.iv_delete);
            EditText quantityInput = (EditText) baseViewHolder.getView(R.id.et_input);
            // Puts the cursor after the existing digits so typing appends to them.
            quantityInput.setSelection(quantityInput.getText().length());
        }
        // After 300 ms the row view is clicked, which runs focusItemInput through the listener set
        // just below; the click lands after bindItemClick has run because the delay outlasts this
        // method.
        if (this.focusedPharmacopoeiaId == drugZYBean.getPharmacopoeiaId()) {
            final View view = baseViewHolder.itemView;
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CommonRecipeAddDrugsAdapter.performDelayedClick(view);
                }
            }, 300L);
        }
        bindItemClick(baseViewHolder, drugZYBean);
    }

    public static final void performDelayedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "$this_run");
        view.performClick();
    }

    /**
     * The et_input tag is reserved for this watcher: any other tag object makes this throw
     * IllegalStateException.
     */
    public final void bindQuantityWatcher(BaseViewHolder baseViewHolder, DrugZYBean drugZYBean) {
        EditText editText = (EditText) baseViewHolder.getView(R.id.et_input);
        QuantityWatcher quantityWatcher = new QuantityWatcher(baseViewHolder, drugZYBean);
        // The watcher is kept in the view's tag so a recycled view drops its old one
        Object tag = editText.getTag();
        if (tag instanceof QuantityWatcher) {
            editText.removeTextChangedListener((TextWatcher) tag);
        } else if (tag != null) {
            throw new IllegalStateException("tag 已经被使用".toString());
        }
        editText.addTextChangedListener(quantityWatcher);
        editText.setTag(quantityWatcher);
    }

    public final void bindItemClick(final BaseViewHolder baseViewHolder, final DrugZYBean drugZYBean) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonRecipeAddDrugsAdapter.focusItemInput(CommonRecipeAddDrugsAdapter.this, drugZYBean, baseViewHolder, view);
            }
        });
    }

    public static final void focusItemInput(CommonRecipeAddDrugsAdapter commonRecipeAddDrugsAdapter, DrugZYBean drugZYBean, BaseViewHolder baseViewHolder, View view) {
        Intrinsics.checkNotNullParameter(commonRecipeAddDrugsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(drugZYBean, "$item");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$helper");
        // Resets the pending focus target so later rebinds of the same row do not click it again.
        commonRecipeAddDrugsAdapter.focusedPharmacopoeiaId = -2L;
        if (drugZYBean.getPharmacopoeiaId() == -1) {
            EditText addDrugInput = (EditText) baseViewHolder.getView(R.id.et_add_drug);
            addDrugInput.requestFocus();
            KeyboardUtils.showSoftInput(addDrugInput);
            return;
        }
        EditText quantityInput = (EditText) baseViewHolder.getView(R.id.et_input);
        quantityInput.requestFocus();
        KeyboardUtils.showSoftInput(quantityInput);
    }

    public final void setAddDrugTextChangedListener(Function2<? super EditText, ? super Editable, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "listener");
        this.addDrugTextChangedListener = function2;
    }

    /**
     * Returns false for null or for a drug whose id is already present, in which case containsDrug
     * has shown a toast. The list must already hold the placeholder as its last item: with data
     * [A, input], the new drug goes to index 1, giving [A, new, input], and it is then
     * auto-focused when bound.
     */
    public final boolean addDrug(DrugZYBean drugZYBean) {
        if (drugZYBean == null) {
            return false;
        }
        if (containsDrug(drugZYBean.getPharmacopoeiaId())) {
            return false;
        }
        this.focusedPharmacopoeiaId = drugZYBean.getPharmacopoeiaId();
        // Insert before the trailing input row
        addData(getData().size() - 1, drugZYBean);
        return true;
    }

    public final void clearAddDrugInput() {
        EditText editText = this.addDrugEdit;
        if (editText == null) {
            return;
        }
        ViewClickUtils.setText(editText, "");
    }

    /**
     * A linear scan over all items, the placeholder included, so an id of -1 matches the input
     * row. A match shows the duplicate toast as a side effect before returning true.
     */
    public final boolean containsDrug(long pharmacopoeiaId) {
        DrugZYBean drugZYBean;
        Iterator<DrugZYBean> it = getData().iterator();
        while (true) {
            if (!it.hasNext()) {
                drugZYBean = null;
                break;
            }
            drugZYBean = it.next();
            if (drugZYBean.getPharmacopoeiaId() == pharmacopoeiaId) {
                break;
            }
        }
        if (drugZYBean == null) {
            return false;
        }
        ToastHelper.showToast("药品已存在！");
        return true;
    }

    /**
     * Builds a new list that drops every item with id -1; an empty adapter yields an empty list.
     */
    public final List<DrugZYBean> getNonPlaceholderDrugs() {
        Iterable iterable = getData();
        Intrinsics.checkNotNullExpressionValue(iterable, "data");
        Collection drugs = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object drug = it.next();
            if (((DrugZYBean) drug).getPharmacopoeiaId() == -1 ? false : true) {
                drugs.add(drug);
            }
        }
        return (List<DrugZYBean>) CollectionsKt.toList(drugs);
    }

    /**
     * Null, the placeholder and a position outside 0 until size are refused with false. The bean
     * is removed by object while the notification uses the given position, so the caller must pass
     * the position that bean occupies.
     */
    public final boolean removeDrug(DrugZYBean drugZYBean, int position) {
        if (drugZYBean == null) {
            return false;
        }
        if (drugZYBean.getPharmacopoeiaId() == -1) {
            return false;
        }
        if (position >= getData().size() || position < 0) {
            return false;
        }
        getData().remove(drugZYBean);
        notifyItemRemoved(position);
        return true;
    }

    /**
     * Checks drug rows only; an empty or unparseable quantity counts as zero through
     * NumberParser.parseInt, and a list with no drugs returns false.
     */
    public final boolean hasZeroQuantity() {
        Iterator<DrugZYBean> it = getNonPlaceholderDrugs().iterator();
        while (it.hasNext()) {
            DrugZYBean drug = it.next();
            if (NumberParser.parseInt(drug.getQuantity()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each instance is tied to one bean and to the quantity and warning views captured from the
     * holder when it is created.
     */
    public final class QuantityWatcher extends SimpleTextWatcher {
        public final DrugZYBean drug;
        public EditText quantityInput;
        public TextView warningView;

        public QuantityWatcher(BaseViewHolder baseViewHolder, DrugZYBean drugZYBean) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
            this.drug = drugZYBean;
            View view = baseViewHolder.getView(R.id.et_input);
            Intrinsics.checkNotNullExpressionValue(view, "helper.getView(R.id.et_input)");
            this.quantityInput = (EditText) view;
            View view2 = baseViewHolder.getView(R.id.tv_warning);
            Intrinsics.checkNotNullExpressionValue(view2, "helper.getView(R.id.tv_warning)");
            this.warningView = (TextView) view2;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "s");
            if (this.drug == null) {
                return;
            }
            if (this.quantityInput.getId() == R.id.et_input) {
                long quantity = 0;
                try {
                    // Trim leading and trailing whitespace before parsing
                    CharSequence text = editable.toString();
                    // This trims characters with code 32 or below from both ends, the start moving
                    // first and then the end, and matches the trim in the Kotlin standard library;
                    // for example, " 12 " becomes "12".
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean isWhitespace = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!isWhitespace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    // Empty text, non-digits or a value beyond int range throw, leave quantity at
                    // 0, and print the stack trace.
                    quantity = Integer.parseInt(text.subSequence(start, end + 1).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, "1500" resets the field to "999", moves the cursor to the end and
                // shows a toast. setText re-enters this watcher with "999", which passes the cap,
                // so the recursion stops after one round.
                if (quantity > 999) {
                    this.quantityInput.setText(String.valueOf(999L));
                    this.quantityInput.setSelection(String.valueOf(999L).length());
                    ToastHelper.showToast("最大输入量999");
                    quantity = 999;
                }
                // The bean always receives a decimal string in the range 0 to 999, with "0" for an
                // empty or invalid field.
                this.drug.setQuantity(String.valueOf(quantity));
            }
        }
    }
}
