/*
 * Gives the material search screen direct references to its back icon, search field, pharmacy
 * switch row, pharmacy name text and result list, all looked up once. inflate builds the
 * hierarchy, and bind resolves the five ids through find. find throws NullPointerException naming
 * the first id that is absent, so a returned binding has no null field.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_material_search. */
public final class ActivityMaterialSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final EditText etPlatformSearch;
    public final LinearLayout llPharmacySwitch;
    public final TextView tvPharmacyName;
    public final RecyclerView rvList;

    private ActivityMaterialSearchBinding(LinearLayout rootView, ImageView ivBack, EditText etPlatformSearch, LinearLayout llPharmacySwitch, TextView tvPharmacyName, RecyclerView rvList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.etPlatformSearch = etPlatformSearch;
        this.llPharmacySwitch = llPharmacySwitch;
        this.tvPharmacyName = tvPharmacyName;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMaterialSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling this with attachToParent true and a null parent throws NullPointerException at
     * addView, after inflation has already happened.
     */
    public static ActivityMaterialSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the inflated root. With
        // true, the inflater would return the parent instead, and bind would search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_material_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityMaterialSearchBinding bind(View rootView) {
        // The lookups run top to bottom. With both ll_pharmacy_switch and rv_list absent, the
        // message names ll_pharmacy_switch.
        ImageView ivBack = find(rootView, R.id.iv_back);
        EditText etPlatformSearch = find(rootView, R.id.et_platform_search);
        LinearLayout llPharmacySwitch = find(rootView, R.id.ll_pharmacy_switch);
        TextView tvPharmacyName = find(rootView, R.id.tv_pharmacy_name);
        RecyclerView rvList = find(rootView, R.id.rv_list);
        // The root must itself be a LinearLayout. Because the cast comes after the lookups, that
        // failure shows up only once all five ids were found.
        return new ActivityMaterialSearchBinding((LinearLayout) rootView, ivBack, etPlatformSearch, llPharmacySwitch, tvPharmacyName, rvList);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast is unchecked under erasure. A view of another class, say a TextView under
        // iv_back, throws ClassCastException at the assignment in bind, not here.
        return (T) view;
    }
}
