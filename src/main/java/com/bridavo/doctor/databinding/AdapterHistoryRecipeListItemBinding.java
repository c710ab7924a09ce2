/*
 * Maps the history recipe list item layout onto one ConstraintLayout, one LinearLayout and nine
 * TextViews. inflate loads R.layout.adapter_history_recipe_list_item and always goes through bind.
 * bind checks the ids in order and stops at the first absent one with a NullPointerException
 * naming it. llItemView is the root cast directly, so it never fails a lookup, but the root must
 * be a ConstraintLayout.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterHistoryRecipeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes to it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout llItemView;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvDosageFormName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientInfoLabel;

  @NonNull
  public final TextView tvPresType;

  /**
   * Arguments arrive in the same order that bind lists them. Most are TextViews, so a reordered
   * call still compiles but binds the wrong views.
   */
  private AdapterHistoryRecipeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llItemView, @NonNull LinearLayout llOrderInfo,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvContent, @NonNull TextView tvDiseaseName,
      @NonNull TextView tvDosageFormName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPatientInfo,
      @NonNull TextView tvPatientInfoLabel, @NonNull TextView tvPresType) {
    this.rootView = rootView;
    this.llItemView = llItemView;
    this.llOrderInfo = llOrderInfo;
    this.tvCheckDetail = tvCheckDetail;
    this.tvContent = tvContent;
    this.tvDiseaseName = tvDiseaseName;
    this.tvDosageFormName = tvDosageFormName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientInfoLabel = tvPatientInfoLabel;
    this.tvPresType = tvPresType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryRecipeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes. The row then gets default
    // layout params from whatever later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryRecipeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view is left to the branch below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_history_recipe_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryRecipeListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id in 'id' so a missing view can be named after the block.
    int id;
    missingId: {
      // The cast comes before any id check, so a root of the wrong type throws ClassCastException
      // before any lookup runs.
      ConstraintLayout llItemView = (ConstraintLayout) rootView;

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = rootView.findViewById(id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = rootView.findViewById(id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = rootView.findViewById(id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      // The id is spelled tv_dosageForm_name with a capital F and must match the layout exactly as
      // R.id defines it.
      id = R.id.tv_dosageForm_name;
      TextView tvDosageFormName = rootView.findViewById(id);
      if (tvDosageFormName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = rootView.findViewById(id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_info_label;
      TextView tvPatientInfoLabel = rootView.findViewById(id);
      if (tvPatientInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_pres_type;
      TextView tvPresType = rootView.findViewById(id);
      if (tvPresType == null) {
        break missingId;
      }

      return new AdapterHistoryRecipeListItemBinding((ConstraintLayout) rootView, llItemView,
          llOrderInfo, tvCheckDetail, tvContent, tvDiseaseName, tvDosageFormName, tvOrderNo,
          tvOrderTime, tvPatientInfo, tvPatientInfoLabel, tvPresType);
    }
    // Only a break reaches this line, so id names the first view that was not found, e.g.
    // tv_order_no if every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
