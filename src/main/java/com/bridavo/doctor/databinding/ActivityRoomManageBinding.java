/*
 * Gives typed access to the room manage screen, which holds only a title bar and the tv_set_manger
 * view, built from R.layout.activity_room_manage. inflate builds the tree and calls bind, whose
 * only step is the private constructor; that constructor casts the root and finds both ids,
 * throwing on the first absent one.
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

/** The views of activity_room_manage that the code uses. */
public final class ActivityRoomManageBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final TextView tvSetManger;

  /**
   * With both ids absent the message names title_bar_view, since it is looked up first.
   */
  private ActivityRoomManageBinding(View root) {
    rootView = (LinearLayout) root;
    titleBarView = find(root, R.id.title_bar_view);
    tvSetManger = find(root, R.id.tv_set_manger);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRoomManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; addView here does it only when attachToParent is
   * true, which needs a non-null parent.
   */
  public static ActivityRoomManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_manage, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityRoomManageBinding bind(View rootView) {
    return new ActivityRoomManageBinding(rootView);
  }

  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
