/*
 * Holds the title bar and the tv_sort text view of activity_use_help_list. Both inflate overloads
 * end in bind, which builds the binding. The constructor looks up each id through find and stops
 * at the first one missing.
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

/** The views of activity_use_help_list that the code uses. */
public final class ActivityUseHelpListBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final TextView tvSort;

  /**
   * title_bar_view is checked before tv_sort, so if both are absent the message names
   * title_bar_view.
   */
  private ActivityUseHelpListBinding(View root) {
    rootView = (LinearLayout) root;
    titleBarView = find(root, R.id.title_bar_view);
    tvSort = find(root, R.id.tv_sort);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUseHelpListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUseHelpListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_use_help_list, parent, false);
    // The tree is inflated unattached. Attaching by hand needs parent to be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityUseHelpListBinding bind(View rootView) {
    return new ActivityUseHelpListBinding(rootView);
  }

  /**
   * Returns a non-null view or throws NullPointerException. The message carries the id's resource
   * name, for example one ending in id/tv_sort.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
