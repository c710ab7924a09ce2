/*
 * Wraps an inflated activity_follow_patient_group tree with a LinearLayout root, exposing its
 * title bar, the search text view, and the group list. The constructor resolves every field
 * through BindingViews.need against the root, in field order. bind only casts the root and
 * constructs, and the inflate overloads feed it a freshly inflated, optionally attached root.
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

/** Views of activity_follow_patient_group: the search entry and the patient groups. */
public final class ActivityFollowPatientGroupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvSearch;
    public final RecyclerView rvList;

    private ActivityFollowPatientGroupBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Order of these calls is the order ids are looked up, so if a lookup throws, the fields
        // after it stay unresolved and the object is not handed out.
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        tvSearch = BindingViews.need(rootView, R.id.tv_search);
        rvList = BindingViews.need(rootView, R.id.rv_list);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowPatientGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowPatientGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout parameters apply without automatic attaching.
        // The root is added by hand only when asked.
        View root = inflater.inflate(R.layout.activity_follow_patient_group, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowPatientGroupBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout.
        return new ActivityFollowPatientGroupBinding((LinearLayout) rootView);
    }
}
