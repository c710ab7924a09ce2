/*
 * Wraps the foot_add_material_search tree: a price hint, a container with id ll_add_drug, and a
 * search text view. inflate builds the tree and hands it to bind. bind resolves the three ids
 * through find and only then constructs the binding, so its fields are never null.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Holds the views of R.layout.foot_add_material_search. */
public final class FootAddMaterialSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvPriceHint;
    public final LinearLayout llAddDrug;
    public final TextView tvSearch;

    private FootAddMaterialSearchBinding(LinearLayout rootView, TextView tvPriceHint, LinearLayout llAddDrug, TextView tvSearch) {
        this.rootView = rootView;
        this.tvPriceHint = tvPriceHint;
        this.llAddDrug = llAddDrug;
        this.tvSearch = tvSearch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FootAddMaterialSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FootAddMaterialSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the layout's own root is returned. If attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.foot_add_material_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static FootAddMaterialSearchBinding bind(View rootView) {
        // Lookups run tv_price_hint, then ll_add_drug, then tv_search. The first id missing in
        // that order is the one named in the exception.
        TextView tvPriceHint = find(rootView, R.id.tv_price_hint);
        LinearLayout llAddDrug = find(rootView, R.id.ll_add_drug);
        TextView tvSearch = find(rootView, R.id.tv_search);
        // The root must be a LinearLayout. The cast runs after the lookups and throws
        // ClassCastException otherwise.
        return new FootAddMaterialSearchBinding((LinearLayout) rootView, tvPriceHint, llAddDrug, tvSearch);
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
