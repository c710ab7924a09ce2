/*
 * View binding for activity_add_treatment_server that looks up its seven views through one helper
 * instead of a labeled block. bind evaluates the find calls as constructor arguments, left to
 * right, so the first missing id in that order throws and no binding is built. inflate creates the
 * layout and delegates to bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** The views of activity_add_treatment_server that the code uses. */
public final class ActivityAddTreatmentServerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final EditText etSearch;
  public final RecyclerView rvSearch;
  public final TextView tvAddedTitle;
  public final RecyclerView rvAdded;
  public final TextView tvTotal;
  public final TextView tvComplete;

  private ActivityAddTreatmentServerBinding(LinearLayout rootView, TitleBarView titleBarView, EditText etSearch, RecyclerView rvSearch, TextView tvAddedTitle, RecyclerView rvAdded, TextView tvTotal, TextView tvComplete) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
    this.tvAddedTitle = tvAddedTitle;
    this.rvAdded = rvAdded;
    this.tvTotal = tvTotal;
    this.tvComplete = tvComplete;
  }

  public static ActivityAddTreatmentServerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddTreatmentServerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_add_treatment_server, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflate call above uses parent only
    // for layout params.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityAddTreatmentServerBinding bind(View view) {
    // The cast of the root to LinearLayout is the first argument, so a root of another type throws
    // ClassCastException before any find call runs.
    return new ActivityAddTreatmentServerBinding((LinearLayout) view,
        find(view, R.id.title_bar_view),
        find(view, R.id.et_search),
        find(view, R.id.rv_search),
        find(view, R.id.tv_added_title),
        find(view, R.id.rv_added),
        find(view, R.id.tv_total),
        find(view, R.id.tv_complete));
  }

  /**
   * T is inferred from the constructor parameter it fills, so a view of the wrong type throws
   * ClassCastException at that call in bind rather than inside find.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
