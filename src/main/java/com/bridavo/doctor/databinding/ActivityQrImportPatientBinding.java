/*
 * Binds the QR import layout: title bar, content container, head icon, the doctor name, title and
 * tvOrzName texts, the QR ImageView and the guide tip. bind casts the root to LinearLayout and
 * hands it to the private constructor. The constructor fills every field, in declaration order,
 * from BindingViews.need with that root and the view's id. Both inflate overloads go through bind,
 * so every binding is built along the same path.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Views of activity_qr_import_patient: the doctor's card with the import QR code. */
public final class ActivityQrImportPatientBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final LinearLayout llContent;
    public final ImageView ivHeadIcon;
    public final TextView tvDoctorName;
    public final TextView tvTitleName;
    public final TextView tvOrzName;
    public final ImageView ivQrCode;
    public final TextView tvGuideTip;

    /**
     * The constructor takes an already-cast LinearLayout, so the root's type is settled in bind
     * before any of the BindingViews.need calls run.
     */
    private ActivityQrImportPatientBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        llContent = BindingViews.need(rootView, R.id.ll_content);
        ivHeadIcon = BindingViews.need(rootView, R.id.iv_head_icon);
        tvDoctorName = BindingViews.need(rootView, R.id.tv_doctor_name);
        tvTitleName = BindingViews.need(rootView, R.id.tv_title_name);
        tvOrzName = BindingViews.need(rootView, R.id.tv_orz_name);
        ivQrCode = BindingViews.need(rootView, R.id.iv_qr_code);
        tvGuideTip = BindingViews.need(rootView, R.id.tv_guide_tip);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityQrImportPatientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQrImportPatientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view rather than parent, while
        // parent can still supply layout params.
        View root = inflater.inflate(R.layout.activity_qr_import_patient, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, before bind.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityQrImportPatientBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout; otherwise every
        // field lookup happens inside the constructor.
        return new ActivityQrImportPatientBinding((LinearLayout) rootView);
    }
}
