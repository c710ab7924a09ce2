package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/**
 * Binding for layout_empty: the empty view (the root, whatever id the include gives it), its picture and hint.
 */
public final class LayoutEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llNothing;

  public final ImageView ivNothing;

  public final TextView tvNothingHint;

  private LayoutEmptyBinding(LinearLayout rootView, LinearLayout llNothing, ImageView ivNothing, TextView tvNothingHint) {
    this.rootView = rootView;
    this.llNothing = llNothing;
    this.ivNothing = ivNothing;
    this.tvNothingHint = tvNothingHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static LayoutEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_nothing;
      ImageView ivNothing = rootView.findViewById(id);
      if (ivNothing == null) {
        break missingId;
      }

      id = R.id.tv_nothing_hint;
      TextView tvNothingHint = rootView.findViewById(id);
      if (tvNothingHint == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, (LinearLayout) rootView, ivNothing, tvNothingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
