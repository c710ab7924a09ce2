/*
 * Gives typed access to the set-manger screen: a title bar, a count label and an included
 * refreshing list, built from R.layout.activity_room_set_manger. bind walks the three ids in a
 * labelled block, setting id before each lookup so that a break carries the failed id to the
 * single throw at the end. The included view is wrapped in GlobalRefreshListBinding only after all
 * lookups succeed, and the root cast comes last.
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

/** Binds the activity_room_set_manger layout: title_bar_view, tv_manger_count, include_list. */
public final class ActivityRoomSetMangerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final TextView tvMangerCount;
    public final GlobalRefreshListBinding includeList;

    private ActivityRoomSetMangerBinding(LinearLayout rootView, TitleBarView titleBarView, TextView tvMangerCount, GlobalRefreshListBinding includeList) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.tvMangerCount = tvMangerCount;
        this.includeList = includeList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRoomSetMangerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes layout parameters; addView runs only when attachToParent is true, and
     * then the parent must not be null.
     */
    public static ActivityRoomSetMangerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_set_manger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static ActivityRoomSetMangerBinding bind(View rootView) {
        // Overwritten before every possible break, so 0 never reaches getResourceName.
        int id = 0;
        missingId: {
            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            id = R.id.tv_manger_count;
            TextView tvMangerCount = rootView.findViewById(id);
            if (tvMangerCount == null) {
                break missingId;
            }
            // Fetched as a plain View: its own children are bound by the nested binding, not here.
            id = R.id.include_list;
            View includeListView = rootView.findViewById(id);
            if (includeListView == null) {
                break missingId;
            }
            GlobalRefreshListBinding includeList = GlobalRefreshListBinding.bind(includeListView);
            return new ActivityRoomSetMangerBinding((LinearLayout) rootView, titleBarView, tvMangerCount, includeList);
        }
        // Example: title_bar_view and tv_manger_count are present and include_list is absent, so
        // the block breaks with id equal to R.id.include_list and the message names include_list.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
