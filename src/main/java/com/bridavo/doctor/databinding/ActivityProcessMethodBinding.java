/*
 * Gives typed access to the nine child views of the activity_process_method layout, including a
 * search field, a RecyclerView and several text views. Inflation leads into bind, which looks the
 * ids up in a fixed order. bind builds the binding only when every id is present; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

public final class ActivityProcessMethodBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etSearch;
    public final LinearLayout llBottomBtn;
    public final LinearLayout llMethodContent;
    public final LinearLayoutCompat llVariousTitle;
    public final RecyclerView rvProcessMethod;
    public final TitleBarView titleBarView;
    public final TextView tvClear;
    public final TextView tvConfirm;
    public final TextView tvNoMethod;

    /**
     * Private, so only bind calls it. The arguments are passed by position and three of them share
     * the TextView type, so getting their order wrong still compiles.
     */
    private ActivityProcessMethodBinding(LinearLayout rootView, EditText etSearch, LinearLayout llBottomBtn, LinearLayout llMethodContent, LinearLayoutCompat llVariousTitle, RecyclerView rvProcessMethod, TitleBarView titleBarView, TextView tvClear, TextView tvConfirm, TextView tvNoMethod) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.llBottomBtn = llBottomBtn;
        this.llMethodContent = llMethodContent;
        this.llVariousTitle = llVariousTitle;
        this.rvProcessMethod = rvProcessMethod;
        this.titleBarView = titleBarView;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvNoMethod = tvNoMethod;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProcessMethodBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityProcessMethodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root; attaching is done by
        // hand below. viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_process_method, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups are nested, so each runs only if all earlier ones succeeded. missingId is set just
     * before each lookup, so the final throw names the first id, in lookup order, that returned
     * null. The order is et_search, ll_bottom_btn, ll_method_content, ll_various_title,
     * rv_process_method, title_bar_view, tv_clear, tv_confirm, tv_no_method.
     */
    public static ActivityProcessMethodBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int missingId = R.id.et_search;
        EditText etSearch = (EditText) view.findViewById(R.id.et_search);
        if (etSearch != null) {
            missingId = R.id.ll_bottom_btn;
            LinearLayout llBottomBtn = (LinearLayout) view.findViewById(R.id.ll_bottom_btn);
            if (llBottomBtn != null) {
                missingId = R.id.ll_method_content;
                LinearLayout llMethodContent = (LinearLayout) view.findViewById(R.id.ll_method_content);
                if (llMethodContent != null) {
                    missingId = R.id.ll_various_title;
                    // The view under this id is cast to LinearLayoutCompat, so it must be that
                    // class or a subclass. A plain LinearLayout here throws ClassCastException,
                    // not the missing-view error.
                    LinearLayoutCompat llVariousTitle = (LinearLayoutCompat) view.findViewById(R.id.ll_various_title);
                    if (llVariousTitle != null) {
                        missingId = R.id.rv_process_method;
                        RecyclerView rvProcessMethod = (RecyclerView) view.findViewById(R.id.rv_process_method);
                        if (rvProcessMethod != null) {
                            missingId = R.id.title_bar_view;
                            TitleBarView titleBarView = (TitleBarView) view.findViewById(R.id.title_bar_view);
                            if (titleBarView != null) {
                                missingId = R.id.tv_clear;
                                TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);
                                if (tvClear != null) {
                                    missingId = R.id.tv_confirm;
                                    TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                                    if (tvConfirm != null) {
                                        missingId = R.id.tv_no_method;
                                        TextView tvNoMethod = (TextView) view.findViewById(R.id.tv_no_method);
                                        if (tvNoMethod != null) {
                                            // The root is cast to LinearLayout only after all nine
                                            // children were found.
                                            ActivityProcessMethodBinding activityProcessMethodBinding = new ActivityProcessMethodBinding((LinearLayout) view, etSearch, llBottomBtn, llMethodContent, llVariousTitle, rvProcessMethod, titleBarView, tvClear, tvConfirm, tvNoMethod);
                                            return activityProcessMethodBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if et_search and ll_bottom_btn exist but ll_method_content does not, missingId
        // holds R.id.ll_method_content and its full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
