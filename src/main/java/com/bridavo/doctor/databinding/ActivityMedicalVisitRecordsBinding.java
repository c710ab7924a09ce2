/*
 * Binds the visit records screen: a title bar plus an included refresh list whose own views are
 * bound by GlobalRefreshListBinding. inflate produces the tree, and bind checks both ids and wraps
 * the included view. getRoot hands back the top LinearLayout. A binding is returned only if every
 * lookup succeeded.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** The views of activity_medical_visit_records that the code uses. */
public final class ActivityMedicalVisitRecordsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final GlobalRefreshListBinding includeList;

  private ActivityMedicalVisitRecordsBinding(LinearLayout rootView, TitleBarView titleBarView, GlobalRefreshListBinding includeList) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.includeList = includeList;
  }

  public static ActivityMedicalVisitRecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMedicalVisitRecordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching via addView keeps view as the inflated
    // root for bind.
    View view = inflater.inflate(R.layout.activity_medical_visit_records, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityMedicalVisitRecordsBinding bind(View view) {
    // Java evaluates the arguments left to right. The root cast therefore fails first,
    // title_bar_view is checked before include_list, and any exception from the nested
    // GlobalRefreshListBinding.bind passes straight out of this method.
    return new ActivityMedicalVisitRecordsBinding((LinearLayout) view,
        find(view, R.id.title_bar_view),
        GlobalRefreshListBinding.bind(find(view, R.id.include_list)));
  }

  private static <T extends View> T find(View root, int id) {
    // The generic findViewById lets T be inferred from the caller. A view of the wrong class
    // therefore fails with ClassCastException at the argument in bind, not here.
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
