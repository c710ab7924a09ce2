/*
 * Wraps an inflated activity_follow_plan_template_add tree with a LinearLayout root, exposing the
 * title bar, the task RecyclerView, and the complete text view. The constructor takes each field
 * from BindingViews.need with the root and its id, in field order. bind is a root cast plus
 * construction. The inflate overloads inflate detached, add the root to the parent when
 * attachToParent is true, and then call bind.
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

/** Views of activity_follow_plan_template_add: the task list (with head and foot views) and the done button. */
public final class ActivityFollowPlanTemplateAddBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * The binding exposes only the RecyclerView; nothing in this class sets its adapter or layout
     * manager.
     */
    public final RecyclerView rvTaskList;
    public final TextView tvComplete;

    private ActivityFollowPlanTemplateAddBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Fields resolve in declaration order, so if a call throws, the rest are left unresolved
        // and no instance escapes.
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        rvTaskList = BindingViews.need(rootView, R.id.rv_task_list);
        tvComplete = BindingViews.need(rootView, R.id.tv_complete);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowPlanTemplateAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowPlanTemplateAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_follow_plan_template_add, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowPlanTemplateAddBinding bind(View rootView) {
        // The cast fails with ClassCastException for a non-LinearLayout root.
        return new ActivityFollowPlanTemplateAddBinding((LinearLayout) rootView);
    }
}
