/*
 * Holds the LinearLayout root of activity_wait_pay_recipe_list together with its search field, the
 * search container, a title bar and a nested binding for an included list layout. inflate loads
 * the layout and passes the root to bind. bind returns an instance only when all four children are
 * found, and otherwise throws with the id of the first one that is absent.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

public final class ActivityWaitPayRecipeListBinding implements ViewBinding {
    public final EditText etSearch;
    public final FrameLayout flSearch;
    public final GlobalRefreshListBinding includeList;
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;

    private ActivityWaitPayRecipeListBinding(LinearLayout rootView, EditText etSearch, FrameLayout flSearch, GlobalRefreshListBinding includeList, TitleBarView titleBarView) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.flSearch = flSearch;
        this.includeList = includeList;
        this.titleBarView = titleBarView;
    }

    public static ActivityWaitPayRecipeListBinding bind(View view) {
        View includeListView;
        int missingId = R.id.et_search;
        EditText etSearch = (EditText) view.findViewById(R.id.et_search);
        if (etSearch != null) {
            missingId = R.id.fl_search;
            FrameLayout flSearch = (FrameLayout) view.findViewById(R.id.fl_search);
            // The include is found here, and missingId is assigned inside the condition. Because
            // && short-circuits, a null flSearch leaves missingId at R.id.fl_search, so the
            // message names fl_search rather than include_list.
            if (flSearch != null && (includeListView = view.findViewById((missingId = R.id.include_list))) != null) {
                // The included layout's own children are resolved by GlobalRefreshListBinding.bind
                // on the include's root, not by this class.
                GlobalRefreshListBinding includeList = GlobalRefreshListBinding.bind(includeListView);
                missingId = R.id.title_bar_view;
                TitleBarView titleBarView = (TitleBarView) view.findViewById(R.id.title_bar_view);
                if (titleBarView != null) {
                    return new ActivityWaitPayRecipeListBinding((LinearLayout) view, etSearch, flSearch, includeList, titleBarView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityWaitPayRecipeListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so bind receives this layout's root rather than parent.
     * Attachment is done by hand with addView, which needs parent to be non-null when
     * attachToParent is true.
     */
    public static ActivityWaitPayRecipeListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_wait_pay_recipe_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
