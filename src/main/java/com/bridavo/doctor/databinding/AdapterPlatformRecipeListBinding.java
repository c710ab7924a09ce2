/*
 * Gives typed access to the views of the adapter_platform_recipe_list row, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass the row to bind, which checks
 * the thirteen required children in a fixed order and throws with the resource name of the first
 * one absent; otherwise it hands them all to the private constructor. The resulting fields are
 * final and never reassigned.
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

/**
 * Instances are created only in bind, so each public view field is non-null.
 */
public final class AdapterPlatformRecipeListBinding implements ViewBinding {
  /**
   * The row's LinearLayout root, the same object bind received, exposed through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView ivCollect;

  public final ImageView ivCollectMenu;

  public final LinearLayout llBtnMenu;

  public final TextView tvApplicableDisease;

  public final TextView tvDosageFormName;

  public final TextView tvDrugInfo;

  public final TextView tvIndicationsDisease;

  public final TextView tvIsSecret;

  public final TextView tvIsTop;

  public final TextView tvName;

  public final TextView tvRecipeInvoke;

  public final TextView tvRecipeSetTop;

  public final TextView tvRecipeSetupCommon;

  /**
   * Stores references without checking them; bind runs every lookup first.
   */
  private AdapterPlatformRecipeListBinding(LinearLayout rootView, ImageView ivCollect,
      ImageView ivCollectMenu, LinearLayout llBtnMenu, TextView tvApplicableDisease,
      TextView tvDosageFormName, TextView tvDrugInfo, TextView tvIndicationsDisease,
      TextView tvIsSecret, TextView tvIsTop, TextView tvName, TextView tvRecipeInvoke,
      TextView tvRecipeSetTop, TextView tvRecipeSetupCommon) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCollectMenu = ivCollectMenu;
    this.llBtnMenu = llBtnMenu;
    this.tvApplicableDisease = tvApplicableDisease;
    this.tvDosageFormName = tvDosageFormName;
    this.tvDrugInfo = tvDrugInfo;
    this.tvIndicationsDisease = tvIndicationsDisease;
    this.tvIsSecret = tvIsSecret;
    this.tvIsTop = tvIsTop;
    this.tvName = tvName;
    this.tvRecipeInvoke = tvRecipeInvoke;
    this.tvRecipeSetTop = tvRecipeSetTop;
    this.tvRecipeSetupCommon = tvRecipeSetupCommon;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use it without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the root's layout_ attributes are dropped and addView is
   * never reached.
   */
  public static AdapterPlatformRecipeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterPlatformRecipeListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the row itself instead of parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.adapter_platform_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException after all
   * lookups pass; findViewById searches the root and its descendants.
   */
  public static AdapterPlatformRecipeListBinding bind(View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_menu;
      ImageView ivCollectMenu = rootView.findViewById(id);
      if (ivCollectMenu == null) {
        break missingId;
      }

      id = R.id.ll_btn_menu;
      LinearLayout llBtnMenu = rootView.findViewById(id);
      if (llBtnMenu == null) {
        break missingId;
      }

      id = R.id.tv_applicable_disease;
      TextView tvApplicableDisease = rootView.findViewById(id);
      if (tvApplicableDisease == null) {
        break missingId;
      }

      // This resource name is tv_dosageForm_name with mixed case, so its spelling differs from the
      // field name; renaming the ID in the layout requires changing it here too.
      id = R.id.tv_dosageForm_name;
      TextView tvDosageFormName = rootView.findViewById(id);
      if (tvDosageFormName == null) {
        break missingId;
      }

      id = R.id.tv_drug_info;
      TextView tvDrugInfo = rootView.findViewById(id);
      if (tvDrugInfo == null) {
        break missingId;
      }

      id = R.id.tv_indications_disease;
      TextView tvIndicationsDisease = rootView.findViewById(id);
      if (tvIndicationsDisease == null) {
        break missingId;
      }

      id = R.id.tv_is_secret;
      TextView tvIsSecret = rootView.findViewById(id);
      if (tvIsSecret == null) {
        break missingId;
      }

      id = R.id.tv_is_top;
      TextView tvIsTop = rootView.findViewById(id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recipe_invoke;
      TextView tvRecipeInvoke = rootView.findViewById(id);
      if (tvRecipeInvoke == null) {
        break missingId;
      }

      id = R.id.tv_recipe_set_top;
      TextView tvRecipeSetTop = rootView.findViewById(id);
      if (tvRecipeSetTop == null) {
        break missingId;
      }

      id = R.id.tv_recipe_setup_common;
      TextView tvRecipeSetupCommon = rootView.findViewById(id);
      if (tvRecipeSetupCommon == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out of the block.
      return new AdapterPlatformRecipeListBinding((LinearLayout) rootView, ivCollect, ivCollectMenu,
          llBtnMenu, tvApplicableDisease, tvDosageFormName, tvDrugInfo, tvIndicationsDisease,
          tvIsSecret, tvIsTop, tvName, tvRecipeInvoke, tvRecipeSetTop, tvRecipeSetupCommon);
    }
    // id still holds the ID of the first failed lookup; getResourceName renders it as
    // package:type/name and throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
