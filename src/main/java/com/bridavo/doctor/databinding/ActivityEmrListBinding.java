/*
 * Wraps an inflated activity_emr_list tree: the title bar, the search field and a
 * GlobalRefreshListBinding built from the included list. The constructor does all the lookups
 * through find, and bind simply calls it. The inflate overloads load the layout and delegate to
 * bind.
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

/** The views of activity_emr_list that the code uses. */
public final class ActivityEmrListBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final EditText etSearch;
  public final GlobalRefreshListBinding includeList;

  /**
   * The root is cast before any lookup, so a root that is not a LinearLayout fails ahead of any
   * missing-view error. The lookups then run title bar, search field, include list.
   */
  private ActivityEmrListBinding(View root) {
    rootView = (LinearLayout) root;
    titleBarView = find(root, R.id.title_bar_view);
    etSearch = find(root, R.id.et_search);
    // find resolves to a plain View here, which is passed straight to
    // GlobalRefreshListBinding.bind to build the nested binding.
    includeList = GlobalRefreshListBinding.bind(find(root, R.id.include_list));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEmrListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEmrListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is added to it only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_emr_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityEmrListBinding bind(View rootView) {
    return new ActivityEmrListBinding(rootView);
  }

  /**
   * findViewById infers T from the caller's assignment. A view of the wrong class therefore throws
   * ClassCastException in the constructor, while a missing id throws here with the full resource
   * name.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
