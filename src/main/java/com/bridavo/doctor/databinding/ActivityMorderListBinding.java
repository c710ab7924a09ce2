/*
 * Holds the title bar, tab strip and pager of activity_morder_list, found once. inflate builds the
 * tree and passes its root to bind. bind resolves each id through find and throws on the first
 * absent one, so the binding it returns has no null field.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;
import com.google.android.material.tabs.TabLayout;

/** Holds the views of R.layout.activity_morder_list. */
public final class ActivityMorderListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivityMorderListBinding(LinearLayout rootView, TitleBarView titleBarView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMorderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMorderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind receives the inflated root. A given parent only
        // lends layout params, and addView below attaches the root when requested.
        View root = inflater.inflate(R.layout.activity_morder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityMorderListBinding bind(View rootView) {
        // The first absent id in this order is the one reported. With tab_layout and view_pager
        // both absent, the message names tab_layout.
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        TabLayout tabLayout = find(rootView, R.id.tab_layout);
        ViewPager viewPager = find(rootView, R.id.view_pager);
        // The cast follows all three lookups. A root that is not a LinearLayout therefore fails
        // with ClassCastException only after they pass.
        return new ActivityMorderListBinding((LinearLayout) rootView, titleBarView, tabLayout, viewPager);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast is unchecked under erasure. A view of another class fails with
        // ClassCastException at the assignment in bind, not here.
        return (T) view;
    }
}
