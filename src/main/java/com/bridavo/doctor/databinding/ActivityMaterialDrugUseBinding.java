/*
 * Keeps the title bar, the rv_use list, the fl_bottom frame and the tv_confirm text of
 * activity_material_drug_use, found once when the layout is bound. inflate creates the tree and
 * passes its root to bind. bind resolves each id through find, which throws on the first absent
 * one, so a finished binding never holds null.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_material_drug_use. */
public final class ActivityMaterialDrugUseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final RecyclerView rvUse;
    public final FrameLayout flBottom;
    public final TextView tvConfirm;

    private ActivityMaterialDrugUseBinding(LinearLayout rootView, TitleBarView titleBarView, RecyclerView rvUse, FrameLayout flBottom, TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.rvUse = rvUse;
        this.flBottom = flBottom;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMaterialDrugUseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMaterialDrugUseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. A non-null parent only lends its layout params, and
        // addView below does the attaching, so bind gets the inflated root.
        View root = inflater.inflate(R.layout.activity_material_drug_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityMaterialDrugUseBinding bind(View rootView) {
        // The four lookups run in this order. If both rv_use and tv_confirm were absent, the
        // exception would name rv_use.
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        RecyclerView rvUse = find(rootView, R.id.rv_use);
        FrameLayout flBottom = find(rootView, R.id.fl_bottom);
        TextView tvConfirm = find(rootView, R.id.tv_confirm);
        // The root cast runs only after every lookup succeeded. A root that is not a LinearLayout
        // therefore fails with ClassCastException rather than with the missing-id message.
        return new ActivityMaterialDrugUseBinding((LinearLayout) rootView, titleBarView, rvUse, flBottom, tvConfirm);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById matches the root itself as well as its descendants, returning the first
        // view carrying the id.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast is unchecked under erasure. A view of another class throws ClassCastException
        // at the assignment in bind, not inside this helper.
        return (T) view;
    }
}
