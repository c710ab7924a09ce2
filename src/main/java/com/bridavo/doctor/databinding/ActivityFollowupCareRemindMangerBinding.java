/*
 * Wraps an inflated activity_followup_care_remind_manger tree with a LinearLayout root, exposing
 * the title bar, the included refresh list's binding, and the add-reminder text view. The
 * constructor fills the fields in declaration order, turning the include_list view into a nested
 * binding through GlobalRefreshListBinding.bind. bind is a root cast plus construction. Both
 * inflate overloads inflate detached, attach only on request, and call bind.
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

/** Views of activity_followup_care_remind_manger: the care reminders and the add button. */
public final class ActivityFollowupCareRemindMangerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * A nested binding built from the view under include_list, so its inner views are reached
     * through its own fields.
     */
    public final GlobalRefreshListBinding includeList;
    public final TextView tvAddRemind;

    private ActivityFollowupCareRemindMangerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        // Resolved between the title bar and tv_add_remind, so if this call throws, the add button
        // is not looked up.
        includeList = GlobalRefreshListBinding.bind(BindingViews.need(rootView, R.id.include_list));
        tvAddRemind = BindingViews.need(rootView, R.id.tv_add_remind);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowupCareRemindMangerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowupCareRemindMangerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_followup_care_remind_manger, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowupCareRemindMangerBinding bind(View rootView) {
        // ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityFollowupCareRemindMangerBinding((LinearLayout) rootView);
    }
}
