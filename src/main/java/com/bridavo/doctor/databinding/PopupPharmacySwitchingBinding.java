/*
 * Binds the popup_pharmacy_switching layout: a LinearLayoutCompat root holding an ImageView
 * iv_close and a RecyclerView rv_list. Both inflate overloads end in bind. bind resolves the two
 * views in that order and will not build a binding when either is missing.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class PopupPharmacySwitchingBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final ImageView ivClose;
    public final RecyclerView rvList;


    private PopupPharmacySwitchingBinding(LinearLayoutCompat linearLayoutCompat, ImageView imageView, RecyclerView recyclerView) {
        this.rootView = linearLayoutCompat;
        this.ivClose = imageView;
        this.rvList = recyclerView;
    }

    /**
     * iv_close is checked before rv_list, so a layout missing both reports iv_close. The root must
     * be a LinearLayoutCompat, or the final cast throws ClassCastException.
     */
    public static PopupPharmacySwitchingBinding bind(View view) {
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            i = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
            if (recyclerView != null) {
                return new PopupPharmacySwitchingBinding((LinearLayoutCompat) view, imageView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With a null parent the inflater ignores layout_ attributes on the root element, and the
     * returned view is not attached anywhere.
     */
    public static PopupPharmacySwitchingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static PopupPharmacySwitchingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_pharmacy_switching, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
