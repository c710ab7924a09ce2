/*
 * Inflates or wraps the recipe list layout. It exposes the root LinearLayout, the title bar and
 * the RecyclerView that the caller fills. Both inflate overloads end in bind, which builds the
 * binding only once both views are found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Binds the activity_recipe_list layout: title_bar_view, rv_list. */
public final class ActivityRecipeListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final RecyclerView rvList;

    private ActivityRecipeListBinding(LinearLayout rootView, TitleBarView titleBarView, RecyclerView rvList) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRecipeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view rather than parent, while
        // parent can still supply layout params.
        View root = inflater.inflate(R.layout.activity_recipe_list, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static ActivityRecipeListBinding bind(View rootView) {
        // The initial 0 never reaches the message, because every path to the throw assigns id just
        // before the lookup that failed.
        int id = 0;
        // A break leaves the labeled block and skips its return, so control falls through to the
        // throw with id still set. Example: if rv_list is absent, title_bar_view was already
        // found, id holds R.id.rv_list, and that id is named.
        missingId: {
            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityRecipeListBinding((LinearLayout) rootView, titleBarView, rvList);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
