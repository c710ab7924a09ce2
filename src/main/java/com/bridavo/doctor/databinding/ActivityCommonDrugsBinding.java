/*
 * Wraps an inflated activity_common_drugs view tree and exposes its title bar and fragment
 * container as typed fields, so each is looked up by id only once. Both inflate overloads load the
 * layout and pass the result to bind, which does the lookups and builds the instance; bind on its
 * own serves a tree that was inflated elsewhere.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Binds the activity_common_drugs layout: title_bar_view, fl_fragment_container. */
public final class ActivityCommonDrugsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final FrameLayout flFragmentContainer;

    private ActivityCommonDrugsBinding(LinearLayout rootView, TitleBarView titleBarView, FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonDrugsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonDrugsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that suit it;
        // attaching is left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_common_drugs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static ActivityCommonDrugsBinding bind(View rootView) {
        // Every step sets id before it can break, so the starting 0 never reaches getResourceName,
        // and a break leaves id naming the absent view.
        int id = 0;
        missingId: {
            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            id = R.id.fl_fragment_container;
            FrameLayout flFragmentContainer = rootView.findViewById(id);
            if (flFragmentContainer == null) {
                break missingId;
            }
            return new ActivityCommonDrugsBinding((LinearLayout) rootView, titleBarView, flFragmentContainer);
        }
        // Reached only through a break. Example: if the title bar is found but
        // fl_fragment_container is not, the message ends with that id's full resource name, in
        // package:id/fl_fragment_container form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
