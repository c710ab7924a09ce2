/*
 * Edits a list of chosen ProductZYDrugItem rows, each with a quantity box, price, unit, warning
 * and special-usage text. Each row's QuantityWatcher caps input at 999, rebuilds the warning
 * through buildWarnHint, writes the quantity into the item and calls onChangeUnit with TRUE.
 * focusedPharmacopoeiaId drives focus: addItem stores the new item's id, the rebind in
 * bindListeners focuses the matching row, focusInput marks it handled with -2, and scrollToBottom
 * resets it to -1. Removal, duplicate checks, totals and the quantity checks all read the same
 * getData list.
 */
package com.bridavo.doctor.ui.recipe.adapter.zhong;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sodoctor.R;
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem;

import app.common.DecimalUtils;
import app.common.NumberParser;
import app.common.ToastHelper;
import app.widget.SimpleTextWatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DebouncingUtils;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class RecipeAddDrugsZYAdapter extends BaseQuickAdapter<ProductZYDrugItem, BaseViewHolder> {
    // -1: nothing to focus, -2: focus already handled
    public Integer focusedPharmacopoeiaId = -1;
    /**
     * Called with TRUE after every quantity edit and after a successful removeItem; addItem does
     * not call it.
     */
    public Function1<? super Boolean, Unit> onChangeUnit;
    /**
     * Receives the clicked ll_name_special view, the row's tv_special_usage TextView and the row's
     * item, once the click passes the debounce check.
     */
    public Function3<? super View, ? super TextView, ? super ProductZYDrugItem, Unit> onSpecialUsageClick;

    /**
     * Watches one row's et_input. The row views are looked up once in the constructor, so a
     * watcher has to be replaced whenever the holder shows another item; bindQuantityWatcher does
     * this through the EditText tag.
     */
    public final class QuantityWatcher extends SimpleTextWatcher {
        public final BaseViewHolder helper;
        public final ProductZYDrugItem item;
        public EditText editText;
        public final TextView warnView;

        public QuantityWatcher(BaseViewHolder baseViewHolder, ProductZYDrugItem productZYDrugItem) {
            this.helper = baseViewHolder;
            this.item = productZYDrugItem;
            View inputView = baseViewHolder.getView(R.id.et_input);
            this.editText = (EditText) inputView;
            View warnHintView = baseViewHolder.getView(R.id.tv_warn_hint);
            this.warnView = (TextView) warnHintView;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A watcher built with a null item ignores every edit.
            ProductZYDrugItem productZYDrugItem = this.item;
            if (productZYDrugItem != null) {
                RecipeAddDrugsZYAdapter recipeAddDrugsZYAdapter = RecipeAddDrugsZYAdapter.this;
                long parseLong = NumberParser.parseLong(editable.toString());
                // Writing "999" back re-enters afterTextChanged; the nested call sees 999, which
                // is not above the cap, so it runs through once, and this call then continues with
                // 999 as well. For example, typing "1234" stores "999" and shows the toast.
                if (parseLong > 999) {
                    this.editText.setText(String.valueOf(999L));
                    EditText editText = this.editText;
                    // Places the cursor after the three digits.
                    editText.setSelection(String.valueOf(999L).length());
                    ToastHelper.showToast("最大输入量999");
                    parseLong = 999;
                }
                // The warning is computed from the capped value, so it always matches the quantity
                // that gets stored.
                String warnHint = RecipeAddDrugsZYAdapter.warnHintOf(recipeAddDrugsZYAdapter, this.item, parseLong);
                if (StringsKt.isBlank(warnHint)) {
                    this.warnView.setVisibility(View.GONE);
                } else {
                    this.warnView.setVisibility(View.VISIBLE);
                    this.warnView.setText(warnHint);
                }
                // curNumber is reset to 1 only when the parsed value differs from the stored
                // quantity; because convert fills the box before this watcher is attached, a plain
                // rebind never resets it.
                if (!Intrinsics.areEqual(productZYDrugItem.getQuantity(), String.valueOf(parseLong))) {
                    productZYDrugItem.setCurNumber(1L);
                }
                this.item.setQuantity(String.valueOf(parseLong));
                // Notified after setQuantity, so the listener already sees the new quantity.
                Function1 changeUnit = RecipeAddDrugsZYAdapter.onChangeUnitOf(recipeAddDrugsZYAdapter);
                if (changeUnit != null) {
                    changeUnit.invoke(Boolean.TRUE);
                }
                // A quantity of zero hides tv_price; any other value shows it.
                this.helper.setGone(R.id.tv_price, parseLong != 0);
                BaseViewHolder baseViewHolder = this.helper;
                baseViewHolder.setText(R.id.tv_price, "¥" + this.item.getPrice());
            }
        }
    }

    public RecipeAddDrugsZYAdapter() {
        super(R.layout.adapter_recipe_add_drugs_item);
    }

    /**
     * Static bridge that lets QuantityWatcher read the adapter's callback.
     */
    public static final Function1 onChangeUnitOf(RecipeAddDrugsZYAdapter recipeAddDrugsZYAdapter) {
        return recipeAddDrugsZYAdapter.onChangeUnit;
    }

    /**
     * Static bridge from QuantityWatcher to buildWarnHint.
     */
    public static final String warnHintOf(RecipeAddDrugsZYAdapter recipeAddDrugsZYAdapter, ProductZYDrugItem productZYDrugItem, long quantity) {
        return recipeAddDrugsZYAdapter.buildWarnHint(productZYDrugItem, quantity);
    }

    /**
     * Sets the id to -2 before focusing, so later rebinds no longer match the added row's id and
     * do not pull focus back. The keyboard is requested 300 ms after requestFocus, which itself
     * runs 100 ms after binding.
     */
    public static final void focusInput(RecipeAddDrugsZYAdapter recipeAddDrugsZYAdapter, EditText editText) {
        recipeAddDrugsZYAdapter.focusedPharmacopoeiaId = -2;
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public final void run() {
                RecipeAddDrugsZYAdapter.showKeyboard();
            }
        }, 300L);
    }

    /**
     * Shows the soft keyboard for whichever activity is on top when the delayed runnable runs.
     */
    public static final void showKeyboard() {
        KeyboardUtils.showSoftInput(ActivityUtils.getTopActivity());
    }

    /**
     * DebouncingUtils.isValid drops repeated clicks on the same view within its interval, so a
     * double tap calls removeItem once.
     */
    public static final void onDeleteClick(RecipeAddDrugsZYAdapter recipeAddDrugsZYAdapter, ProductZYDrugItem productZYDrugItem, View view) {
        if (DebouncingUtils.isValid(view)) {
            recipeAddDrugsZYAdapter.removeItem(productZYDrugItem);
        }
    }

    /**
     * The TextView passed on is looked up from the holder at click time, while the item is the one
     * captured at bind time.
     */
    public static final void onSpecialUsageViewClick(RecipeAddDrugsZYAdapter recipeAddDrugsZYAdapter, BaseViewHolder baseViewHolder, ProductZYDrugItem productZYDrugItem, View view) {
        if (DebouncingUtils.isValid(view)) {
            Function3 specialUsageClick = recipeAddDrugsZYAdapter.onSpecialUsageClick;
            if (specialUsageClick != null) {
                specialUsageClick.invoke(view, baseViewHolder.getView(R.id.tv_special_usage), productZYDrugItem);
            }
        }
    }

    /**
     * Scrolls to the last position, then resets focusedPharmacopoeiaId to -1 so that later binds
     * focus no row.
     */
    public static final void scrollToBottom(RecipeAddDrugsZYAdapter recipeAddDrugsZYAdapter) {
        recipeAddDrugsZYAdapter.getRecyclerView().smoothScrollToPosition(recipeAddDrugsZYAdapter.getItemCount() - 1);
        recipeAddDrugsZYAdapter.focusedPharmacopoeiaId = -1;
    }

    // consumes every editor action except IME_ACTION_DONE
    public static final boolean onInputEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning true consumes the other actions, so Next does
        // not move focus, while false lets TextView's default Done handling run.
        if (actionId != 6) {
            return true;
        }
        return false;
    }

    public final void setOnSpecialUsageClick(Function3<? super View, ? super TextView, ? super ProductZYDrugItem, Unit> function3) {
        this.onSpecialUsageClick = function3;
    }

    // stock-out beats insurance scope, then stock, then the upper limit
    public final String buildWarnHint(ProductZYDrugItem productZYDrugItem, long quantity) {
        // Returns "" for a null item or when no check fires.
        String warnHint = "";
        if (productZYDrugItem != null) {
            String stockOutHint = Intrinsics.areEqual(productZYDrugItem.getReason(), "缺货") ? "缺货，请更换" : "";
            String insuranceHint = Intrinsics.areEqual(productZYDrugItem.getReason(), "非医保范围") ? "非医保范围，请更换" : "";
            // The quantity is compared as a float against the parsed availableNum and quantityMax.
            float count = quantity;
            String stockHint;
            if (count > NumberParser.parseFloat(productZYDrugItem.getAvailableNum())) {
                stockHint = "库存可用" + productZYDrugItem.getAvailableNum() + "，请修改";
            } else {
                stockHint = "";
            }
            // Example: quantity 30, availableNum "20", quantityMax "25" and no reason; the limit
            // message is set first, then the stock check overwrites it with "库存可用20，请修改".
            if (count > NumberParser.parseFloat(productZYDrugItem.getQuantityMax())) {
                warnHint = "上限为" + productZYDrugItem.getQuantityMax() + "，建议修改";
            }
            if (!StringsKt.isBlank(stockOutHint)) {
                warnHint = stockOutHint;
            } else if (!StringsKt.isBlank(insuranceHint)) {
                warnHint = insuranceHint;
            } else if (!StringsKt.isBlank(stockHint)) {
                warnHint = stockHint;
            }
        }
        return warnHint;
    }

    /**
     * Stores the new item's id as the focus target before appending; notifyDataSetChanged then
     * rebinds every row, so bindListeners finds the match on the new row. A null item is rejected
     * and nothing changes. Duplicates are not checked here; checkDuplicateDrug is a separate call.
     */
    public final boolean addItem(ProductZYDrugItem productZYDrugItem) {
        if (productZYDrugItem == null) {
            return false;
        }
        this.focusedPharmacopoeiaId = productZYDrugItem.getPharmacopoeiaId();
        getData().add(productZYDrugItem);
        notifyDataSetChanged();
        return true;
    }

    /**
     * The listeners are set again on each bind, replacing those of the item the holder showed
     * before.
     */
    public final void bindListeners(final BaseViewHolder baseViewHolder, final ProductZYDrugItem productZYDrugItem) {
        final EditText editText = (EditText) baseViewHolder.getView(R.id.et_input);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return RecipeAddDrugsZYAdapter.onInputEditorAction(textView, actionId, keyEvent);
            }
        });
        // A match means this row's id was stored by addItem; focusInput then switches the id to
        // -2, so binds after that do not refocus.
        if (Intrinsics.areEqual(this.focusedPharmacopoeiaId, productZYDrugItem.getPharmacopoeiaId())) {
            editText.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RecipeAddDrugsZYAdapter.focusInput(RecipeAddDrugsZYAdapter.this, editText);
                }
            }, 100L);
        }
        baseViewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecipeAddDrugsZYAdapter.onDeleteClick(RecipeAddDrugsZYAdapter.this, productZYDrugItem, view);
            }
        });
        baseViewHolder.getView(R.id.ll_name_special).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecipeAddDrugsZYAdapter.onSpecialUsageViewClick(RecipeAddDrugsZYAdapter.this, baseViewHolder, productZYDrugItem, view);
            }
        });
    }

    /**
     * Sums the quantities with NumberParser.parseLong and the prices with Double.parseDouble, so
     * every item's price must be a numeric string. For example, items ("10", "1.5") and ("5",
     * "2.25") give totalWight 15 and totalPrice "3.75".
     */
    public final Map<String, Object> getTotalSummary() {
        double totalPrice = 0.0d;
        Iterator<ProductZYDrugItem> iterator = getData().iterator();
        long totalQuantity = 0;
        while (iterator.hasNext()) {
            ProductZYDrugItem drug = iterator.next();
            totalQuantity += NumberParser.parseLong(drug.getQuantity());
            totalPrice += Double.parseDouble(drug.getPrice());
        }
        // The double total goes through its String form into DecimalUtils, then is rounded HALF_UP
        // to two places.
        String totalPriceText = DecimalUtils.INSTANCE.parseDecimal(String.valueOf(totalPrice)).setScale(2, RoundingMode.HALF_UP).toString();
        return MapsKt.hashMapOf(new Pair<>("totalWight", Long.valueOf(totalQuantity)), new Pair<>("totalPrice", totalPriceText));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProductZYDrugItem productZYDrugItem) {
        if (productZYDrugItem != null) {
            View inputView = baseViewHolder.getView(R.id.et_input);
            EditText editText = (EditText) inputView;
            // The old watcher is detached before the texts are set, so filling et_input for this
            // item cannot fire a watcher that writes into another item.
            Object tag = editText.getTag();
            if (tag instanceof QuantityWatcher) {
                editText.removeTextChangedListener((TextWatcher) tag);
                editText.setTag(null);
            }
            baseViewHolder.setText(R.id.tv_drug_name, productZYDrugItem.getProductName());
            // A zero quantity leaves the box empty instead of showing 0.
            baseViewHolder.setText(R.id.et_input, NumberParser.parseFloat(productZYDrugItem.getQuantity()) == 0.0f ? "" : productZYDrugItem.getQuantity());
            baseViewHolder.setText(R.id.tv_unit, productZYDrugItem.getUnit());
            boolean specialUsageBlank = true;
            // Same rule as in the watcher: tv_price shows only for a nonzero quantity.
            baseViewHolder.setGone(R.id.tv_price, !(NumberParser.parseFloat(productZYDrugItem.getQuantity()) == 0.0f));
            baseViewHolder.setText(R.id.tv_price, "¥" + productZYDrugItem.getPrice());
            String warnHint = buildWarnHint(productZYDrugItem, NumberParser.parseLong(productZYDrugItem.getQuantity()));
            // The warning view shows only when the hint is non-blank.
            baseViewHolder.setGone(R.id.tv_warn_hint, !StringsKt.isBlank(warnHint));
            baseViewHolder.setText(R.id.tv_warn_hint, warnHint);
            if (productZYDrugItem.getSpecialUsage() != null && !StringsKt.isBlank(productZYDrugItem.getSpecialUsage())) {
                specialUsageBlank = false;
            }
            // tv_special_usage shows only when specialUsage is non-null and non-blank.
            baseViewHolder.setGone(R.id.tv_special_usage, !specialUsageBlank);
            baseViewHolder.setText(R.id.tv_special_usage, productZYDrugItem.getSpecialUsage());
            // Attached after et_input is filled, so binding itself does not run the watcher.
            bindQuantityWatcher(baseViewHolder, productZYDrugItem);
            bindListeners(baseViewHolder, productZYDrugItem);
        }
    }

    /**
     * Removes only the first row with the same pharmacopoeiaId and returns right away, so the
     * for-each loop never continues over the changed list. Returns false for a null item or when
     * no id matches, and in that case onChangeUnit is not called.
     */
    public final boolean removeItem(ProductZYDrugItem productZYDrugItem) {
        if (productZYDrugItem != null) {
            List<ProductZYDrugItem> data = getData();
            int index = 0;
            for (ProductZYDrugItem element : data) {
                int nextIndex = index + 1;
                if (Intrinsics.areEqual(element.getPharmacopoeiaId(), productZYDrugItem.getPharmacopoeiaId())) {
                    getData().remove(index);
                    notifyDataSetChanged();
                    Function1<? super Boolean, Unit> changeUnit = this.onChangeUnit;
                    if (changeUnit != null) {
                        changeUnit.invoke(Boolean.TRUE);
                    }
                    return true;
                }
                index = nextIndex;
            }
        }
        return false;
    }

    public final Integer getFocusedPharmacopoeiaId() {
        return this.focusedPharmacopoeiaId;
    }

    public final List<ProductZYDrugItem> getValidItems() {
        Iterable data = getData();
        ArrayList validItems = new ArrayList();
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Keeps every item except those whose id is -1; an item with a null id is kept.
            if (!(((ProductZYDrugItem) item).getPharmacopoeiaId() != null && ((ProductZYDrugItem) item).getPharmacopoeiaId().intValue() == -1)) {
                validItems.add(item);
            }
        }
        // Returns a new list, so changing it does not alter the adapter's data.
        return CollectionsKt.toList(validItems);
    }

    /**
     * True when any valid item's quantity parses to 0 through parseIntSafe; -1 entries are
     * skipped, and an empty list gives false.
     */
    public final boolean hasItemWithoutQuantity() {
        Object itemWithoutQuantity;
        Iterator<ProductZYDrugItem> iterator = getValidItems().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                itemWithoutQuantity = null;
                break;
            }
            itemWithoutQuantity = iterator.next();
            if (NumberParser.parseIntSafe(((ProductZYDrugItem) itemWithoutQuantity).getQuantity()) == 0) {
                break;
            }
        }
        return itemWithoutQuantity != null;
    }

    /**
     * Ids are compared with null-safe equality, so a null argument matches an item whose id is
     * null. On a match it shows "药品已存在！" and returns true; otherwise it returns false without a
     * message.
     */
    public final boolean checkDuplicateDrug(Integer pharmacopoeiaId) {
        Object existing;
        Iterator<ProductZYDrugItem> iterator = getData().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                existing = null;
                break;
            }
            existing = iterator.next();
            if (Intrinsics.areEqual(((ProductZYDrugItem) existing).getPharmacopoeiaId(), pharmacopoeiaId)) {
                break;
            }
        }
        if (((ProductZYDrugItem) existing) == null) {
            return false;
        }
        ToastHelper.showToast("药品已存在！");
        return true;
    }

    /**
     * Any Throwable from getRecyclerView or postDelayed is caught and dropped, so this call never
     * throws; the scroll itself runs 100 ms later.
     */
    public final void scheduleScrollToBottom() {
        try {
            getRecyclerView().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RecipeAddDrugsZYAdapter.scrollToBottom(RecipeAddDrugsZYAdapter.this);
                }
            }, 100L);
        } catch (Throwable th) {
        }
    }

    /**
     * The new watcher is stored in the EditText tag so the next bind can find and remove it, which
     * keeps a single QuantityWatcher on each input.
     */
    public final void bindQuantityWatcher(final BaseViewHolder baseViewHolder, final ProductZYDrugItem productZYDrugItem) {
        EditText editText = (EditText) baseViewHolder.getView(R.id.et_input);
        final QuantityWatcher quantityWatcher = new QuantityWatcher(baseViewHolder, productZYDrugItem);
        Object tag = editText.getTag();
        if (tag instanceof QuantityWatcher) {
            editText.removeTextChangedListener((TextWatcher) tag);
        }
        editText.addTextChangedListener(quantityWatcher);
        editText.setTag(quantityWatcher);
    }

    public final void setOnChangeUnit(Function1<? super Boolean, Unit> function1) {
        this.onChangeUnit = function1;
    }
}
