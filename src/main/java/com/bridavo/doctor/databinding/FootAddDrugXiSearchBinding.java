/*
 * Wraps the foot_add_drug_xi_search tree: a price hint, an add-drug container, and the search,
 * common-use and tv_hint5_drug text views. inflate builds the tree and passes it to bind. bind
 * resolves each id through find before calling the private constructor, so a returned binding
 * never has a null field.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Holds the views of R.layout.foot_add_drug_xi_search. */
public final class FootAddDrugXiSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvPriceHint;
    public final LinearLayout llAddDrug;
    public final TextView tvSearch;
    public final TextView tvCommonUse;
    public final TextView tvHint5Drug;

    private FootAddDrugXiSearchBinding(LinearLayout rootView, TextView tvPriceHint, LinearLayout llAddDrug, TextView tvSearch, TextView tvCommonUse, TextView tvHint5Drug) {
        this.rootView = rootView;
        this.tvPriceHint = tvPriceHint;
        this.llAddDrug = llAddDrug;
        this.tvSearch = tvSearch;
        this.tvCommonUse = tvCommonUse;
        this.tvHint5Drug = tvHint5Drug;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FootAddDrugXiSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FootAddDrugXiSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so its own root comes back. Attaching is done
        // by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.foot_add_drug_xi_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static FootAddDrugXiSearchBinding bind(View rootView) {
        // Lookups run in this order, and the first missing view throws. If tv_search and
        // tv_hint5_drug are both absent, only tv_search is named.
        TextView tvPriceHint = find(rootView, R.id.tv_price_hint);
        LinearLayout llAddDrug = find(rootView, R.id.ll_add_drug);
        TextView tvSearch = find(rootView, R.id.tv_search);
        TextView tvCommonUse = find(rootView, R.id.tv_common_use);
        TextView tvHint5Drug = find(rootView, R.id.tv_hint5_drug);
        // The root cast happens after all five lookups. A root that is not a LinearLayout throws
        // ClassCastException.
        return new FootAddDrugXiSearchBinding((LinearLayout) rootView, tvPriceHint, llAddDrug, tvSearch, tvCommonUse, tvHint5Drug);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
