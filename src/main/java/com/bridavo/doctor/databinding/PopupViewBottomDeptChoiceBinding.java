/*
 * Binds the popup_view_bottom_dept_choice layout: a LinearLayout root with the ImageView iv_close
 * and the RecyclerView rv_content. Each inflate overload produces the root and hands it to bind.
 * bind requires both children and reports the first missing one by its resource name.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class PopupViewBottomDeptChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivClose;
    public final RecyclerView rvContent;

    private PopupViewBottomDeptChoiceBinding(LinearLayout linearLayout, ImageView imageView, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.ivClose = imageView;
        this.rvContent = recyclerView;
    }

    /**
     * findViewById searches the root and all its descendants, so the two views may sit at any
     * depth. The cast of the root to LinearLayout happens only in the constructor call, after both
     * lookups.
     */
    public static PopupViewBottomDeptChoiceBinding bind(View view) {
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            i = R.id.rv_content;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
            if (recyclerView != null) {
                return new PopupViewBottomDeptChoiceBinding((LinearLayout) view, imageView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PopupViewBottomDeptChoiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * false is always passed to the inflater, so attaching is done here under addToRoot, which in
     * turn requires viewGroup to be non-null.
     */
    public static PopupViewBottomDeptChoiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_view_bottom_dept_choice, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
