/*
 * Wraps an inflated activity_feed_back_record tree, whose root must be a LinearLayout, and exposes
 * its title bar and the included refresh list's own binding as final fields. Both inflate
 * overloads inflate without attaching, add the root to the parent by hand when asked, and end in
 * bind, so every path runs the same id checks. bind resolves the views in field order and builds
 * the binding only after all of them are found.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Binds the activity_feed_back_record layout: title_bar_view, include_list. */
public final class ActivityFeedBackRecordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * Binding of the included list, built by GlobalRefreshListBinding.bind from the view found
     * under include_list rather than held as a plain view.
     */
    public final GlobalRefreshListBinding includeList;

    private ActivityFeedBackRecordBinding(LinearLayout rootView, TitleBarView titleBarView, GlobalRefreshListBinding includeList) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.includeList = includeList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedBackRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedBackRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, and
        // attaching is done just below. With attachToParent true and a null parent, addView
        // throws.
        View root = inflater.inflate(R.layout.activity_feed_back_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static ActivityFeedBackRecordBinding bind(View rootView) {
        // id is set before each lookup, so after a break it still holds the id that was not found,
        // and the throw reports that view's resource name.
        int id = 0;
        missingId: {
            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            id = R.id.include_list;
            View includeListView = rootView.findViewById(id);
            if (includeListView == null) {
                break missingId;
            }
            GlobalRefreshListBinding includeList = GlobalRefreshListBinding.bind(includeListView);
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityFeedBackRecordBinding((LinearLayout) rootView, titleBarView, includeList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
