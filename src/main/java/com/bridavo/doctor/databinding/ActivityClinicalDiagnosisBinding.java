/*
 * View binding for activity_clinical_diagnosis. bind resolves eight views through the find helper,
 * including an included refresh list wrapped in its own binding, and passes them straight to the
 * constructor. Arguments are evaluated left to right, so the first missing id in that order throws
 * and no binding is created. inflate builds the layout and delegates to bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;
import com.google.android.flexbox.FlexboxLayout;

/** The views of activity_clinical_diagnosis that the code uses. */
public final class ActivityClinicalDiagnosisBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final EditText etSearch;
  public final FlexboxLayout flexbox;
  public final FrameLayout flRemarks;
  public final EditText etAdditionalDetail;
  public final TextView tvAdditionalCount;
  public final GlobalRefreshListBinding includeList;
  public final TextView tvComplete;

  private ActivityClinicalDiagnosisBinding(LinearLayout rootView, TitleBarView titleBarView, EditText etSearch, FlexboxLayout flexbox, FrameLayout flRemarks, EditText etAdditionalDetail, TextView tvAdditionalCount, GlobalRefreshListBinding includeList, TextView tvComplete) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.etSearch = etSearch;
    this.flexbox = flexbox;
    this.flRemarks = flRemarks;
    this.etAdditionalDetail = etAdditionalDetail;
    this.tvAdditionalCount = tvAdditionalCount;
    this.includeList = includeList;
    this.tvComplete = tvComplete;
  }

  public static ActivityClinicalDiagnosisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClinicalDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_clinical_diagnosis, parent, false);
    // A true attachToParent needs a non-null parent; the inflate call above uses parent only for
    // layout params.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityClinicalDiagnosisBinding bind(View view) {
    // The root cast runs first, so a root that is not a LinearLayout throws ClassCastException
    // before any lookup; include_list yields the included layout's root, which
    // GlobalRefreshListBinding.bind wraps.
    return new ActivityClinicalDiagnosisBinding((LinearLayout) view,
        find(view, R.id.title_bar_view),
        find(view, R.id.et_search),
        find(view, R.id.flexbox),
        find(view, R.id.fl_remarks),
        find(view, R.id.et_additional_detail),
        find(view, R.id.tv_additional_count),
        GlobalRefreshListBinding.bind(find(view, R.id.include_list)),
        find(view, R.id.tv_complete));
  }

  /**
   * T comes from the parameter being filled, so a view of the wrong type throws ClassCastException
   * at the call in bind; a missing view throws NullPointerException with its resource name.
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
