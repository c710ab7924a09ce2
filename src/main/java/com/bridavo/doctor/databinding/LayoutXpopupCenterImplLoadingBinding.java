/*
 * Binds the two child views of layout_xpopup_center_impl_loading, a ProgressBar and a title
 * TextView, under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks
 * both ids in turn and throws on the first one absent, so any binding it returns has both fields
 * set.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class LayoutXpopupCenterImplLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar loadProgress;
    @NonNull
    public final TextView tvTitle;

    private LayoutXpopupCenterImplLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadProgress, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.loadProgress = loadProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutXpopupCenterImplLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutXpopupCenterImplLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_xpopup_center_impl_loading, parent, false);
        // Attaching needs a real parent: if attachToParent is true and parent is null, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutXpopupCenterImplLoadingBinding bind(@NonNull View rootView) {
        // id holds the lookup being checked. If loadProgress is missing, tv_title is never
        // searched, and the error names loadProgress.
        int id = R.id.loadProgress;
        ProgressBar loadProgress = (ProgressBar) rootView.findViewById(R.id.loadProgress);
        if (loadProgress != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle != null) {
                // Throws ClassCastException if the root passed in is not a LinearLayout, even
                // though both children were found.
                return new LayoutXpopupCenterImplLoadingBinding((LinearLayout) rootView, loadProgress, tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
