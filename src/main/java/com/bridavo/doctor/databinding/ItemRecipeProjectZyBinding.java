/*
 * Binds the item_recipe_project_zy layout, the largest of these item bindings. It has twelve child
 * views under a LinearLayout root, adding an audit-fee ImageView and four more TextViews to the
 * explanation, drug list, total, delete, edit and type views. inflate builds the tree and hands it
 * to bind, which resolves each child in turn, keeps the current id in one local for error
 * reporting, and constructs the binding only once all twelve are present. The binding holds no
 * other state; it is a set of final references to views owned by the root.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class ItemRecipeProjectZyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etExplanation;

  public final ImageView ivAuditFee;

  public final RecyclerView rvDrugs;

  public final TextView tvAmountTotal;

  public final TextView tvContraindications;

  public final TextView tvDeleteRecipe;

  public final TextView tvEdit;

  public final TextView tvMedicationTime;

  public final TextView tvProcessMethod;

  public final TextView tvTypeChange;

  public final TextView tvTypeName;

  public final TextView tvUsageDosage;

  /**
   * The argument order matches the order in which bind looks up the views, which is alphabetical
   * by field name.
   */
  private ItemRecipeProjectZyBinding(LinearLayout rootView, EditText etExplanation,
      ImageView ivAuditFee, RecyclerView rvDrugs, TextView tvAmountTotal,
      TextView tvContraindications, TextView tvDeleteRecipe, TextView tvEdit,
      TextView tvMedicationTime, TextView tvProcessMethod, TextView tvTypeChange,
      TextView tvTypeName, TextView tvUsageDosage) {
    this.rootView = rootView;
    this.etExplanation = etExplanation;
    this.ivAuditFee = ivAuditFee;
    this.rvDrugs = rvDrugs;
    this.tvAmountTotal = tvAmountTotal;
    this.tvContraindications = tvContraindications;
    this.tvDeleteRecipe = tvDeleteRecipe;
    this.tvEdit = tvEdit;
    this.tvMedicationTime = tvMedicationTime;
    this.tvProcessMethod = tvProcessMethod;
    this.tvTypeChange = tvTypeChange;
    this.tvTypeName = tvTypeName;
    this.tvUsageDosage = tvUsageDosage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRecipeProjectZyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRecipeProjectZyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for LayoutParams here. With the one-argument inflate it is null, so the
    // root's layout attributes get no parent to resolve against.
    View root = inflater.inflate(R.layout.item_recipe_project_zy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecipeProjectZyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_explanation;
      EditText etExplanation = (EditText) rootView.findViewById(id);
      if (etExplanation == null) {
        break missingId;
      }

      id = R.id.iv_audit_fee;
      ImageView ivAuditFee = (ImageView) rootView.findViewById(id);
      if (ivAuditFee == null) {
        break missingId;
      }

      id = R.id.rv_drugs;
      RecyclerView rvDrugs = (RecyclerView) rootView.findViewById(id);
      if (rvDrugs == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = (TextView) rootView.findViewById(id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      // Four ids in this layout use camelCase resource names, unlike the snake_case ones around
      // them. Any rename in the layout must be matched here, or bind throws.
      id = R.id.tvContraindications;
      TextView tvContraindications = (TextView) rootView.findViewById(id);
      if (tvContraindications == null) {
        break missingId;
      }

      id = R.id.tv_delete_recipe;
      TextView tvDeleteRecipe = (TextView) rootView.findViewById(id);
      if (tvDeleteRecipe == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvMedicationTime;
      TextView tvMedicationTime = (TextView) rootView.findViewById(id);
      if (tvMedicationTime == null) {
        break missingId;
      }

      id = R.id.tvProcessMethod;
      TextView tvProcessMethod = (TextView) rootView.findViewById(id);
      if (tvProcessMethod == null) {
        break missingId;
      }

      id = R.id.tv_type_change;
      TextView tvTypeChange = (TextView) rootView.findViewById(id);
      if (tvTypeChange == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, every local above is non-null and control
      // reaches the constructor.
      id = R.id.tvUsageDosage;
      TextView tvUsageDosage = (TextView) rootView.findViewById(id);
      if (tvUsageDosage == null) {
        break missingId;
      }

      return new ItemRecipeProjectZyBinding((LinearLayout) rootView, etExplanation, ivAuditFee,
          rvDrugs, tvAmountTotal, tvContraindications, tvDeleteRecipe, tvEdit, tvMedicationTime,
          tvProcessMethod, tvTypeChange, tvTypeName, tvUsageDosage);
    }
    // For instance, a layout lacking only tvUsageDosage passes eleven checks and breaks with id
    // set to R.id.tvUsageDosage. The thrown message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
