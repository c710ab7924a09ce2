/*
 * Inflates or wraps the recipe project layout. It exposes the root LinearLayout, the title bar,
 * the rv_list RecyclerView and the confirm TextView. Both inflate overloads end in bind, which
 * passes the three lookups straight to the private constructor that stores them.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_recipe_project. */
public final class ActivityRecipeProjectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final RecyclerView rvList;
    public final TextView tvConfirm;

    private ActivityRecipeProjectBinding(LinearLayout rootView, TitleBarView titleBarView, RecyclerView rvList, TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRecipeProjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecipeProjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view rather than parent, while
        // parent can still supply layout params.
        View root = inflater.inflate(R.layout.activity_recipe_project, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRecipeProjectBinding bind(View rootView) {
        // Because findViewById is generic, each result takes the type of the matching constructor
        // parameter. A view of another type under one of these ids throws ClassCastException at
        // this call. The arguments are evaluated left to right, root cast first.
        return new ActivityRecipeProjectBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_bar_view),
                rootView.findViewById(R.id.rv_list), rootView.findViewById(R.id.tv_confirm));
    }
}
