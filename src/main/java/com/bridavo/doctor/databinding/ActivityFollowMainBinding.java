/*
 * Wraps an inflated activity_follow_main tree with a LinearLayout root, exposing its title bar and
 * three text views. The private constructor fills each field from BindingViews.need with the root
 * and the field's id, in declaration order. So bind does all its work by calling the constructor,
 * and both inflate overloads inflate detached, attach on request, and then call bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Views of activity_follow_main: the follow-up plans, starting a follow-up and the templates. */
public final class ActivityFollowMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvPlanList;
    public final TextView tvStartFollow;
    public final TextView tvTemplateList;

    private ActivityFollowMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Fields are filled in declaration order, so if a lookup throws, the later ids are not
        // reached and no binding is returned.
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        tvPlanList = BindingViews.need(rootView, R.id.tv_plan_list);
        tvStartFollow = BindingViews.need(rootView, R.id.tv_start_follow);
        tvTemplateList = BindingViews.need(rootView, R.id.tv_template_list);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_follow_main, parent, false);
        // A true attachToParent with a null parent makes addView throw.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowMainBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here, before any id is
        // looked up.
        return new ActivityFollowMainBinding((LinearLayout) rootView);
    }
}
