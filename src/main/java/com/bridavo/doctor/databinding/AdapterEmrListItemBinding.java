/*
 * Holds the ConstraintLayout root of adapter_emr_list_item with six text views and a bottom
 * divider typed as plain View. bind resolves each child in order and returns an instance only when
 * all seven are present. inflate loads the layout and defers to bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterEmrListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvChiefComplaint;
    public final TextView tvDept;
    public final TextView tvDiagnosis;
    public final TextView tvReuse;
    public final TextView tvVisitTime;
    public final TextView tvVisitType;
    public final View vLineBottom;

    private AdapterEmrListItemBinding(ConstraintLayout rootView, TextView tvChiefComplaint, TextView tvDept, TextView tvDiagnosis, TextView tvReuse, TextView tvVisitTime, TextView tvVisitType, View vLineBottom) {
        this.rootView = rootView;
        this.tvChiefComplaint = tvChiefComplaint;
        this.tvDept = tvDept;
        this.tvDiagnosis = tvDiagnosis;
        this.tvReuse = tvReuse;
        this.tvVisitTime = tvVisitTime;
        this.tvVisitType = tvVisitType;
        this.vLineBottom = vLineBottom;
    }

    /**
     * Trace: if tv_reuse is absent, the first three lookups succeed and missingId becomes
     * R.id.tv_reuse. Its null check then fails, so tv_visit_time, tv_visit_type and v_line_bottom
     * are never looked up before the throw.
     */
    public static AdapterEmrListItemBinding bind(View view) {
        int missingId = R.id.tv_chief_complaint;
        TextView tvChiefComplaint = (TextView) view.findViewById(R.id.tv_chief_complaint);
        if (tvChiefComplaint != null) {
            missingId = R.id.tv_dept;
            TextView tvDept = (TextView) view.findViewById(R.id.tv_dept);
            if (tvDept != null) {
                missingId = R.id.tv_diagnosis;
                TextView tvDiagnosis = (TextView) view.findViewById(R.id.tv_diagnosis);
                if (tvDiagnosis != null) {
                    missingId = R.id.tv_reuse;
                    TextView tvReuse = (TextView) view.findViewById(R.id.tv_reuse);
                    if (tvReuse != null) {
                        missingId = R.id.tv_visit_time;
                        TextView tvVisitTime = (TextView) view.findViewById(R.id.tv_visit_time);
                        if (tvVisitTime != null) {
                            missingId = R.id.tv_visit_type;
                            TextView tvVisitType = (TextView) view.findViewById(R.id.tv_visit_type);
                            if (tvVisitType != null) {
                                missingId = R.id.v_line_bottom;
                                // Returned without a cast, so any View subclass with this id
                                // satisfies the check.
                                View vLineBottom = view.findViewById(R.id.v_line_bottom);
                                if (vLineBottom != null) {
                                    // The arguments follow the constructor's order. Six of them
                                    // are TextView, so a swapped pair would compile and fill the
                                    // wrong text fields.
                                    return new AdapterEmrListItemBinding((ConstraintLayout) view, tvChiefComplaint, tvDept, tvDiagnosis, tvReuse, tvVisitTime, tvVisitType, vLineBottom);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built with getResourceName, so the absent id appears as its resource name
        // instead of an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static AdapterEmrListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so that inflate returns this layout's root for bind rather than
     * parent. When attachToParent is true, addView is called on parent, which therefore must not
     * be null.
     */
    public static AdapterEmrListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.adapter_emr_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the stored root, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
