/*
 * Inflates or wraps the recipe detail layout. bind looks up 22 views by id in alphabetical id
 * order inside a labeled block, and hands them all with the root to a constructor that only stores
 * them. A missing id breaks out of the block to a single throw that names it, so a binding exists
 * only when all 22 views were found. The two ViewStubs are stored as stubs, and the caller decides
 * which one, if any, to inflate later.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridavo.doctor.common.TitleBarView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * Binds activity_recipe_detail: one prescription's header, patient, signatures, price, the stubs of the western and herbal drug views and the invoke button.
 */
public final class ActivityRecipeDetailBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout flInvoke;
  public final ImageView ivCheckDoctor;
  public final ImageView ivImgSign;
  public final ImageView ivPresTypeImg;
  public final ImageView ivReviewDoctor;
  public final ImageView ivSignName;
  public final LinearLayout llContentRoot;
  public final TitleBarView titleBarView;
  public final TextView tvDept;
  public final TextView tvDiagnosis;
  public final TextView tvFeeType;
  public final TextView tvPatientAge;
  public final TextView tvPatientName;
  public final TextView tvPatientSex;
  public final TextView tvPlatformHint;
  public final TextView tvRecipeNo;
  public final TextView tvRecipeTime;
  public final TextView tvTitleRecipe;
  public final TextView tvTitleRecipeName;
  public final TextView tvTotalPrice;
  /**
   * vsXi and vsZhong hold ViewStub objects, not their content. A ViewStub can be inflated only
   * once, because ViewStub.inflate removes the stub from its parent. After that these fields point
   * at a detached stub, and the caller must keep the View that inflate returned.
   */
  public final ViewStub vsXi;
  public final ViewStub vsZhong;

  /**
   * Arguments are positional and most are TextViews, so swapping two of them compiles silently and
   * binds the wrong view. The order here must match the call at the end of bind.
   */
  private ActivityRecipeDetailBinding(LinearLayout rootView, FrameLayout flInvoke, ImageView ivCheckDoctor, ImageView ivImgSign, ImageView ivPresTypeImg, ImageView ivReviewDoctor, ImageView ivSignName, LinearLayout llContentRoot, TitleBarView titleBarView, TextView tvDept, TextView tvDiagnosis, TextView tvFeeType, TextView tvPatientAge, TextView tvPatientName, TextView tvPatientSex, TextView tvPlatformHint, TextView tvRecipeNo, TextView tvRecipeTime, TextView tvTitleRecipe, TextView tvTitleRecipeName, TextView tvTotalPrice, ViewStub vsXi, ViewStub vsZhong) {
    this.rootView = rootView;
    this.flInvoke = flInvoke;
    this.ivCheckDoctor = ivCheckDoctor;
    this.ivImgSign = ivImgSign;
    this.ivPresTypeImg = ivPresTypeImg;
    this.ivReviewDoctor = ivReviewDoctor;
    this.ivSignName = ivSignName;
    this.llContentRoot = llContentRoot;
    this.titleBarView = titleBarView;
    this.tvDept = tvDept;
    this.tvDiagnosis = tvDiagnosis;
    this.tvFeeType = tvFeeType;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientName = tvPatientName;
    this.tvPatientSex = tvPatientSex;
    this.tvPlatformHint = tvPlatformHint;
    this.tvRecipeNo = tvRecipeNo;
    this.tvRecipeTime = tvRecipeTime;
    this.tvTitleRecipe = tvTitleRecipe;
    this.tvTitleRecipeName = tvTitleRecipeName;
    this.tvTotalPrice = tvTotalPrice;
    this.vsXi = vsXi;
    this.vsZhong = vsZhong;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecipeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecipeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than parent, while parent
    // can still supply layout params.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecipeDetailBinding bind(View rootView) {
    // id is declared outside the labeled block so that it is still in scope at the throw after a
    // break. Each step assigns it just before its lookup, so it always holds the id that failed.
    int id;
    // A break jumps past the return at the end of the block to the throw below, so each lookup
    // needs only one null check. The lookups after the failing one are never run.
    missingId: {
      id = R.id.fl_invoke;
      FrameLayout flInvoke = rootView.findViewById(id);
      if (flInvoke == null) {
        break missingId;
      }

      id = R.id.iv_check_doctor;
      ImageView ivCheckDoctor = rootView.findViewById(id);
      if (ivCheckDoctor == null) {
        break missingId;
      }

      id = R.id.iv_img_sign;
      ImageView ivImgSign = rootView.findViewById(id);
      if (ivImgSign == null) {
        break missingId;
      }

      id = R.id.iv_pres_type_img;
      ImageView ivPresTypeImg = rootView.findViewById(id);
      if (ivPresTypeImg == null) {
        break missingId;
      }

      id = R.id.iv_review_doctor;
      ImageView ivReviewDoctor = rootView.findViewById(id);
      if (ivReviewDoctor == null) {
        break missingId;
      }

      id = R.id.iv_sign_name;
      ImageView ivSignName = rootView.findViewById(id);
      if (ivSignName == null) {
        break missingId;
      }

      id = R.id.ll_content_root;
      LinearLayout llContentRoot = rootView.findViewById(id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // Example: if tv_dept is absent, the eight lookups from fl_invoke to title_bar_view have
      // succeeded, id now holds R.id.tv_dept, the break skips the remaining 13 lookups, and the
      // exception names tv_dept.
      id = R.id.tv_dept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = rootView.findViewById(id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_fee_type;
      TextView tvFeeType = rootView.findViewById(id);
      if (tvFeeType == null) {
        break missingId;
      }

      id = R.id.tv_patient_age;
      TextView tvPatientAge = rootView.findViewById(id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_patient_sex;
      TextView tvPatientSex = rootView.findViewById(id);
      if (tvPatientSex == null) {
        break missingId;
      }

      id = R.id.tv_platform_hint;
      TextView tvPlatformHint = rootView.findViewById(id);
      if (tvPlatformHint == null) {
        break missingId;
      }

      id = R.id.tv_recipe_no;
      TextView tvRecipeNo = rootView.findViewById(id);
      if (tvRecipeNo == null) {
        break missingId;
      }

      id = R.id.tv_recipe_time;
      TextView tvRecipeTime = rootView.findViewById(id);
      if (tvRecipeTime == null) {
        break missingId;
      }

      id = R.id.tv_title_recipe;
      TextView tvTitleRecipe = rootView.findViewById(id);
      if (tvTitleRecipe == null) {
        break missingId;
      }

      id = R.id.tv_title_recipe_name;
      TextView tvTitleRecipeName = rootView.findViewById(id);
      if (tvTitleRecipeName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // bind must run before either stub is inflated. Once ViewStub.inflate has replaced a stub in
      // its parent, no ViewStub is found under this id, and bind fails here or with a
      // ClassCastException.
      id = R.id.vs_xi;
      ViewStub vsXi = rootView.findViewById(id);
      if (vsXi == null) {
        break missingId;
      }

      id = R.id.vs_zhong;
      ViewStub vsZhong = rootView.findViewById(id);
      if (vsZhong == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It runs
      // only after all 22 lookups have passed.
      return new ActivityRecipeDetailBinding((LinearLayout) rootView, flInvoke, ivCheckDoctor, ivImgSign, ivPresTypeImg, ivReviewDoctor, ivSignName, llContentRoot, titleBarView, tvDept, tvDiagnosis, tvFeeType, tvPatientAge, tvPatientName, tvPatientSex, tvPlatformHint, tvRecipeNo, tvRecipeTime, tvTitleRecipe, tvTitleRecipeName, tvTotalPrice, vsXi, vsZhong);
    }
    // The missing id is resolved through the root's own Resources into its full
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
