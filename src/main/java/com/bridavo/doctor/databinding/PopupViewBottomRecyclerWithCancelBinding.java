/*
 * Binds the bottom list popup: a RecyclerView for its rows and a cancel text under a LinearLayout
 * root. inflate parses popup_view_bottom_recycler_with_cancel, and bind passes the cast root to
 * the private constructor, which resolves both children through BindingViews.need.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** Views of popup_view_bottom_recycler_with_cancel: a list with a cancel button. */
public final class PopupViewBottomRecyclerWithCancelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvContent;
    public final TextView tvCancel;

    private PopupViewBottomRecyclerWithCancelBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // rv_content is resolved before tv_cancel; both lookups search only beneath the root
        // passed in, so the binding covers just that inflated tree.
        rvContent = BindingViews.need(rootView, R.id.rv_content);
        tvCancel = BindingViews.need(rootView, R.id.tv_cancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopupViewBottomRecyclerWithCancelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupViewBottomRecyclerWithCancelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_view_bottom_recycler_with_cancel, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PopupViewBottomRecyclerWithCancelBinding bind(View rootView) {
        // A root of any type other than LinearLayout stops here with ClassCastException, before
        // either child is looked up.
        return new PopupViewBottomRecyclerWithCancelBinding((LinearLayout) rootView);
    }
}
