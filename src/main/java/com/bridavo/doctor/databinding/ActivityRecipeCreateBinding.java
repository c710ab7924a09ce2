/*
 * Binds the activity_recipe_create layout: a RecyclerView, a title bar, three text views, a bottom
 * FrameLayout and an included section wrapped in its own LayoutEmrRootBinding. bind checks each id
 * in a fixed order and builds the nested binding from the included view. If any id is not found,
 * it throws a NullPointerException naming the first one.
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

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

public final class ActivityRecipeCreateBinding implements ViewBinding {
    public final FrameLayout flBottom;
    /**
     * A nested binding rather than a view. It wraps the view found under include_emr, so callers
     * reach that section's children through it.
     */
    public final LayoutEmrRootBinding includeEmr;
    private final LinearLayout rootView;
    public final RecyclerView rvRecipe;
    public final TitleBarView titleBarView;
    public final TextView tvAmount;
    public final TextView tvAmountTitle;
    public final TextView tvComplete;

    private ActivityRecipeCreateBinding(LinearLayout rootView, FrameLayout flBottom, LayoutEmrRootBinding includeEmr, RecyclerView rvRecipe, TitleBarView titleBarView, TextView tvAmount, TextView tvAmountTitle, TextView tvComplete) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.includeEmr = includeEmr;
        this.rvRecipe = rvRecipe;
        this.titleBarView = titleBarView;
        this.tvAmount = tvAmount;
        this.tvAmountTitle = tvAmountTitle;
        this.tvComplete = tvComplete;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRecipeCreateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityRecipeCreateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // As in the other bindings, attachToRoot is false so that the inflated root stays the
        // bound view. viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_recipe_create, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityRecipeCreateBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int missingId = R.id.fl_bottom;
        FrameLayout flBottom = (FrameLayout) view.findViewById(R.id.fl_bottom);
        if (flBottom != null) {
            missingId = R.id.include_emr;
            // The root of the included layout is found by the include's id. It is fetched as a
            // plain View and null-checked before it is handed to LayoutEmrRootBinding.bind.
            View includeEmrView = view.findViewById(R.id.include_emr);
            if (includeEmrView != null) {
                // Any checks on the included section's own children happen inside
                // LayoutEmrRootBinding.bind. missingId still holds R.id.include_emr during that
                // call and moves on to rv_recipe only after it returns.
                LayoutEmrRootBinding includeEmr = LayoutEmrRootBinding.bind(includeEmrView);
                missingId = R.id.rv_recipe;
                RecyclerView rvRecipe = (RecyclerView) view.findViewById(R.id.rv_recipe);
                if (rvRecipe != null) {
                    missingId = R.id.title_bar_view;
                    TitleBarView titleBarView = (TitleBarView) view.findViewById(R.id.title_bar_view);
                    if (titleBarView != null) {
                        missingId = R.id.tv_amount;
                        TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);
                        if (tvAmount != null) {
                            missingId = R.id.tv_amount_title;
                            TextView tvAmountTitle = (TextView) view.findViewById(R.id.tv_amount_title);
                            if (tvAmountTitle != null) {
                                missingId = R.id.tv_complete;
                                TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
                                if (tvComplete != null) {
                                    // Reached only when every lookup succeeded; the root is cast
                                    // to LinearLayout last.
                                    ActivityRecipeCreateBinding activityRecipeCreateBinding = new ActivityRecipeCreateBinding((LinearLayout) view, flBottom, includeEmr, rvRecipe, titleBarView, tvAmount, tvAmountTitle, tvComplete);
                                    return activityRecipeCreateBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if fl_bottom, include_emr and rv_recipe are present but title_bar_view is not,
        // the message names title_bar_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
