/*
 * Binds the popup_recipe_change_type_bottom layout: a LinearLayoutCompat root with the ImageView
 * iv_close and the RecyclerView rv_recipe_type. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and always finishes with bind. bind checks that both children
 * exist before building the binding.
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

public final class PopupRecipeChangeTypeBottomBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final ImageView ivClose;
    public final RecyclerView rvRecipeType;

    private PopupRecipeChangeTypeBottomBinding(LinearLayoutCompat linearLayoutCompat, ImageView imageView, RecyclerView recyclerView) {
        this.rootView = linearLayoutCompat;
        this.ivClose = imageView;
        this.rvRecipeType = recyclerView;
    }

    /**
     * i starts at iv_close and moves to rv_recipe_type only after iv_close is found, so the
     * exception names the first view the search could not find.
     */
    public static PopupRecipeChangeTypeBottomBinding bind(View view) {
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            i = R.id.rv_recipe_type;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_recipe_type);
            if (recyclerView != null) {
                return new PopupRecipeChangeTypeBottomBinding((LinearLayoutCompat) view, imageView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PopupRecipeChangeTypeBottomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * With addToRoot true the view is appended after viewGroup's existing children, since addView
     * without an index adds at the end.
     */
    public static PopupRecipeChangeTypeBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_recipe_change_type_bottom, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
