/*
 * Wraps an inflated activity_follow_project_choice tree with a LinearLayout root, exposing the
 * title bar and the included refresh list's binding. Both inflate overloads inflate detached,
 * optionally add the root to the parent, and delegate to bind. bind looks up both ids under the
 * root and passes them straight to the constructor, wrapping the include_list view with
 * GlobalRefreshListBinding.bind first.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Holds the views of R.layout.activity_follow_project_choice. */
public final class ActivityFollowProjectChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    /**
     * Binding of the included list, made from the view under include_list by
     * GlobalRefreshListBinding.bind.
     */
    public final GlobalRefreshListBinding includeList;

    private ActivityFollowProjectChoiceBinding(LinearLayout rootView, TitleBarView titleBarView, GlobalRefreshListBinding includeList) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.includeList = includeList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowProjectChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFollowProjectChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate so the parent only provides layout parameters. When attachToParent is
        // true, the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_follow_project_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFollowProjectChoiceBinding bind(View rootView) {
        // The title bar is looked up before the include, and the root cast requires a LinearLayout
        // root.
        return new ActivityFollowProjectChoiceBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_bar_view),
                GlobalRefreshListBinding.bind(rootView.findViewById(R.id.include_list)));
    }
}
