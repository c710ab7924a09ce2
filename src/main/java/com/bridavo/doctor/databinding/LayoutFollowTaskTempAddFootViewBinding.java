/*
 * Binds the footer of the follow-task template form: a remark field and a text view beside it.
 * bind casts the root and hands it to the private constructor, which looks up each child through
 * BindingViews.need. The lookup therefore happens during construction rather than in bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Views of layout_follow_task_temp_add_foot_view: the remark and its length. */
public final class LayoutFollowTaskTempAddFootViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etRemark;
    public final TextView tvRemarkWord;

    private LayoutFollowTaskTempAddFootViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Both lookups search under the constructor's rootView parameter, remark field first and
        // then tv_remark_word.
        etRemark = BindingViews.need(rootView, R.id.et_remark);
        tvRemarkWord = BindingViews.need(rootView, R.id.tv_remark_word);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutFollowTaskTempAddFootViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFollowTaskTempAddFootViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_follow_task_temp_add_foot_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LayoutFollowTaskTempAddFootViewBinding bind(View rootView) {
        // The cast comes before construction, so a root that is not a LinearLayout throws
        // ClassCastException before any child is looked up.
        return new LayoutFollowTaskTempAddFootViewBinding((LinearLayout) rootView);
    }
}
