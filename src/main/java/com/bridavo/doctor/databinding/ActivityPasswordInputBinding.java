/*
 * Inflates or wraps the password-input layout and exposes its root LinearLayout together with the
 * title bar, password EditText and confirm TextView. Both inflate overloads end in bind, which
 * looks up each view through find in a fixed order and passes them to the private constructor, so
 * a binding exists only once all three views have been found.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_password_input. */
public final class ActivityPasswordInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final EditText etPassword;
    public final TextView tvConfirm;

    private ActivityPasswordInputBinding(LinearLayout rootView, TitleBarView titleBarView, EditText etPassword, TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.etPassword = etPassword;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPasswordInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so that LayoutInflater returns the inflated
     * root itself rather than parent, while parent can still supply layout params. It is then
     * added by hand when attachToParent is true, which throws NullPointerException if parent is
     * null.
     */
    public static ActivityPasswordInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_password_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first view the layout lacks. */
    public static ActivityPasswordInputBinding bind(View rootView) {
        TitleBarView titleBarView = find(rootView, R.id.title_bar_view);
        EditText etPassword = find(rootView, R.id.et_password);
        TextView tvConfirm = find(rootView, R.id.tv_confirm);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityPasswordInputBinding((LinearLayout) rootView, titleBarView, etPassword, tvConfirm);
    }

    /**
     * The cast to T is unchecked here, so a view of the wrong type fails with ClassCastException
     * at the assignment in bind, not inside find.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName returns the full "package:type/entry" name, so the message names the
            // missing id rather than its number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
