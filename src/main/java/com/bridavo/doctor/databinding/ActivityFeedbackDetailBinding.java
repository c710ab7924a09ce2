/*
 * Wraps an inflated activity_feedback_detail tree, whose root must be a LinearLayout, and exposes
 * the title bar, five text views, and the picture list as final fields. The inflate overloads
 * inflate without attaching, optionally add the root to the given parent, and hand the root to
 * bind. bind looks up the seven ids one at a time in field order, stops at the first one absent,
 * and throws with that id's resource name. Only a complete lookup reaches the constructor, so
 * callers may use every field without null checks.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Binds the activity_feedback_detail layout: title_bar_view, tv_sub_time, tv_type, tv_feedback_info, rv_pics, tv_handle_time, tv_handle_idea. */
public final class ActivityFeedbackDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvSubTime;
    public final TextView tvType;
    public final TextView tvFeedbackInfo;
    /**
     * Typed as RecyclerView, so a view of another class under rv_pics makes bind throw
     * ClassCastException rather than the missing-view exception.
     */
    public final RecyclerView rvPics;
    public final TextView tvHandleTime;
    public final TextView tvHandleIdea;

    private ActivityFeedbackDetailBinding(LinearLayout rootView, TitleBarView titleBarView, TextView tvSubTime, TextView tvType, TextView tvFeedbackInfo, RecyclerView rvPics, TextView tvHandleTime, TextView tvHandleIdea) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.tvSubTime = tvSubTime;
        this.tvType = tvType;
        this.tvFeedbackInfo = tvFeedbackInfo;
        this.rvPics = rvPics;
        this.tvHandleTime = tvHandleTime;
        this.tvHandleIdea = tvHandleIdea;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached only when attachToParent is true. That case
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static ActivityFeedbackDetailBinding bind(View rootView) {
        // Worked case: with title_bar_view, tv_sub_time, tv_type, and tv_feedback_info present but
        // rv_pics absent, the fifth check breaks with id equal to R.id.rv_pics. tv_handle_time and
        // tv_handle_idea are then never looked up, and the message names rv_pics.
        int id = 0;
        missingId: {
            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            id = R.id.tv_sub_time;
            TextView tvSubTime = rootView.findViewById(id);
            if (tvSubTime == null) {
                break missingId;
            }
            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }
            id = R.id.tv_feedback_info;
            TextView tvFeedbackInfo = rootView.findViewById(id);
            if (tvFeedbackInfo == null) {
                break missingId;
            }
            id = R.id.rv_pics;
            RecyclerView rvPics = rootView.findViewById(id);
            if (rvPics == null) {
                break missingId;
            }
            id = R.id.tv_handle_time;
            TextView tvHandleTime = rootView.findViewById(id);
            if (tvHandleTime == null) {
                break missingId;
            }
            id = R.id.tv_handle_idea;
            TextView tvHandleIdea = rootView.findViewById(id);
            if (tvHandleIdea == null) {
                break missingId;
            }
            // All seven views were found at this point. The root cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new ActivityFeedbackDetailBinding((LinearLayout) rootView, titleBarView, tvSubTime, tvType, tvFeedbackInfo, rvPics, tvHandleTime, tvHandleIdea);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
