/*
 * Holds the included refresh list and the title bar of activity_my_points. inflate builds the tree
 * and hands the root to bind. bind checks include_list first, binds its contents through
 * GlobalRefreshListBinding, then checks title_bar_view. Any absent id ends in a
 * NullPointerException that names it.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/**
 * Binding for activity_my_points: the refreshable list of points.
 */
public final class ActivityMyPointsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GlobalRefreshListBinding includeList;

  public final TitleBarView titleBarView;

  private ActivityMyPointsBinding(LinearLayout rootView, GlobalRefreshListBinding includeList, TitleBarView titleBarView) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.titleBarView = titleBarView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyPointsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so bind gets the inflated root, and the parent only lends layout params.
   * A true attachToParent with a null parent fails at addView.
   */
  public static ActivityMyPointsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static ActivityMyPointsBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the code after the labelled block can name whichever id
    // made it break out.
    missingId: {
      id = R.id.include_list;
      View includeListView = rootView.findViewById(id);
      if (includeListView == null) {
        break missingId;
      }
      // The nested bind runs before title_bar_view is checked. A failure inside the included
      // layout therefore surfaces even when the title bar is also absent.
      GlobalRefreshListBinding includeList = GlobalRefreshListBinding.bind(includeListView);

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityMyPointsBinding((LinearLayout) rootView, includeList, titleBarView);
    }
    // getResourceName converts the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
