/*
 * Exposes the search row, search field and included refresh list of fragment_gh_order_list. Here
 * the lookups run inside the private constructor, so bind only constructs. Any absent id aborts
 * construction with a NullPointerException before an instance exists.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** The views of fragment_gh_order_list that the code uses. */
public final class FragmentGhOrderListBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout llSearch;
  public final EditText etSearch;
  public final GlobalRefreshListBinding includeList;

  private FragmentGhOrderListBinding(View root) {
    // The root is cast first, so a root that is not a LinearLayout throws ClassCastException
    // before any lookup runs.
    rootView = (LinearLayout) root;
    llSearch = find(root, R.id.ll_search);
    etSearch = find(root, R.id.et_search);
    // The nested bind then requires refresh_layout and rv_list inside the included view.
    includeList = GlobalRefreshListBinding.bind(find(root, R.id.include_list));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGhOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGhOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gh_order_list, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static FragmentGhOrderListBinding bind(View rootView) {
    return new FragmentGhOrderListBinding(rootView);
  }

  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
