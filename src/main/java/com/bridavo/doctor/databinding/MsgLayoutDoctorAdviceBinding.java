/*
 * Binds the four child views of msg_layout_doctor_advice, an ImageView and three TextViews, under
 * a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up each id in turn
 * and either returns a binding with every field set or throws, naming the first id it did not
 * find.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class MsgLayoutDoctorAdviceBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared as ImageView, so bind fails with ClassCastException if a different view class
     * carries this id.
     */
    @NonNull
    public final ImageView ivEmrLogo;
    @NonNull
    public final TextView tvDiagnosis;
    @NonNull
    public final TextView tvEmrTime;
    @NonNull
    public final TextView tvEmrTitle;

    private MsgLayoutDoctorAdviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmrLogo, @NonNull TextView tvDiagnosis, @NonNull TextView tvEmrTime, @NonNull TextView tvEmrTitle) {
        this.rootView = rootView;
        this.ivEmrLogo = ivEmrLogo;
        this.tvDiagnosis = tvDiagnosis;
        this.tvEmrTime = tvEmrTime;
        this.tvEmrTitle = tvEmrTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgLayoutDoctorAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgLayoutDoctorAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachToRoot is false, and any attaching happens just below.
        View root = inflater.inflate(R.layout.msg_layout_doctor_advice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgLayoutDoctorAdviceBinding bind(@NonNull View rootView) {
        // id always names the lookup being tested. If tv_emr_time is missing, id ends as
        // R.id.tv_emr_time and tv_emr_title is not searched.
        int id = R.id.iv_emr_logo;
        ImageView ivEmrLogo = (ImageView) rootView.findViewById(R.id.iv_emr_logo);
        if (ivEmrLogo != null) {
            id = R.id.tv_diagnosis;
            TextView tvDiagnosis = (TextView) rootView.findViewById(R.id.tv_diagnosis);
            if (tvDiagnosis != null) {
                id = R.id.tv_emr_time;
                TextView tvEmrTime = (TextView) rootView.findViewById(R.id.tv_emr_time);
                if (tvEmrTime != null) {
                    id = R.id.tv_emr_title;
                    TextView tvEmrTitle = (TextView) rootView.findViewById(R.id.tv_emr_title);
                    if (tvEmrTitle != null) {
                        // Reached only after all four lookups succeed; the root must also be a
                        // LinearLayout, or the cast throws ClassCastException.
                        return new MsgLayoutDoctorAdviceBinding((LinearLayout) rootView, ivEmrLogo, tvDiagnosis, tvEmrTime, tvEmrTitle);
                    }
                }
            }
        }
        // The id is turned into its resource name so the NullPointerException message reads as
        // id/tv_emr_time and not as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
