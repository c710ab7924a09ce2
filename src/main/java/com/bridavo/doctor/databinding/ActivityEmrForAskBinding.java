/*
 * Wraps an inflated activity_emr_for_ask tree and exposes twelve of its views as typed final
 * fields. Unlike bindings that look views up in a static bind method, this one does every lookup
 * in the private constructor. bind only casts the root and calls that constructor, and the inflate
 * overloads load the layout and delegate to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Views of activity_emr_for_ask: the patient, the consultation time and pictures, the record form's container and the save bar. */
public final class ActivityEmrForAskBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvPatientInfo;
    public final ImageView ivIsVip;
    public final TextView tvPatientPhoneNum;
    public final TextView tvPatientIdNo;
    public final TextView tvDiagnosisTime;
    public final RadioButton rbFirstVisit;
    public final RecyclerView rvReportImgs;
    public final FrameLayout flEmrFragmentContainer;
    public final LinearLayout llBottomBtn;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * Each final field is assigned once through BindingViews.need, called with the root and the
     * field's id. The calls run in field order, from the title bar to the confirm text.
     */
    private ActivityEmrForAskBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        tvPatientInfo = BindingViews.need(rootView, R.id.tv_patient_info);
        ivIsVip = BindingViews.need(rootView, R.id.iv_is_vip);
        tvPatientPhoneNum = BindingViews.need(rootView, R.id.tv_patient_phone_num);
        // This id spells part of its name in camel case (tv_patient_idNo), and that spelling must
        // match the layout.
        tvPatientIdNo = BindingViews.need(rootView, R.id.tv_patient_idNo);
        tvDiagnosisTime = BindingViews.need(rootView, R.id.tv_diagnosis_time);
        // Declared as a RadioButton, so the view with id rb_first_visit must be of that type.
        rbFirstVisit = BindingViews.need(rootView, R.id.rb_first_visit);
        rvReportImgs = BindingViews.need(rootView, R.id.rv_report_imgs);
        flEmrFragmentContainer = BindingViews.need(rootView, R.id.fl_emr_fragment_container);
        llBottomBtn = BindingViews.need(rootView, R.id.ll_bottom_btn);
        tvCancel = BindingViews.need(rootView, R.id.tv_cancel);
        tvConfirm = BindingViews.need(rootView, R.id.tv_confirm);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEmrForAskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. The tree is added to the parent
     * only when attachToParent is true, and parent must then be non-null.
     */
    public static ActivityEmrForAskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_emr_for_ask, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast happens here, before any lookup, so a root that is not a LinearLayout fails with
     * ClassCastException before any view is looked up.
     */
    public static ActivityEmrForAskBinding bind(View rootView) {
        return new ActivityEmrForAskBinding((LinearLayout) rootView);
    }
}
