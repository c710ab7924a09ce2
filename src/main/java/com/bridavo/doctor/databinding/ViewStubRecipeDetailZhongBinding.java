/*
 * Gives typed access to the views of view_stub_recipe_detail_zhong: the RecyclerView rvDrugsZy and
 * six text views. bind looks up each id in turn inside a labeled block, recording the id currently
 * being looked up in one shared variable. When every lookup succeeds, the binding is returned from
 * inside the block. Any miss breaks out of the block to code that reports the recorded id.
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

/**
 * Binds view_stub_recipe_detail_zhong: the herbal part of a prescription (usage, contraindications, time, process method, comment and the herbs).
 */
public final class ViewStubRecipeDetailZhongBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView rvDrugsZy;
  public final TextView tvComment;
  public final TextView tvContraindications;
  public final TextView tvDosageForm;
  public final TextView tvMedicationTime;
  public final TextView tvProcessMethod;
  public final TextView tvUsageDosage;

  private ViewStubRecipeDetailZhongBinding(LinearLayout rootView, RecyclerView rvDrugsZy, TextView tvComment, TextView tvContraindications, TextView tvDosageForm, TextView tvMedicationTime, TextView tvProcessMethod, TextView tvUsageDosage) {
    this.rootView = rootView;
    this.rvDrugsZy = rvDrugsZy;
    this.tvComment = tvComment;
    this.tvContraindications = tvContraindications;
    this.tvDosageForm = tvDosageForm;
    this.tvMedicationTime = tvMedicationTime;
    this.tvProcessMethod = tvProcessMethod;
    this.tvUsageDosage = tvUsageDosage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewStubRecipeDetailZhongBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewStubRecipeDetailZhongBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_recipe_detail_zhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewStubRecipeDetailZhongBinding bind(View rootView) {
    // Set before each findViewById, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // A break skips the return at the end of the block, so the code after the block runs only when
    // some view is absent.
    missingId: {
      id = R.id.rv_drugs_zy;
      RecyclerView rvDrugsZy = rootView.findViewById(id);
      if (rvDrugsZy == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_contraindications;
      TextView tvContraindications = rootView.findViewById(id);
      if (tvContraindications == null) {
        break missingId;
      }

      // tv_dosageForm and tv_medicationTime are camel-case ids, unlike the rest; these lookups
      // must match the layout's spelling exactly.
      id = R.id.tv_dosageForm;
      TextView tvDosageForm = rootView.findViewById(id);
      if (tvDosageForm == null) {
        break missingId;
      }

      id = R.id.tv_medicationTime;
      TextView tvMedicationTime = rootView.findViewById(id);
      if (tvMedicationTime == null) {
        break missingId;
      }

      id = R.id.tv_process_method;
      TextView tvProcessMethod = rootView.findViewById(id);
      if (tvProcessMethod == null) {
        break missingId;
      }

      id = R.id.tv_usage_dosage;
      TextView tvUsageDosage = rootView.findViewById(id);
      if (tvUsageDosage == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the cast then requires the root itself
      // to be a LinearLayout.
      return new ViewStubRecipeDetailZhongBinding((LinearLayout) rootView, rvDrugsZy, tvComment, tvContraindications, tvDosageForm, tvMedicationTime, tvProcessMethod, tvUsageDosage);
    }
    // For example, if tv_process_method is absent, id was last set to R.id.tv_process_method, so
    // the message ends with id/tv_process_method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
