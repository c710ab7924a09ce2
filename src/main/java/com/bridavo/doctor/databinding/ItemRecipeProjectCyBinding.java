/*
 * Binds the item_recipe_project_cy layout to eight child views: an explanation EditText, an
 * audit-fee ImageView, a drug RecyclerView and five TextViews. inflate builds the view tree and
 * passes it to bind. bind resolves the children in a fixed order and writes each id into a shared
 * local before its lookup, so a failure can report which view was absent. The root is cast to
 * LinearLayout, so binding a view with any other root type throws ClassCastException rather than
 * the missing-view error.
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

public final class ItemRecipeProjectCyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etExplanation;

  public final ImageView ivAuditFee;

  public final RecyclerView rvDrugs;

  public final TextView tvAmountTotal;

  public final TextView tvDeleteRecipe;

  public final TextView tvEdit;

  public final TextView tvTypeChange;

  public final TextView tvTypeName;

  /**
   * Private so that instances come only from bind, which has already shown that every argument is
   * non-null.
   */
  private ItemRecipeProjectCyBinding(LinearLayout rootView, EditText etExplanation,
      ImageView ivAuditFee, RecyclerView rvDrugs, TextView tvAmountTotal, TextView tvDeleteRecipe,
      TextView tvEdit, TextView tvTypeChange, TextView tvTypeName) {
    this.rootView = rootView;
    this.etExplanation = etExplanation;
    this.ivAuditFee = ivAuditFee;
    this.rvDrugs = rvDrugs;
    this.tvAmountTotal = tvAmountTotal;
    this.tvDeleteRecipe = tvDeleteRecipe;
    this.tvEdit = tvEdit;
    this.tvTypeChange = tvTypeChange;
    this.tvTypeName = tvTypeName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRecipeProjectCyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRecipeProjectCyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false applies its LayoutParams without attaching the view. Attaching
    // happens on the next line, and only when asked.
    View root = inflater.inflate(R.layout.item_recipe_project_cy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecipeProjectCyBinding bind(View rootView) {
    int id;
    // In this labelled block, any null lookup breaks out with id naming that view and skips the
    // constructor. For example, if only tv_edit is missing, the first five lookups succeed, id is
    // left at R.id.tv_edit, and the exception names tv_edit.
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

      return new ItemRecipeProjectCyBinding((LinearLayout) rootView, etExplanation, ivAuditFee,
          rvDrugs, tvAmountTotal, tvDeleteRecipe, tvEdit, tvTypeChange, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
