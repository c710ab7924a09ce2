/*
 * Wraps an inflated activity_common_recipe_detail tree and holds its title bar and sixteen text
 * views as typed fields. The inflate overloads load the layout and hand the root to bind. bind
 * looks up each id in field order and gives up at the first one it cannot find, naming it in a
 * NullPointerException. If every lookup succeeds, bind passes the views to the private
 * constructor, whose argument order matches that field order.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridavo.doctor.common.TitleBarView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * Binds activity_common_recipe_detail: a saved common prescription, its usage and the edit and set-on-top buttons.
 */
public final class ActivityCommonRecipeDetailBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts it to LinearLayout, so a root of any
   * other type causes a ClassCastException once all the lookups have passed.
   */
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final TextView tvAddTime;
  public final TextView tvAttending;
  public final TextView tvContraindication;
  public final TextView tvDosage;
  public final TextView tvDosageFormName;
  public final TextView tvDrugs;
  public final TextView tvEdit;
  public final TextView tvIndication;
  public final TextView tvIsTop;
  public final TextView tvMedicationTime;
  public final TextView tvMedicineFreq;
  public final TextView tvMedicineUsage;
  public final TextView tvName;
  public final TextView tvNumber;
  public final TextView tvSetTop;

  /**
   * The arguments are positional, and all but the first two are TextViews. Swapping two of them in
   * bind's call would still compile but would store the wrong view in a field, so the
   * constructor's order and the order in bind's call must stay the same.
   */
  private ActivityCommonRecipeDetailBinding(LinearLayout rootView, TitleBarView titleBarView, TextView tvAddTime, TextView tvAttending, TextView tvContraindication, TextView tvDosage, TextView tvDosageFormName, TextView tvDrugs, TextView tvEdit, TextView tvIndication, TextView tvIsTop, TextView tvMedicationTime, TextView tvMedicineFreq, TextView tvMedicineUsage, TextView tvName, TextView tvNumber, TextView tvSetTop) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.tvAddTime = tvAddTime;
    this.tvAttending = tvAttending;
    this.tvContraindication = tvContraindication;
    this.tvDosage = tvDosage;
    this.tvDosageFormName = tvDosageFormName;
    this.tvDrugs = tvDrugs;
    this.tvEdit = tvEdit;
    this.tvIndication = tvIndication;
    this.tvIsTop = tvIsTop;
    this.tvMedicationTime = tvMedicationTime;
    this.tvMedicineFreq = tvMedicineFreq;
    this.tvMedicineUsage = tvMedicineUsage;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSetTop = tvSetTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCommonRecipeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params for that parent type.
   * It is attached afterwards, and only when attachToParent is true; in that case parent must not
   * be null.
   */
  public static ActivityCommonRecipeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommonRecipeDetailBinding bind(View rootView) {
    // No initial value is needed: the first statement in the block assigns id, so Java treats it
    // as definitely assigned at every break. That lets the code after the block read it.
    int id;
    // Each lookup first sets id to the view it is about to find. A null result breaks out of the
    // block, so id still names that view. If all sixteen lookups succeed, the method returns from
    // inside the block and never reaches the code after it.
    missingId: {
      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = rootView.findViewById(id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_attending;
      TextView tvAttending = rootView.findViewById(id);
      if (tvAttending == null) {
        break missingId;
      }

      id = R.id.tv_contraindication;
      TextView tvContraindication = rootView.findViewById(id);
      if (tvContraindication == null) {
        break missingId;
      }

      id = R.id.tv_dosage;
      TextView tvDosage = rootView.findViewById(id);
      if (tvDosage == null) {
        break missingId;
      }

      // This id mixes camel case with underscores (tv_dosageForm_name, and likewise
      // tv_medicationTime and the two tv_medicine ids). Each must match the layout's id spelling
      // exactly, or the lookup returns null and bind fails.
      id = R.id.tv_dosageForm_name;
      TextView tvDosageFormName = rootView.findViewById(id);
      if (tvDosageFormName == null) {
        break missingId;
      }

      id = R.id.tv_drugs;
      TextView tvDrugs = rootView.findViewById(id);
      if (tvDrugs == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_indication;
      TextView tvIndication = rootView.findViewById(id);
      if (tvIndication == null) {
        break missingId;
      }

      id = R.id.tv_is_top;
      TextView tvIsTop = rootView.findViewById(id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tv_medicationTime;
      TextView tvMedicationTime = rootView.findViewById(id);
      if (tvMedicationTime == null) {
        break missingId;
      }

      id = R.id.tv_medicineFreq;
      TextView tvMedicineFreq = rootView.findViewById(id);
      if (tvMedicineFreq == null) {
        break missingId;
      }

      id = R.id.tv_medicineUsage;
      TextView tvMedicineUsage = rootView.findViewById(id);
      if (tvMedicineUsage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_set_top;
      TextView tvSetTop = rootView.findViewById(id);
      if (tvSetTop == null) {
        break missingId;
      }

      return new ActivityCommonRecipeDetailBinding((LinearLayout) rootView, titleBarView, tvAddTime, tvAttending, tvContraindication, tvDosage, tvDosageFormName, tvDrugs, tvEdit, tvIndication, tvIsTop, tvMedicationTime, tvMedicineFreq, tvMedicineUsage, tvName, tvNumber, tvSetTop);
    }
    // This point is reached only after a break. Example: if every view up to tv_name is found but
    // tv_number is missing, id holds R.id.tv_number, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
