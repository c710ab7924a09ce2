/*
 * Wraps an inflated activity_follow_record_audio tree with a LinearLayout root, exposing the title
 * bar and the record text view. The constructor fills both fields through BindingViews.need in
 * field order. bind casts the root and constructs. The inflate overloads inflate detached, attach
 * on request, and call bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Views of activity_follow_record_audio: the button that starts and ends a recording. */
public final class ActivityFollowRecordAudioBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * A single text view under tv_record; the binding assigns it and adds no behavior.
     */
    public final TextView tvRecord;

    private ActivityFollowRecordAudioBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The title bar is resolved first; if that call throws, tv_record is never looked up.
        titleBarView = BindingViews.need(rootView, R.id.title_bar_view);
        tvRecord = BindingViews.need(rootView, R.id.tv_record);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowRecordAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowRecordAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_follow_record_audio, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFollowRecordAudioBinding bind(View rootView) {
        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return new ActivityFollowRecordAudioBinding((LinearLayout) rootView);
    }
}
