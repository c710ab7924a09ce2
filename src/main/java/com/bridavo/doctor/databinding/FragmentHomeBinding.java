/*
 * Holds typed references to the two text views, the two lists and the refresh container of
 * fragment_home. inflate creates the tree and passes its root to bind. bind fetches each id in
 * order through find, and the first absent one raises a NullPointerException naming it. Only after
 * all five succeed is the root cast and the holder built.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Holds the views of R.layout.fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvDoctorName;
    public final TextView tvOrgName;
    public final RecyclerView rvOrg;
    /**
     * Looked up directly under the root, unlike the list screens, where refresh_layout sits inside
     * an included GlobalRefreshListBinding.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvDiagnosis;

    private FragmentHomeBinding(LinearLayout rootView, TextView tvDoctorName, TextView tvOrgName, RecyclerView rvOrg, SmartRefreshLayout refreshLayout, RecyclerView rvDiagnosis) {
        this.rootView = rootView;
        this.tvDoctorName = tvDoctorName;
        this.tvOrgName = tvOrgName;
        this.rvOrg = rvOrg;
        this.refreshLayout = refreshLayout;
        this.rvDiagnosis = rvDiagnosis;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // With true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static FragmentHomeBinding bind(View rootView) {
        TextView tvDoctorName = find(rootView, R.id.tv_doctor_name);
        TextView tvOrgName = find(rootView, R.id.tv_org_name);
        RecyclerView rvOrg = find(rootView, R.id.rv_org);
        SmartRefreshLayout refreshLayout = find(rootView, R.id.refresh_layout);
        RecyclerView rvDiagnosis = find(rootView, R.id.rv_diagnosis);
        return new FragmentHomeBinding((LinearLayout) rootView, tvDoctorName, tvOrgName, rvOrg, refreshLayout, rvDiagnosis);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Searches rootView and its descendants. The unchecked cast below means a wrong view class
        // fails at the caller's assignment.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
