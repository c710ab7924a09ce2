/*
 * Wraps the root ConstraintLayout of the activity_wait_answer layout with direct references to its
 * two images and eleven text views, so callers read fields instead of repeating findViewById. An
 * instance is made in one of two ways: inflate loads the layout and hands the new root to bind, or
 * a caller passes an existing root straight to bind. bind resolves every child in a fixed order,
 * and it either returns an instance with no null fields or throws.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class ActivityWaitAnswerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivDoctorIcon;
    public final ImageView ivHangUp;
    public final TextView tvDoctorName;
    public final TextView tvDoctorTitle;
    public final TextView tvFeeType;
    public final TextView tvFeeTypeLabel;
    public final TextView tvOrderAmount;
    public final TextView tvOrderAmountLabel;
    public final TextView tvOrderNum;
    public final TextView tvOrderNumLabel;
    public final TextView tvPatientInfo;
    public final TextView tvPatientInfoLabel;
    public final TextView tvWaitAnswer;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private ActivityWaitAnswerBinding(ConstraintLayout rootView, ImageView ivDoctorIcon, ImageView ivHangUp, TextView tvDoctorName, TextView tvDoctorTitle, TextView tvFeeType, TextView tvFeeTypeLabel, TextView tvOrderAmount, TextView tvOrderAmountLabel, TextView tvOrderNum, TextView tvOrderNumLabel, TextView tvPatientInfo, TextView tvPatientInfoLabel, TextView tvWaitAnswer) {
        this.rootView = rootView;
        this.ivDoctorIcon = ivDoctorIcon;
        this.ivHangUp = ivHangUp;
        this.tvDoctorName = tvDoctorName;
        this.tvDoctorTitle = tvDoctorTitle;
        this.tvFeeType = tvFeeType;
        this.tvFeeTypeLabel = tvFeeTypeLabel;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderAmountLabel = tvOrderAmountLabel;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderNumLabel = tvOrderNumLabel;
        this.tvPatientInfo = tvPatientInfo;
        this.tvPatientInfoLabel = tvPatientInfoLabel;
        this.tvWaitAnswer = tvWaitAnswer;
    }

    /**
     * Looks up each child beneath the given root, one at a time. Each lookup runs only after the
     * previous one succeeded, so later ids are never searched once one is absent. Each result is
     * cast to its field type, so a child of a different class fails with ClassCastException
     * instead of the null check.
     */
    public static ActivityWaitAnswerBinding bind(View view) {
        // missingId is set before each lookup. Trace: if tv_fee_type is absent, the first four
        // lookups succeed, missingId becomes R.id.tv_fee_type, that lookup returns null, the
        // nested ifs fall through, and the throw names tv_fee_type.
        int missingId = R.id.iv_doctor_icon;
        ImageView ivDoctorIcon = (ImageView) view.findViewById(R.id.iv_doctor_icon);
        if (ivDoctorIcon != null) {
            missingId = R.id.iv_hang_up;
            ImageView ivHangUp = (ImageView) view.findViewById(R.id.iv_hang_up);
            if (ivHangUp != null) {
                missingId = R.id.tv_doctor_name;
                TextView tvDoctorName = (TextView) view.findViewById(R.id.tv_doctor_name);
                if (tvDoctorName != null) {
                    missingId = R.id.tv_doctor_title;
                    TextView tvDoctorTitle = (TextView) view.findViewById(R.id.tv_doctor_title);
                    if (tvDoctorTitle != null) {
                        missingId = R.id.tv_fee_type;
                        TextView tvFeeType = (TextView) view.findViewById(R.id.tv_fee_type);
                        if (tvFeeType != null) {
                            missingId = R.id.tv_fee_type_label;
                            TextView tvFeeTypeLabel = (TextView) view.findViewById(R.id.tv_fee_type_label);
                            if (tvFeeTypeLabel != null) {
                                missingId = R.id.tv_order_amount;
                                TextView tvOrderAmount = (TextView) view.findViewById(R.id.tv_order_amount);
                                if (tvOrderAmount != null) {
                                    missingId = R.id.tv_order_amount_label;
                                    TextView tvOrderAmountLabel = (TextView) view.findViewById(R.id.tv_order_amount_label);
                                    if (tvOrderAmountLabel != null) {
                                        missingId = R.id.tv_order_num;
                                        TextView tvOrderNum = (TextView) view.findViewById(R.id.tv_order_num);
                                        if (tvOrderNum != null) {
                                            missingId = R.id.tv_order_num_label;
                                            TextView tvOrderNumLabel = (TextView) view.findViewById(R.id.tv_order_num_label);
                                            if (tvOrderNumLabel != null) {
                                                missingId = R.id.tv_patient_info;
                                                TextView tvPatientInfo = (TextView) view.findViewById(R.id.tv_patient_info);
                                                if (tvPatientInfo != null) {
                                                    missingId = R.id.tv_patient_info_label;
                                                    TextView tvPatientInfoLabel = (TextView) view.findViewById(R.id.tv_patient_info_label);
                                                    if (tvPatientInfoLabel != null) {
                                                        missingId = R.id.tv_wait_answer;
                                                        TextView tvWaitAnswer = (TextView) view.findViewById(R.id.tv_wait_answer);
                                                        if (tvWaitAnswer != null) {
                                                            // Reached only when all thirteen lookups succeeded.
                                                            // The argument order must match the constructor's,
                                                            // because eleven arguments share the TextView type
                                                            // and a swapped pair would still compile. The root
                                                            // is cast here, so a root that is not a
                                                            // ConstraintLayout fails at this point.
                                                            return new ActivityWaitAnswerBinding((ConstraintLayout) view, ivDoctorIcon, ivHangUp, tvDoctorName, tvDoctorTitle, tvFeeType, tvFeeTypeLabel, tvOrderAmount, tvOrderAmountLabel, tvOrderNum, tvOrderNumLabel, tvPatientInfo, tvPatientInfoLabel, tvWaitAnswer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ActivityWaitAnswerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is passed as false because LayoutInflater.inflate returns the parent, not the
     * new layout, when asked to attach, and bind needs the layout's own root. Passing parent still
     * lets the root's layout attributes be resolved against it. parent must be non-null when
     * attachToParent is true, since addView is called on it.
     */
    public static ActivityWaitAnswerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_wait_answer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Covariant return type, so callers get the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
