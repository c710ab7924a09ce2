/*
 * Binds the popup_view_fee_type_must_choice layout: a LinearLayout root holding a single
 * RecyclerView rv_content. With only one required view, bind needs no ID-tracking variable and
 * names rv_content directly in its exception.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class PopupViewFeeTypeMustChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvContent;

    private PopupViewFeeTypeMustChoiceBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.rvContent = recyclerView;
    }

    /**
     * Returns a binding only if rv_content is found under the given root. Otherwise it throws
     * NullPointerException with the full resource name of rv_content; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    public static PopupViewFeeTypeMustChoiceBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        if (recyclerView != null) {
            return new PopupViewFeeTypeMustChoiceBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_content)));
    }

    public static PopupViewFeeTypeMustChoiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static PopupViewFeeTypeMustChoiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_view_fee_type_must_choice, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout root, narrowing the View type that ViewBinding declares.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
