/*
 * Binds the popup_drop_down_box layout: a CardView root holding one RecyclerView with ID rv_list.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up the list
 * and fails fast if the layout lacks it, so any returned binding holds a non-null list.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class PopupDropDownBoxBinding implements ViewBinding {
    private final CardView rootView;
    public final RecyclerView rvList;


    private PopupDropDownBoxBinding(CardView view, RecyclerView recyclerView) {
        this.rootView = view;
        this.rvList = recyclerView;
    }

    /**
     * Casts the given root to CardView, so a root of another type throws ClassCastException. A
     * missing rv_list throws NullPointerException naming that ID.
     */
    public static PopupDropDownBoxBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        if (recyclerView != null) {
            return new PopupDropDownBoxBinding((CardView) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_list)));
    }

    public static PopupDropDownBoxBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static PopupDropDownBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_drop_down_box, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
