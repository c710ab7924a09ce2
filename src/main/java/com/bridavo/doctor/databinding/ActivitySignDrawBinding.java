/*
 * Wraps the activity_sign_draw tree and exposes its title bar, its SignPadView, and the clear and
 * confirm text views. inflate builds the tree, and bind hands the root and the four lookups
 * straight to the private constructor, which only stores them.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.bridavo.doctor.ui.recipe.signature.SignPadView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_sign_draw. */
public final class ActivitySignDrawBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final SignPadView signPad;
    public final TextView tvClear;
    public final TextView tvConfirm;

    private ActivitySignDrawBinding(LinearLayout rootView, TitleBarView titleBarView, SignPadView signPad, TextView tvClear, TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.signPad = signPad;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySignDrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySignDrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated without attaching, so the layout's own root is returned. If
        // attachToParent is true, the following addView relies on parent being non-null.
        View root = inflater.inflate(R.layout.activity_sign_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySignDrawBinding bind(View rootView) {
        // Each findViewById call takes its view type from the matching constructor parameter. The
        // root must be a LinearLayout, or the cast throws ClassCastException before any lookup
        // runs.
        return new ActivitySignDrawBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_bar_view),
                rootView.findViewById(R.id.sign_pad), rootView.findViewById(R.id.tv_clear), rootView.findViewById(R.id.tv_confirm));
    }
}
