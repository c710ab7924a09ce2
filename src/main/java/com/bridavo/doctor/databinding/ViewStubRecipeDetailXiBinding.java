/*
 * Binds the view_stub_recipe_detail_xi layout: a LinearLayout root with the RecyclerView
 * rv_drugs_list and the TextViews tv_comment and tv_dosageForm. The root also serves as llRp, so
 * llRp and getRoot return one object. bind resolves the three children in order and throws naming
 * the first missing one. Both inflate overloads end in bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class ViewStubRecipeDetailXiBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Not looked up by ID: bind assigns the root itself, so it is never null once a binding
     * exists.
     */
    public final LinearLayout llRp;
    public final RecyclerView rvDrugsList;
    public final TextView tvComment;
    public final TextView tvDosageForm;

    private ViewStubRecipeDetailXiBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.llRp = linearLayout2;
        this.rvDrugsList = recyclerView;
        this.tvComment = textView;
        this.tvDosageForm = textView2;
    }

    public static ViewStubRecipeDetailXiBinding bind(View view) {
        // The root is cast first, before any lookup, so a root of another type throws
        // ClassCastException even when all three children are present.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.rv_drugs_list;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_drugs_list);
        if (recyclerView != null) {
            i = R.id.tv_comment;
            TextView textView = (TextView) view.findViewById(R.id.tv_comment);
            if (textView != null) {
                i = R.id.tv_dosageForm;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_dosageForm);
                if (textView2 != null) {
                    // rootView and llRp receive the same root view, once through a second cast and
                    // once through linearLayout.
                    return new ViewStubRecipeDetailXiBinding((LinearLayout) view, linearLayout, recyclerView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewStubRecipeDetailXiBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ViewStubRecipeDetailXiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.view_stub_recipe_detail_xi, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
