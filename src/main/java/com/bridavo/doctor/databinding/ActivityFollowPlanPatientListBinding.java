/*
 * Wraps an inflated activity_follow_plan_patient_list tree with a LinearLayout root, exposing the
 * title bar, the reselect text view, and the patient list. The constructor resolves the three
 * fields through BindingViews.need in declaration order, so bind consists of a root cast and
 * construction. Both inflate overloads inflate detached, attach only on request, and return bind's
 * result.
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

/** Views of activity_follow_plan_patient_list: the chosen patients and the reselect button. */
public final class ActivityFollowPlanPatientListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvReselect;
    /**
     * The same id rv_list appears in activity_follow_patient_group. Each binding searches only
     * under its own root.
     */
    public final RecyclerView rvList;

    private ActivityFollowPlanPatientListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order, so if one throws, no binding is returned and the later ids
        // are skipped.
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        tvReselect = BindingViews.need(rootView, R.id.tv_reselect);
        rvList = BindingViews.need(rootView, R.id.rv_list);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowPlanPatientListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowPlanPatientListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_follow_plan_patient_list, parent, false);
        // Attaching by hand after a detached inflate keeps the parent's layout parameters while
        // leaving attaching optional.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowPlanPatientListBinding bind(View rootView) {
        // ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityFollowPlanPatientListBinding((LinearLayout) rootView);
    }
}
