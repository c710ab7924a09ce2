/*
 * Binds one patient row layout to typed view references. inflate builds the view tree from
 * R.layout.adapter_fast_recipe_patient and hands it to bind, which finds each child by id and
 * packs them into an immutable holder. bind can also be called on a tree that is already inflated.
 * The container field is not looked up; it is the root itself, so the root must be a
 * ConstraintLayout or the cast fails.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * All fields are final and set once in the private constructor, so instances come only from bind
 * or inflate.
 */
public final class AdapterFastRecipePatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivIsVip;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child. Changing it changes the whole row.
   */
  @NonNull
  public final ConstraintLayout llPatientContainer;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvHeadPhoto;

  @NonNull
  public final TextView tvPatientGenderAge;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientPhone;

  @NonNull
  public final TextView tvRecipeCount;

  private AdapterFastRecipePatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivIsVip,
      @NonNull ConstraintLayout llPatientContainer, @NonNull TextView tvAddTime,
      @NonNull TextView tvHeadPhoto, @NonNull TextView tvPatientGenderAge,
      @NonNull TextView tvPatientName, @NonNull TextView tvPatientPhone,
      @NonNull TextView tvRecipeCount) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivIsVip = ivIsVip;
    this.llPatientContainer = llPatientContainer;
    this.tvAddTime = tvAddTime;
    this.tvHeadPhoto = tvHeadPhoto;
    this.tvPatientGenderAge = tvPatientGenderAge;
    this.tvPatientName = tvPatientName;
    this.tvPatientPhone = tvPatientPhone;
    this.tvRecipeCount = tvRecipeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFastRecipePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_ attributes. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFastRecipePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view. When attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_fast_recipe_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFastRecipePatientBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id in 'id' so a missing view can be named after the block.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      // findViewById searches rootView and all its descendants. The first null in this order is
      // the one reported, and later ids are not checked.
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      ImageView ivIsVip = rootView.findViewById(id);
      if (ivIsVip == null) {
        break missingId;
      }

      ConstraintLayout llPatientContainer = (ConstraintLayout) rootView;

      id = R.id.tv_add_time;
      TextView tvAddTime = rootView.findViewById(id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_head_photo;
      TextView tvHeadPhoto = rootView.findViewById(id);
      if (tvHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_patient_gender_age;
      TextView tvPatientGenderAge = rootView.findViewById(id);
      if (tvPatientGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone;
      TextView tvPatientPhone = rootView.findViewById(id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_recipe_count;
      TextView tvRecipeCount = rootView.findViewById(id);
      if (tvRecipeCount == null) {
        break missingId;
      }

      return new AdapterFastRecipePatientBinding((ConstraintLayout) rootView, ivArrowRight, ivIsVip,
          llPatientContainer, tvAddTime, tvHeadPhoto, tvPatientGenderAge, tvPatientName,
          tvPatientPhone, tvRecipeCount);
    }
    // Reached only through a break, when id still holds the lookup that failed. getResourceName
    // turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
