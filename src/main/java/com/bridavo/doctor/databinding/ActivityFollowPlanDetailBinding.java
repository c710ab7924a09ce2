/*
 * Wraps an inflated activity_follow_plan_detail tree with a LinearLayout root, exposing the title
 * bar, four patient text views, a frame that hosts a fragment, and the room-entry text view. The
 * constructor fills all seven fields through BindingViews.need in declaration order, so bind is
 * just a root cast plus construction. The inflate overloads inflate detached, add the root to the
 * parent when attachToParent is true, and delegate to bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Views of activity_follow_plan_detail: the patient, the plan's container and the room entry. */
public final class ActivityFollowPlanDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvPatientName;
    public final TextView tvPatientPhone;
    public final TextView tvBelongOrg;
    public final TextView tvLastTime;
    public final FrameLayout fragmentContainer;
    public final TextView tvEnterRoom;

    private ActivityFollowPlanDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run top to bottom, so if one throws, the remaining ids are not reached and the
        // caller gets no binding.
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        tvPatientName = BindingViews.need(rootView, R.id.tv_patient_name);
        tvPatientPhone = BindingViews.need(rootView, R.id.tv_patient_phone);
        tvBelongOrg = BindingViews.need(rootView, R.id.tv_belong_org);
        tvLastTime = BindingViews.need(rootView, R.id.tv_last_time);
        // A FrameLayout with id fragment_container that the layout provides for hosting a
        // fragment; the lookup here only assigns it and puts nothing into it.
        fragmentContainer = BindingViews.need(rootView, R.id.fragment_container);
        tvEnterRoom = BindingViews.need(rootView, R.id.tv_enter_room);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowPlanDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowPlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With the one-argument overload, parent is null and attachToParent false, so the root is
        // built without parent layout parameters.
        View root = inflater.inflate(R.layout.activity_follow_plan_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowPlanDetailBinding bind(View rootView) {
        // Throws ClassCastException when the inflated root is not a LinearLayout.
        return new ActivityFollowPlanDetailBinding((LinearLayout) rootView);
    }
}
