/*
 * Binds the process-method popup: a title row, a RecyclerView of methods, a text for when there is
 * no method, and clear and confirm buttons. inflate parses popup_process_method, and bind resolves
 * the five children through find. Any missing child throws before construction, so the constructor
 * only ever receives non-null views.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** The views of popup_process_method that the code uses. */
public final class PopupProcessMethodBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout llVariousTitle;
  /**
   * This class sets no adapter or layout manager on the list; whoever shows the popup has to
   * supply both.
   */
  public final RecyclerView rvProcessMethod;
  public final TextView tvNoMethod;
  public final TextView tvClear;
  public final TextView tvConfirm;

  private PopupProcessMethodBinding(LinearLayout rootView, LinearLayout llVariousTitle, RecyclerView rvProcessMethod, TextView tvNoMethod, TextView tvClear, TextView tvConfirm) {
    this.rootView = rootView;
    this.llVariousTitle = llVariousTitle;
    this.rvProcessMethod = rvProcessMethod;
    this.tvNoMethod = tvNoMethod;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
  }

  public static PopupProcessMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupProcessMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.popup_process_method, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static PopupProcessMethodBinding bind(View view) {
    // The LinearLayout cast on view is evaluated first, then the lookups run in argument order,
    // from ll_various_title to tv_confirm.
    return new PopupProcessMethodBinding((LinearLayout) view,
        find(view, R.id.ll_various_title),
        find(view, R.id.rv_process_method),
        find(view, R.id.tv_no_method),
        find(view, R.id.tv_clear),
        find(view, R.id.tv_confirm));
  }

  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    // The message carries the id's resource name, not its number, so a missing tv_confirm reads as
    // a name ending in id/tv_confirm.
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
