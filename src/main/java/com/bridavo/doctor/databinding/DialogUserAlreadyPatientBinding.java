/*
 * Wraps the dialog_user_already_patient tree and its single patient list. inflate builds the tree
 * and bind casts the root. The constructor itself looks up rv_patient through BindingViews.need,
 * so a tree lacking it throws before any binding exists.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Views of dialog_user_already_patient: the patients to choose from. */
public final class DialogUserAlreadyPatientBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvPatient;

    private DialogUserAlreadyPatientBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // need returns the root itself if the root carries rv_patient. Its unchecked cast means a
        // view there that is not a RecyclerView throws ClassCastException at this assignment.
        rvPatient = BindingViews.need(rootView, R.id.rv_patient);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogUserAlreadyPatientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUserAlreadyPatientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_user_already_patient, parent, false);
        // If attachToParent is true, parent must be non-null for addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogUserAlreadyPatientBinding bind(View rootView) {
        return new DialogUserAlreadyPatientBinding((LinearLayout) rootView);
    }
}
