/*
 * Binds the twelve required child views of the activity_add_drug_zy layout, two of them
 * RecyclerViews, to typed final fields. The flow follows the same pattern: inflate turns the
 * layout resource into a root view, bind resolves each id beneath it and throws on the first one
 * absent, and getRoot exposes the root ConstraintLayout. Compared with the activity_add_drug_xi
 * binding, it has no fl_bottom but adds rv_search_list, tv_clear_recipe, tv_total_count and
 * tv_total_weight.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class ActivityAddDrugZyBinding implements ViewBinding {
  /**
   * Holds the exact object passed to bind, so getRoot and the layout tree share one instance.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout flTitle;

  public final ImageView ivBack;

  public final ImageView ivPharmacyArrow;

  public final LinearLayout llPharmacySwitch;

  public final RecyclerView rvDrugsList;

  public final RecyclerView rvSearchList;

  public final TextView tvClearRecipe;

  public final TextView tvDosageFormName;

  public final TextView tvPharmacyName;

  public final TextView tvTotalCount;

  public final TextView tvTotalPrice;

  public final TextView tvTotalWeight;

  /**
   * Only bind calls this, after all twelve lookups returned non-null, so no field is ever null.
   */
  private ActivityAddDrugZyBinding(ConstraintLayout rootView,
      FrameLayout flTitle, ImageView ivBack, ImageView ivPharmacyArrow,
      LinearLayout llPharmacySwitch, RecyclerView rvDrugsList,
      RecyclerView rvSearchList, TextView tvClearRecipe, TextView tvDosageFormName,
      TextView tvPharmacyName, TextView tvTotalCount, TextView tvTotalPrice,
      TextView tvTotalWeight) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivPharmacyArrow = ivPharmacyArrow;
    this.llPharmacySwitch = llPharmacySwitch;
    this.rvDrugsList = rvDrugsList;
    this.rvSearchList = rvSearchList;
    this.tvClearRecipe = tvClearRecipe;
    this.tvDosageFormName = tvDosageFormName;
    this.tvPharmacyName = tvPharmacyName;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalWeight = tvTotalWeight;
  }
  
  /**
   * The nesting order decides which id is reported when several are absent: if both iv_back and
   * tv_total_weight are missing, only iv_back is named, because the tv_total_weight lookup is
   * never reached.
   */
  public static ActivityAddDrugZyBinding bind(View view) {
    int missingId;
    FrameLayout flTitle = (FrameLayout)view.findViewById(R.id.fl_title);
    if (flTitle != null) {
      ImageView ivBack = (ImageView)view.findViewById(R.id.iv_back);
      if (ivBack != null) {
        ImageView ivPharmacyArrow = (ImageView)view.findViewById(R.id.iv_pharmacy_arrow);
        if (ivPharmacyArrow != null) {
          LinearLayout llPharmacySwitch = (LinearLayout)view.findViewById(R.id.ll_pharmacy_switch);
          if (llPharmacySwitch != null) {
            RecyclerView rvDrugsList = (RecyclerView)view.findViewById(R.id.rv_drugs_list);
            if (rvDrugsList != null) {
              // A second RecyclerView, separate from rv_drugs_list; each shows nothing until the
              // caller gives it its own adapter.
              RecyclerView rvSearchList = (RecyclerView)view.findViewById(R.id.rv_search_list);
              if (rvSearchList != null) {
                TextView tvClearRecipe = (TextView)view.findViewById(R.id.tv_clear_recipe);
                if (tvClearRecipe != null) {
                  TextView tvDosageFormName = (TextView)view.findViewById(R.id.tv_dosageForm_name);
                  if (tvDosageFormName != null) {
                    TextView tvPharmacyName = (TextView)view.findViewById(R.id.tv_pharmacy_name);
                    if (tvPharmacyName != null) {
                      TextView tvTotalCount = (TextView)view.findViewById(R.id.tv_total_count);
                      if (tvTotalCount != null) {
                        TextView tvTotalPrice = (TextView)view.findViewById(R.id.tv_total_price);
                        if (tvTotalPrice != null) {
                          TextView tvTotalWeight = (TextView)view.findViewById(R.id.tv_total_weight);
                          // The last check; passing it means every field is present and the
                          // constructor can run.
                          if (tvTotalWeight != null)
                            return new ActivityAddDrugZyBinding((ConstraintLayout)view, flTitle, ivBack, ivPharmacyArrow, llPharmacySwitch, rvDrugsList, rvSearchList, tvClearRecipe, tvDosageFormName, tvPharmacyName, tvTotalCount, tvTotalPrice, tvTotalWeight); 
                          missingId = R.id.tv_total_weight;
                        } else {
                          missingId = R.id.tv_total_price;
                        } 
                      } else {
                        missingId = R.id.tv_total_count;
                      } 
                    } else {
                      missingId = R.id.tv_pharmacy_name;
                    } 
                  } else {
                    missingId = R.id.tv_dosageForm_name;
                  } 
                } else {
                  missingId = R.id.tv_clear_recipe;
                } 
              } else {
                missingId = R.id.rv_search_list;
              } 
            } else {
              missingId = R.id.rv_drugs_list;
            } 
          } else {
            missingId = R.id.ll_pharmacy_switch;
          } 
        } else {
          missingId = R.id.iv_pharmacy_arrow;
        } 
      } else {
        missingId = R.id.iv_back;
      } 
    } else {
      // The outermost else covers the very first lookup, fl_title, failing.
      missingId = R.id.fl_title;
    } 
    // missingId is set on every path that reaches this point, as Java's definite-assignment rule
    // requires.
    String resourceName = view.getResources().getResourceName(missingId);
    // Thrown as an unchecked NullPointerException, so callers need no try block; the message names
    // the full resource, such as package:id/tv_total_weight.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Convenience form for a root with no container: it passes null and false.
   */
  public static ActivityAddDrugZyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ActivityAddDrugZyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent, while
    // the add itself is left to the next line.
    View view = inflater.inflate(R.layout.activity_add_drug_zy, parent, false);
    // parent.addView runs only when requested, and throws NullPointerException if parent is null.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  /**
   * Returns the root narrowed from View to ConstraintLayout, which the ViewBinding interface
   * allows as a covariant return.
   */
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
