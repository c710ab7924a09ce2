/*
 * Binds the item_recipe_project_fwxm layout: seven child views under a LinearLayout root, namely
 * an explanation EditText, a drug RecyclerView and five TextViews, with no audit-fee image. Both
 * inflate overloads end in bind, which performs all lookups and can also be used on a view
 * inflated elsewhere. The fields are public and final, so callers read views directly and the
 * binding holds those references for as long as it lives.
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

public final class ItemRecipeProjectFwxmBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etExplanation;

  public final RecyclerView rvDrugs;

  public final TextView tvAmountTotal;

  public final TextView tvDeleteRecipe;

  public final TextView tvEdit;

  public final TextView tvTypeChange;

  public final TextView tvTypeName;

  private ItemRecipeProjectFwxmBinding(LinearLayout rootView, EditText etExplanation,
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

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument overload reaches the full overload with a null parent and false, so the view
   * gets no parent LayoutParams and is not attached.
   */
  public static ItemRecipeProjectFwxmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRecipeProjectFwxmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater. If it is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recipe_project_fwxm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecipeProjectFwxmBinding bind(View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and the first null stops the scan. Only
    // one missing id is ever reported, even when several are absent.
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

      return new ItemRecipeProjectFwxmBinding((LinearLayout) rootView, etExplanation, rvDrugs,
          tvAmountTotal, tvDeleteRecipe, tvEdit, tvTypeChange, tvTypeName);
    }
    // Converts the numeric id left by the break into its resource name. The result is thrown as a
    // NullPointerException, not returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
