/*
 * Holds typed references to the views of the layout_emr_root layout, so callers reach them as
 * fields instead of calling findViewById again and again. A caller gets an instance only in two
 * ways: from inflate, which builds the view tree and passes it to bind, or by calling bind on a
 * tree it already has. bind looks up twenty child views by id in a fixed order and builds the
 * object only when every one exists; otherwise it throws, naming the first id it could not find.
 * The root must be a LinearLayout, which getRoot then returns.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * Each instance wraps one view tree, and the fields are final, so a binding points at the same
 * views for its whole life. Calling bind again on the same root gives a separate object over those
 * same views, because nothing is cached.
 */
public final class LayoutEmrRootBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared as FrameLayout, so bind throws ClassCastException if the view found under this id
     * is of another class.
     */
    @NonNull
    public final FrameLayout flEmrFragmentContainer;
    /**
     * A ConstraintLayout Group: changing its visibility applies to every view the group
     * references, so those views can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group groupDept;
    /**
     * A second Group, used the same way as groupDept for its own set of referenced views.
     */
    @NonNull
    public final Group groupFeeType;
    @NonNull
    public final ImageView ivIsVip;
    @NonNull
    public final LinearLayout llVisitType;
    /**
     * rbAgainVisit and rbFirstVisit are two separate lookups; bind does not link them or set
     * either one's checked state.
     */
    @NonNull
    public final RadioButton rbAgainVisit;
    @NonNull
    public final RadioButton rbFirstVisit;
    @NonNull
    public final TextView tvAiSubsidiary;
    @NonNull
    public final TextView tvDept;
    @NonNull
    public final TextView tvDeptTitle;
    @NonNull
    public final TextView tvFeeType;
    @NonNull
    public final TextView tvFeeTypeTitle;
    @NonNull
    public final TextView tvInsuranceInfo;
    @NonNull
    public final TextView tvMhsRecord;
    @NonNull
    public final TextView tvPastEmr;
    @NonNull
    public final TextView tvPatientIdNo;
    @NonNull
    public final TextView tvPatientInfo;
    @NonNull
    public final TextView tvPatientPhoneNum;
    /**
     * Held as a plain View, so bind needs no cast and accepts any view class under this id; the
     * same holds for vFeeTypeLine.
     */
    @NonNull
    public final View vDeptLine;
    @NonNull
    public final View vFeeTypeLine;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only non-null views.
     * As a result every public field is non-null for the life of the object.
     */
    private LayoutEmrRootBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flEmrFragmentContainer, @NonNull Group groupDept, @NonNull Group groupFeeType, @NonNull ImageView ivIsVip, @NonNull LinearLayout llVisitType, @NonNull RadioButton rbAgainVisit, @NonNull RadioButton rbFirstVisit, @NonNull TextView tvAiSubsidiary, @NonNull TextView tvDept, @NonNull TextView tvDeptTitle, @NonNull TextView tvFeeType, @NonNull TextView tvFeeTypeTitle, @NonNull TextView tvInsuranceInfo, @NonNull TextView tvMhsRecord, @NonNull TextView tvPastEmr, @NonNull TextView tvPatientIdNo, @NonNull TextView tvPatientInfo, @NonNull TextView tvPatientPhoneNum, @NonNull View vDeptLine, @NonNull View vFeeTypeLine) {
        this.rootView = rootView;
        this.flEmrFragmentContainer = flEmrFragmentContainer;
        this.groupDept = groupDept;
        this.groupFeeType = groupFeeType;
        this.ivIsVip = ivIsVip;
        this.llVisitType = llVisitType;
        this.rbAgainVisit = rbAgainVisit;
        this.rbFirstVisit = rbFirstVisit;
        this.tvAiSubsidiary = tvAiSubsidiary;
        this.tvDept = tvDept;
        this.tvDeptTitle = tvDeptTitle;
        this.tvFeeType = tvFeeType;
        this.tvFeeTypeTitle = tvFeeTypeTitle;
        this.tvInsuranceInfo = tvInsuranceInfo;
        this.tvMhsRecord = tvMhsRecord;
        this.tvPastEmr = tvPastEmr;
        this.tvPatientIdNo = tvPatientIdNo;
        this.tvPatientInfo = tvPatientInfo;
        this.tvPatientPhoneNum = tvPatientPhoneNum;
        this.vDeptLine = vDeptLine;
        this.vFeeTypeLine = vFeeTypeLine;
    }

    /**
     * Narrows the return type that ViewBinding declares to LinearLayout, matching the cast that
     * bind makes on the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params, so the
     * root's layout_ attributes are not applied; the caller must also add getRoot to a hierarchy
     * itself.
     */
    @NonNull
    public static LayoutEmrRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmrRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater build layout params for the root from it. Attaching is done by
        // hand below so that root is the inflated view and not the parent, which inflate returns
        // when it attaches the view itself.
        View root = inflater.inflate(R.layout.layout_emr_root, parent, false);
        // When attachToParent is true, parent must be non-null; with null, the addView call below
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so if a required id is missing from the layout,
        // the view has already been added to parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static LayoutEmrRootBinding bind(@NonNull View rootView) {
        // id always holds the id whose lookup is being checked. When a check fails, control falls
        // out of the nested ifs to the throw with that id still set. For example, if tv_dept is
        // absent, id was last set to R.id.tv_dept, and none of the later lookups run.
        int id = R.id.fl_emr_fragment_container;
        // findViewById searches rootView and all its descendants and returns the first match, so
        // if an id appears twice in the layout, this field binds to whichever view is found first.
        FrameLayout flEmrFragmentContainer = (FrameLayout) rootView.findViewById(R.id.fl_emr_fragment_container);
        if (flEmrFragmentContainer != null) {
            id = R.id.group_dept;
            Group groupDept = (Group) rootView.findViewById(R.id.group_dept);
            if (groupDept != null) {
                id = R.id.group_fee_type;
                Group groupFeeType = (Group) rootView.findViewById(R.id.group_fee_type);
                if (groupFeeType != null) {
                    id = R.id.iv_is_vip;
                    ImageView ivIsVip = (ImageView) rootView.findViewById(R.id.iv_is_vip);
                    if (ivIsVip != null) {
                        id = R.id.ll_visit_type;
                        LinearLayout llVisitType = (LinearLayout) rootView.findViewById(R.id.ll_visit_type);
                        if (llVisitType != null) {
                            id = R.id.rb_again_visit;
                            RadioButton rbAgainVisit = (RadioButton) rootView.findViewById(R.id.rb_again_visit);
                            if (rbAgainVisit != null) {
                                id = R.id.rb_first_visit;
                                RadioButton rbFirstVisit = (RadioButton) rootView.findViewById(R.id.rb_first_visit);
                                if (rbFirstVisit != null) {
                                    id = R.id.tv_ai_subsidiary;
                                    TextView tvAiSubsidiary = (TextView) rootView.findViewById(R.id.tv_ai_subsidiary);
                                    if (tvAiSubsidiary != null) {
                                        id = R.id.tv_dept;
                                        TextView tvDept = (TextView) rootView.findViewById(R.id.tv_dept);
                                        if (tvDept != null) {
                                            id = R.id.tv_dept_title;
                                            TextView tvDeptTitle = (TextView) rootView.findViewById(R.id.tv_dept_title);
                                            if (tvDeptTitle != null) {
                                                id = R.id.tv_fee_type;
                                                TextView tvFeeType = (TextView) rootView.findViewById(R.id.tv_fee_type);
                                                if (tvFeeType != null) {
                                                    id = R.id.tv_fee_type_title;
                                                    TextView tvFeeTypeTitle = (TextView) rootView.findViewById(R.id.tv_fee_type_title);
                                                    if (tvFeeTypeTitle != null) {
                                                        id = R.id.tv_insurance_info;
                                                        TextView tvInsuranceInfo = (TextView) rootView.findViewById(R.id.tv_insurance_info);
                                                        if (tvInsuranceInfo != null) {
                                                            id = R.id.tv_mhs_record;
                                                            TextView tvMhsRecord = (TextView) rootView.findViewById(R.id.tv_mhs_record);
                                                            if (tvMhsRecord != null) {
                                                                id = R.id.tv_past_emr;
                                                                TextView tvPastEmr = (TextView) rootView.findViewById(R.id.tv_past_emr);
                                                                if (tvPastEmr != null) {
                                                                    id = R.id.tv_patient_idNo;
                                                                    TextView tvPatientIdNo = (TextView) rootView.findViewById(R.id.tv_patient_idNo);
                                                                    if (tvPatientIdNo != null) {
                                                                        id = R.id.tv_patient_info;
                                                                        TextView tvPatientInfo = (TextView) rootView.findViewById(R.id.tv_patient_info);
                                                                        if (tvPatientInfo != null) {
                                                                            id = R.id.tv_patient_phone_num;
                                                                            TextView tvPatientPhoneNum = (TextView) rootView.findViewById(R.id.tv_patient_phone_num);
                                                                            if (tvPatientPhoneNum != null) {
                                                                                id = R.id.v_dept_line;
                                                                                View vDeptLine = rootView.findViewById(R.id.v_dept_line);
                                                                                if (vDeptLine != null) {
                                                                                    id = R.id.v_fee_type_line;
                                                                                    View vFeeTypeLine = rootView.findViewById(R.id.v_fee_type_line);
                                                                                    if (vFeeTypeLine != null) {
                                                                                        // Reached only when all twenty lookups succeed. The
                                                                                        // cast of the root comes last, so a view that is not
                                                                                        // a LinearLayout fails with ClassCastException even
                                                                                        // when every child id was found.
                                                                                        return new LayoutEmrRootBinding((LinearLayout) rootView, flEmrFragmentContainer, groupDept, groupFeeType, ivIsVip, llVisitType, rbAgainVisit, rbFirstVisit, tvAiSubsidiary, tvDept, tvDeptTitle, tvFeeType, tvFeeTypeTitle, tvInsuranceInfo, tvMhsRecord, tvPastEmr, tvPatientIdNo, tvPatientInfo, tvPatientPhoneNum, vDeptLine, vFeeTypeLine);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/entry form. In the tv_dept
        // example above, the message ends in id/tv_dept, which a crash log makes readable where
        // the raw integer would not be.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, which matches its @NonNull return type, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
