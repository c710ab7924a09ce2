/*
 * Wraps the refresh container and list of global_refresh_list, which the list screens include as
 * include_list. bind accepts either a freshly inflated root or an included view found by another
 * binding, and builds the holder from its two lookups.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The views of global_refresh_list that the code uses. */
public final class GlobalRefreshListBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvList;

  private GlobalRefreshListBinding(FrameLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  public static GlobalRefreshListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GlobalRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.global_refresh_list, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static GlobalRefreshListBinding bind(View view) {
    // Java evaluates these arguments left to right. The FrameLayout cast runs first, then
    // refresh_layout, then rv_list, so a wrong root type is reported before any missing id.
    return new GlobalRefreshListBinding((FrameLayout) view,
        find(view, R.id.refresh_layout),
        find(view, R.id.rv_list));
  }

  private static <T extends View> T find(View root, int id) {
    // Searches only the given root and its descendants, so ids elsewhere in the enclosing screen
    // are not seen.
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
