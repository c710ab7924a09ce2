/*
 * Binds the single RecyclerView of msg_layout_medical_records_examination_forms under a
 * LinearLayout root. inflate builds the view tree and hands it to bind, which returns a binding
 * only when the list view is present and throws otherwise. Callers then fill the list through
 * rvImageList.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class MsgLayoutMedicalRecordsExaminationFormsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * bind sets neither an adapter nor a layout manager, and a RecyclerView shows no items without
     * both, so callers must supply them before anything appears.
     */
    @NonNull
    public final RecyclerView rvImageList;

    private MsgLayoutMedicalRecordsExaminationFormsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImageList) {
        this.rootView = rootView;
        this.rvImageList = rvImageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgLayoutMedicalRecordsExaminationFormsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgLayoutMedicalRecordsExaminationFormsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.msg_layout_medical_records_examination_forms, parent, false);
        // Attaching is done by hand after inflating with attachToRoot false, so root below is the
        // inflated view and not the parent; with a null parent, this step throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgLayoutMedicalRecordsExaminationFormsBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants; a view found under this id that is
        // not a RecyclerView makes the cast throw ClassCastException.
        RecyclerView rvImageList = (RecyclerView) rootView.findViewById(R.id.rv_image_list);
        if (rvImageList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.rv_image_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new MsgLayoutMedicalRecordsExaminationFormsBinding((LinearLayout) rootView, rvImageList);
    }
}
