/*
 * Binds the item_recipe_project_yycl layout, which has the same seven children as
 * ItemRecipeProjectFwxmBinding: an explanation EditText, a drug RecyclerView and five TextViews
 * under a LinearLayout root. Creation flows from inflate into bind. bind is the only point where
 * views are located and checked, so a binding exists only when all seven were found.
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

import com.example.sodoctor.R;

public final class ItemRecipeProjectYyclBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etExplanation;

  public final RecyclerView rvDrugs;

  public final TextView tvAmountTotal;

  public final TextView tvDeleteRecipe;

  public final TextView tvEdit;

  public final TextView tvTypeChange;

  public final TextView tvTypeName;

  private ItemRecipeProjectYyclBinding(LinearLayout rootView, EditText etExplanation,
      RecyclerView rvDrugs, TextView tvAmountTotal, TextView tvDeleteRecipe, TextView tvEdit,
      TextView tvTypeChange, TextView tvTypeName) {
    this.rootView = rootView;
    this.etExplanation = etExplanation;
    this.rvDrugs = rvDrugs;
    this.tvAmountTotal = tvAmountTotal;
    this.tvDeleteRecipe = tvDeleteRecipe;
    this.tvEdit = tvEdit;
    this.tvTypeChange = tvTypeChange;
    this.tvTypeName = tvTypeName;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, which is the view to insert into a
   * hierarchy.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRecipeProjectYyclBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRecipeProjectYyclBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and attaching afterwards gives the same tree as letting the inflater
    // attach. It also keeps bind's input the layout root rather than the parent the inflater would
    // return.
    View root = inflater.inflate(R.layout.item_recipe_project_yycl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecipeProjectYyclBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so the shared error path below always knows which view
    // failed. For example, if rv_drugs is absent after et_explanation is found, id equals
    // R.id.rv_drugs when control leaves the block.
    missingId: {
      id = R.id.et_explanation;
      EditText etExplanation = (EditText) rootView.findViewById(id);
      if (etExplanation == null) {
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

      return new ItemRecipeProjectYyclBinding((LinearLayout) rootView, etExplanation, rvDrugs,
          tvAmountTotal, tvDeleteRecipe, tvEdit, tvTypeChange, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
