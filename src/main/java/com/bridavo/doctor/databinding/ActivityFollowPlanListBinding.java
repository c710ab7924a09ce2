/*
 * Wraps an inflated activity_follow_plan_list tree with a LinearLayout root, exposing the title
 * bar, a TabLayout, and a ViewPager. The constructor takes each field from BindingViews.need with
 * the root and its id, in declaration order. bind casts the root and constructs, and the inflate
 * overloads supply that root after an optional manual attach.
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

/** Views of activity_follow_plan_list: the status tabs and their pages. */
public final class ActivityFollowPlanListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * Only the TabLayout and ViewPager are exposed; the binding does not link them.
     */
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivityFollowPlanListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Resolution follows field order, so if a call throws, the later fields are never
        // resolved.
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        tabLayout = BindingViews.need(rootView, R.id.tab_layout);
        viewPager = BindingViews.need(rootView, R.id.view_pager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowPlanListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowPlanListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_follow_plan_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowPlanListBinding bind(View rootView) {
        // The root must be a LinearLayout, or this cast throws.
        return new ActivityFollowPlanListBinding((LinearLayout) rootView);
    }
}
