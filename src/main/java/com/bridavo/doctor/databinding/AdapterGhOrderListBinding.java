/*
 * Binds the order list row layout to typed references for one Group, two LinearLayouts and fifteen
 * TextViews. inflate builds the tree from R.layout.adapter_gh_order_list and passes the root to
 * bind. bind resolves each id in a fixed order and throws NullPointerException naming the first
 * one it cannot find. llItem is the root itself, cast rather than looked up, so the layout's root
 * must be a LinearLayout. The holder is immutable, and getRoot returns that same root.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterGhOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies to every view it references;
   * it has no content of its own.
   */
  @NonNull
  public final Group groupOrderStatus;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Same object as rootView and getRoot(); it has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBelongOrg;

  @NonNull
  public final TextView tvBelongOrgLabel;

  @NonNull
  public final TextView tvEndOrder;

  @NonNull
  public final TextView tvOpenRecipe;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusLabel;

  @NonNull
  public final TextView tvPatientGenderAge;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberLabel;

  @NonNull
  public final TextView tvRegisterNo;

  @NonNull
  public final TextView tvRegisterNoLabel;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvRegisterTimeLabel;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameters are stored exactly as bind passes them. Many share the type TextView, so swapping
   * two in the call at the end of bind would compile but mislabel the fields.
   */
  private AdapterGhOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupOrderStatus, @NonNull LinearLayout llBtn, @NonNull LinearLayout llItem,
      @NonNull TextView tvBelongOrg, @NonNull TextView tvBelongOrgLabel, @NonNull TextView tvEndOrder,
      @NonNull TextView tvOpenRecipe, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusLabel, @NonNull TextView tvPatientGenderAge,
      @NonNull TextView tvPatientName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPhoneNumberLabel, @NonNull TextView tvRegisterNo,
      @NonNull TextView tvRegisterNoLabel, @NonNull TextView tvRegisterTime,
      @NonNull TextView tvRegisterTimeLabel, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.groupOrderStatus = groupOrderStatus;
    this.llBtn = llBtn;
    this.llItem = llItem;
    this.tvBelongOrg = tvBelongOrg;
    this.tvBelongOrgLabel = tvBelongOrgLabel;
    this.tvEndOrder = tvEndOrder;
    this.tvOpenRecipe = tvOpenRecipe;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusLabel = tvOrderStatusLabel;
    this.tvPatientGenderAge = tvPatientGenderAge;
    this.tvPatientName = tvPatientName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvRegisterNo = tvRegisterNo;
    this.tvRegisterNoLabel = tvRegisterNoLabel;
    this.tvRegisterTime = tvRegisterTime;
    this.tvRegisterTimeLabel = tvRegisterTimeLabel;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGhOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater drops the root's layout_ attributes. Prefer the
    // three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGhOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent is given only to create matching
    // layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.adapter_gh_order_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent. A null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGhOrderListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id in 'id' so a missing view can be named after the block.
    int id;
    missingId: {
      id = R.id.group_order_status;
      // Ids are checked from top to bottom. If both group_order_status and ll_btn were absent,
      // only group_order_status would be named in the exception.
      Group groupOrderStatus = rootView.findViewById(id);
      if (groupOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // There is no lookup and no null check here. A root of another ViewGroup type throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_belong_org;
      TextView tvBelongOrg = rootView.findViewById(id);
      if (tvBelongOrg == null) {
        break missingId;
      }

      id = R.id.tv_belong_org_label;
      TextView tvBelongOrgLabel = rootView.findViewById(id);
      if (tvBelongOrgLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_order;
      TextView tvEndOrder = rootView.findViewById(id);
      if (tvEndOrder == null) {
        break missingId;
      }

      id = R.id.tv_open_recipe;
      TextView tvOpenRecipe = rootView.findViewById(id);
      if (tvOpenRecipe == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_label;
      TextView tvOrderStatusLabel = rootView.findViewById(id);
      if (tvOrderStatusLabel == null) {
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

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_label;
      TextView tvPhoneNumberLabel = rootView.findViewById(id);
      if (tvPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_register_no;
      TextView tvRegisterNo = rootView.findViewById(id);
      if (tvRegisterNo == null) {
        break missingId;
      }

      id = R.id.tv_register_no_label;
      TextView tvRegisterNoLabel = rootView.findViewById(id);
      if (tvRegisterNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = rootView.findViewById(id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_register_time_label;
      TextView tvRegisterTimeLabel = rootView.findViewById(id);
      if (tvRegisterTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor. By this point the llItem cast has
      // already proved it is a LinearLayout.
      return new AdapterGhOrderListBinding((LinearLayout) rootView, groupOrderStatus, llBtn, llItem,
          tvBelongOrg, tvBelongOrgLabel, tvEndOrder, tvOpenRecipe, tvOrderStatus, tvOrderStatusLabel,
          tvPatientGenderAge, tvPatientName, tvPhoneNumber, tvPhoneNumberLabel, tvRegisterNo,
          tvRegisterNoLabel, tvRegisterTime, tvRegisterTimeLabel, tvStart);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
