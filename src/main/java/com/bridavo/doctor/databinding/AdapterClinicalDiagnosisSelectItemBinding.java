/*
 * Wraps the adapter_clinical_diagnosis_select_item tree and exposes a content text view and a
 * delete image view. inflate builds the item and passes it to bind. bind finds both views through
 * find before calling the private constructor, so a returned binding has no null field.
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

/** The views of adapter_clinical_diagnosis_select_item that the code uses. */
public final class AdapterClinicalDiagnosisSelectItemBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvContent;
  public final ImageView ivDelete;

  private AdapterClinicalDiagnosisSelectItemBinding(LinearLayout rootView, TextView tvContent, ImageView ivDelete) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.ivDelete = ivDelete;
  }

  public static AdapterClinicalDiagnosisSelectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterClinicalDiagnosisSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but unattached, so parent only feeds layout params. If
    // attachToParent is true, parent must be non-null.
    View view = inflater.inflate(R.layout.adapter_clinical_diagnosis_select_item, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static AdapterClinicalDiagnosisSelectItemBinding bind(View view) {
    // Arguments are evaluated left to right. The root cast runs first, so a root that is not a
    // LinearLayout throws ClassCastException before either lookup, and tv_content is checked
    // before iv_delete.
    return new AdapterClinicalDiagnosisSelectItemBinding((LinearLayout) view,
        find(view, R.id.tv_content),
        find(view, R.id.iv_delete));
  }

  /**
   * T comes from the constructor parameter at the call site, so a view of another class fails
   * there with ClassCastException, not in this method.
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
