/*
 * Gives typed access to the add-member screen: a title bar, a search field and an included
 * refreshing list, built from R.layout.activity_room_add_member. bind checks the three ids inline
 * inside a labelled block instead of through a helper, and each lookup first records its id, so a
 * break out of the block carries the id that failed. Only when all three are present is the
 * included view wrapped in GlobalRefreshListBinding and the object built.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** Binds the activity_room_add_member layout: title_bar_view, et_search, include_list. */
public final class ActivityRoomAddMemberBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarView titleBarView;
    public final EditText etSearch;
    public final GlobalRefreshListBinding includeList;

    private ActivityRoomAddMemberBinding(LinearLayout rootView, TitleBarView titleBarView, EditText etSearch, GlobalRefreshListBinding includeList) {
        this.rootView = rootView;
        this.titleBarView = titleBarView;
        this.etSearch = etSearch;
        this.includeList = includeList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRoomAddMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRoomAddMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_add_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails on the first missing view, in the order of the fields. */
    public static ActivityRoomAddMemberBinding bind(View rootView) {
        // The 0 is never reported: every break follows the assignment of the id being checked.
        int id = 0;
        // break missingId jumps past the return to the throw below; the block cannot be left any
        // other way, because it ends in return.
        missingId: {
            id = R.id.title_bar_view;
            TitleBarView titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.include_list;
            View includeListView = rootView.findViewById(id);
            if (includeListView == null) {
                break missingId;
            }
            // The nested binding is created only after include_list is found, so a missing include
            // is reported by this class with the name include_list.
            GlobalRefreshListBinding includeList = GlobalRefreshListBinding.bind(includeListView);
            return new ActivityRoomAddMemberBinding((LinearLayout) rootView, titleBarView, etSearch, includeList);
        }
        // id still holds the lookup that failed. With et_search absent, title_bar_view is checked
        // and passes, id becomes R.id.et_search, the check breaks, and the message names
        // et_search.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
