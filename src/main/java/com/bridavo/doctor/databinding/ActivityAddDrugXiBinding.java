/*
 * Binds the views of the activity_add_drug_xi layout to typed final fields, so callers reach ten
 * child views without doing their own lookups. inflate builds the layout from a LayoutInflater and
 * passes its root to bind. bind looks up each required id, fails fast on the first missing one,
 * and only then calls the private constructor. getRoot returns the root that bind received.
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

public final class ActivityAddDrugXiBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout flBottom;

  public final FrameLayout flTitle;

  public final ImageView ivBack;

  public final ImageView ivPharmacyArrow;

  public final LinearLayout llPharmacySwitch;

  public final RecyclerView rvDrugsList;

  public final TextView tvComplete;

  public final TextView tvDosageFormName;

  public final TextView tvPharmacyName;

  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddDrugXiBinding(ConstraintLayout rootView,
      FrameLayout flBottom, FrameLayout flTitle, ImageView ivBack,
      ImageView ivPharmacyArrow, LinearLayout llPharmacySwitch, RecyclerView rvDrugsList,
      TextView tvComplete, TextView tvDosageFormName, TextView tvPharmacyName,
      TextView tvTotalPrice) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivPharmacyArrow = ivPharmacyArrow;
    this.llPharmacySwitch = llPharmacySwitch;
    this.rvDrugsList = rvDrugsList;
    this.tvComplete = tvComplete;
    this.tvDosageFormName = tvDosageFormName;
    this.tvPharmacyName = tvPharmacyName;
    this.tvTotalPrice = tvTotalPrice;
  }
  
  /**
   * Looks ids up under the given view in a fixed order; each cast throws ClassCastException if the
   * element has another type, and the root cast needs view itself to be a ConstraintLayout.
   */
  public static ActivityAddDrugXiBinding bind(View view) {
    int missingId;
    FrameLayout flBottom = (FrameLayout)view.findViewById(R.id.fl_bottom);
    if (flBottom != null) {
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
                TextView tvComplete = (TextView)view.findViewById(R.id.tv_complete);
                if (tvComplete != null) {
                  TextView tvDosageFormName = (TextView)view.findViewById(R.id.tv_dosageForm_name);
                  if (tvDosageFormName != null) {
                    TextView tvPharmacyName = (TextView)view.findViewById(R.id.tv_pharmacy_name);
                    if (tvPharmacyName != null) {
                      TextView tvTotalPrice = (TextView)view.findViewById(R.id.tv_total_price);
                      if (tvTotalPrice != null)
                        return new ActivityAddDrugXiBinding((ConstraintLayout)view, flBottom, flTitle, ivBack, ivPharmacyArrow, llPharmacySwitch, rvDrugsList, tvComplete, tvDosageFormName, tvPharmacyName, tvTotalPrice); 
                      // Reached only when every earlier view was found and tv_total_price was not.
                      missingId = R.id.tv_total_price;
                    } else {
                      missingId = R.id.tv_pharmacy_name;
                    } 
                  } else {
                    missingId = R.id.tv_dosageForm_name;
                  } 
                } else {
                  missingId = R.id.tv_complete;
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
        missingId = R.id.fl_title;
      } 
    } else {
      // Each else branch records the first id that came back null; lookups after it are never
      // tried, so only one missing view is reported.
      missingId = R.id.fl_bottom;
    } 
    // getResourceName returns the full package:id/name form, so a missing fl_bottom yields
    // "Missing required view with ID: " followed by that name, inside a NullPointerException.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static ActivityAddDrugXiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ActivityAddDrugXiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the new layout root rather than the
    // parent, while a given parent still supplies layout params.
    View view = inflater.inflate(R.layout.activity_add_drug_xi, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
