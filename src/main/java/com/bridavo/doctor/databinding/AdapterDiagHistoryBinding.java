/*
 * Holds the LinearLayout root of adapter_diag_history with its eight text views. bind checks each
 * one in order and returns an instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id. inflate loads the layout, optionally attaches
 * it to a parent, then delegates to bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterDiagHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvAskType;
    public final TextView tvDept;
    public final TextView tvDiagnosisRecord;
    public final TextView tvDiagnosisTime;
    public final TextView tvDoctorLevel;
    public final TextView tvHasRecipe;
    public final TextView tvNameGenderAge;
    public final TextView tvOrzDept;

    private AdapterDiagHistoryBinding(LinearLayout rootView, TextView tvAskType, TextView tvDept, TextView tvDiagnosisRecord, TextView tvDiagnosisTime, TextView tvDoctorLevel, TextView tvHasRecipe, TextView tvNameGenderAge, TextView tvOrzDept) {
        this.rootView = rootView;
        this.tvAskType = tvAskType;
        this.tvDept = tvDept;
        this.tvDiagnosisRecord = tvDiagnosisRecord;
        this.tvDiagnosisTime = tvDiagnosisTime;
        this.tvDoctorLevel = tvDoctorLevel;
        this.tvHasRecipe = tvHasRecipe;
        this.tvNameGenderAge = tvNameGenderAge;
        this.tvOrzDept = tvOrzDept;
    }

    /**
     * Each lookup is tried only after the previous one succeeded, so only one absent id is
     * reported even if several are missing. Trace: if both tv_dept and tv_has_recipe are absent,
     * missingId is R.id.tv_dept when that lookup returns null, and tv_has_recipe is never
     * searched.
     */
    public static AdapterDiagHistoryBinding bind(View view) {
        int missingId = R.id.tv_ask_type;
        TextView tvAskType = (TextView) view.findViewById(R.id.tv_ask_type);
        if (tvAskType != null) {
            missingId = R.id.tv_dept;
            TextView tvDept = (TextView) view.findViewById(R.id.tv_dept);
            if (tvDept != null) {
                missingId = R.id.tv_diagnosis_record;
                TextView tvDiagnosisRecord = (TextView) view.findViewById(R.id.tv_diagnosis_record);
                if (tvDiagnosisRecord != null) {
                    missingId = R.id.tv_diagnosis_time;
                    TextView tvDiagnosisTime = (TextView) view.findViewById(R.id.tv_diagnosis_time);
                    if (tvDiagnosisTime != null) {
                        missingId = R.id.tv_doctor_level;
                        TextView tvDoctorLevel = (TextView) view.findViewById(R.id.tv_doctor_level);
                        if (tvDoctorLevel != null) {
                            missingId = R.id.tv_has_recipe;
                            TextView tvHasRecipe = (TextView) view.findViewById(R.id.tv_has_recipe);
                            if (tvHasRecipe != null) {
                                missingId = R.id.tv_name_gender_age;
                                TextView tvNameGenderAge = (TextView) view.findViewById(R.id.tv_name_gender_age);
                                if (tvNameGenderAge != null) {
                                    missingId = R.id.tv_orz_dept;
                                    TextView tvOrzDept = (TextView) view.findViewById(R.id.tv_orz_dept);
                                    if (tvOrzDept != null) {
                                        // The root is cast to LinearLayout only here, after all
                                        // lookups, so a root of another type passes every null
                                        // check and then fails with ClassCastException.
                                        return new AdapterDiagHistoryBinding((LinearLayout) view, tvAskType, tvDept, tvDiagnosisRecord, tvDiagnosisTime, tvDoctorLevel, tvHasRecipe, tvNameGenderAge, tvOrzDept);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * No parent is given and the view is not attached, so the layout's root is inflated without a
     * container to resolve its layout attributes against.
     */
    public static AdapterDiagHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is passed as false so that inflate returns the layout itself for bind. The
     * parent is still used for layout parameters, and it must be non-null when attachToParent is
     * true.
     */
    public static AdapterDiagHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.adapter_diag_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the root as LinearLayout, as it was stored by bind.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
