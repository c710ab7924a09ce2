/*
 * Binds the empty-state layout: an image and a hint text under a LinearLayout root. inflate parses
 * layout_empty and passes its root to bind, which fetches both children through find before
 * construction, so a binding never holds a null view.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** The views of layout_empty that the code uses. */
public final class LayoutEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivNothing;
  public final TextView tvNothingHint;

  private LayoutEmptyBinding(LinearLayout rootView, ImageView ivNothing, TextView tvNothingHint) {
    this.rootView = rootView;
    this.ivNothing = ivNothing;
    this.tvNothingHint = tvNothingHint;
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static LayoutEmptyBinding bind(View view) {
    // Arguments are evaluated left to right, so the LinearLayout cast on view runs before any
    // lookup, and iv_nothing is checked before tv_nothing_hint.
    return new LayoutEmptyBinding((LinearLayout) view,
        find(view, R.id.iv_nothing),
        find(view, R.id.tv_nothing_hint));
  }

  private static <T extends View> T find(View root, int id) {
    // T is inferred from the call site, so a view of the wrong type fails at the constructor
    // argument in bind, not inside find.
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
