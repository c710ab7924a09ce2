/*
 * Wraps an inflated activity_follow_up_plan_template_list tree with a LinearLayout root, exposing
 * the title bar, the included refresh list's binding, and the add-plan text view. The constructor
 * resolves the fields in declaration order, passing the include_list view through
 * GlobalRefreshListBinding.bind. bind casts the root and constructs. The inflate overloads inflate
 * detached, attach on request, and call bind.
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

/** Views of activity_follow_up_plan_template_list: the templates and the add button. */
public final class ActivityFollowUpPlanTemplateListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * Holds a nested binding, not a view. Its views come from GlobalRefreshListBinding.bind on the
     * include_list view.
     */
    public final GlobalRefreshListBinding includeList;
    public final TextView tvAddPlan;

    private ActivityFollowUpPlanTemplateListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        // Runs after the title bar and before tv_add_plan, so if this call throws, tv_add_plan is
        // never resolved.
        includeList = GlobalRefreshListBinding.bind(BindingViews.need(rootView, R.id.include_list));
        tvAddPlan = BindingViews.need(rootView, R.id.tv_add_plan);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowUpPlanTemplateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowUpPlanTemplateListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_follow_up_plan_template_list, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowUpPlanTemplateListBinding bind(View rootView) {
        // The cast fails for a root that is not a LinearLayout.
        return new ActivityFollowUpPlanTemplateListBinding((LinearLayout) rootView);
    }
}
