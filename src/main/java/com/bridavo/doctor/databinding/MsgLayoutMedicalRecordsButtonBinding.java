/*
 * Binds the single TextView of msg_layout_medical_records_button under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind either returns a binding whose
 * tvEntityButtonText is non-null or throws, naming that id.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class MsgLayoutMedicalRecordsButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The only child view this binding exposes; bind sets no text and no click listener on it.
     */
    @NonNull
    public final TextView tvEntityButtonText;

    private MsgLayoutMedicalRecordsButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEntityButtonText) {
        this.rootView = rootView;
        this.tvEntityButtonText = tvEntityButtonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgLayoutMedicalRecordsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgLayoutMedicalRecordsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.msg_layout_medical_records_button, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgLayoutMedicalRecordsButtonBinding bind(@NonNull View rootView) {
        // With one lookup, there is no id variable to track: the failure branch below always names
        // tv_entity_button_text.
        TextView tvEntityButtonText = (TextView) rootView.findViewById(R.id.tv_entity_button_text);
        if (tvEntityButtonText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_entity_button_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs after the child check, so a root that is not a LinearLayout fails
        // with ClassCastException even when the TextView was found.
        return new MsgLayoutMedicalRecordsButtonBinding((LinearLayout) rootView, tvEntityButtonText);
    }
}
