/*
 * Binds the popup_prescription_type_choice layout: a LinearLayout root holding the RecyclerView
 * rv_add_type and the TextView tv_title. bind finds them in that order and throws naming the first
 * missing ID, so both fields are non-null on any returned binding. Both inflate overloads finish
 * through bind.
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

public final class PopupPrescriptionTypeChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvAddType;
    public final TextView tvTitle;

    private PopupPrescriptionTypeChoiceBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.rvAddType = recyclerView;
        this.tvTitle = textView;
    }

    /**
     * If rv_add_type is missing, tv_title is never searched, and the message names rv_add_type
     * even when both are absent. A root that is not a LinearLayout throws ClassCastException only
     * after both lookups succeed.
     */
    public static PopupPrescriptionTypeChoiceBinding bind(View view) {
        int i = R.id.rv_add_type;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_add_type);
        if (recyclerView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            if (textView != null) {
                return new PopupPrescriptionTypeChoiceBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the result is unattached and the layout_ attributes on its root
     * are not applied.
     */
    public static PopupPrescriptionTypeChoiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static PopupPrescriptionTypeChoiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_prescription_type_choice, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
