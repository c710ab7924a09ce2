/*
 * Holds typed references to the views of the adapter_morder_list layout. The inflate overloads
 * create that tree and pass its root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind resolves eighteen children by id in field order and either returns one instance or throws a
 * NullPointerException naming the first id it could not find. Fields are final and set once, so
 * the references never change after binding, and the class keeps no other state.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it calls the
 * constructor only after every lookup has returned a view.
 */
public final class AdapterMorderListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the exact view handed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: one visibility change on it reaches every view it references in the
   * layout.
   */
  public final Group groupBtn;

  /**
   * Typed as LinearLayoutCompat, so the view with id ll_btn must be that class or a subclass.
   * findViewById's generic return is cast to the variable type, and a different class fails with
   * ClassCastException.
   */
  public final LinearLayoutCompat llBtn;

  public final TextView tvFeeType;

  public final TextView tvFeeTypeLabel;

  public final TextView tvOrderAmount;

  public final TextView tvOrderAmountLabel;

  public final TextView tvOrderContent;

  public final TextView tvOrderContentLabel;

  public final TextView tvOrderNum;

  public final TextView tvOrderNumLabel;

  public final TextView tvOrderStatus;

  public final TextView tvOrderTime;

  public final TextView tvOrderTimeLabel;

  public final TextView tvPatientInfo;

  public final TextView tvPatientInfoLabel;

  public final TextView tvPay;

  /**
   * The two line fields are typed as plain View, so any view class with these ids satisfies bind.
   */
  public final View vBottomLine;

  public final View vTopLine;

  /**
   * Argument order must match the call in bind, because most parameters share the TextView type
   * and a swap would still compile.
   */
  private AdapterMorderListBinding(ConstraintLayout rootView, Group groupBtn,
      LinearLayoutCompat llBtn, TextView tvFeeType, TextView tvFeeTypeLabel, TextView tvOrderAmount,
      TextView tvOrderAmountLabel, TextView tvOrderContent, TextView tvOrderContentLabel,
      TextView tvOrderNum, TextView tvOrderNumLabel, TextView tvOrderStatus, TextView tvOrderTime,
      TextView tvOrderTimeLabel, TextView tvPatientInfo, TextView tvPatientInfoLabel, TextView tvPay,
      View vBottomLine, View vTopLine) {
    this.rootView = rootView;
    this.groupBtn = groupBtn;
    this.llBtn = llBtn;
    this.tvFeeType = tvFeeType;
    this.tvFeeTypeLabel = tvFeeTypeLabel;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmountLabel = tvOrderAmountLabel;
    this.tvOrderContent = tvOrderContent;
    this.tvOrderContentLabel = tvOrderContentLabel;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumLabel = tvOrderNumLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLabel = tvOrderTimeLabel;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientInfoLabel = tvPatientInfoLabel;
    this.tvPay = tvPay;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created without a parent, so it gets
   * no LayoutParams from the layout file and is not attached anywhere.
   */
  public static AdapterMorderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterMorderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false here so the parent only supplies LayoutParams; addView below does the
    // attaching when asked. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_morder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in field order, and the first null ends the block. For example, if ll_btn
   * is missing, groupBtn has already been found, id equals R.id.ll_btn, and no later lookup runs.
   */
  public static AdapterMorderListBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.group_btn;
      Group groupBtn = rootView.findViewById(id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayoutCompat llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_fee_type;
      TextView tvFeeType = rootView.findViewById(id);
      if (tvFeeType == null) {
        break missingId;
      }

      id = R.id.tv_fee_type_label;
      TextView tvFeeTypeLabel = rootView.findViewById(id);
      if (tvFeeTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount_label;
      TextView tvOrderAmountLabel = rootView.findViewById(id);
      if (tvOrderAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      TextView tvOrderContent = rootView.findViewById(id);
      if (tvOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_order_content_label;
      TextView tvOrderContentLabel = rootView.findViewById(id);
      if (tvOrderContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_label;
      TextView tvOrderNumLabel = rootView.findViewById(id);
      if (tvOrderNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_label;
      TextView tvOrderTimeLabel = rootView.findViewById(id);
      if (tvOrderTimeLabel == null) {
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

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new AdapterMorderListBinding((ConstraintLayout) rootView, groupBtn, llBtn, tvFeeType,
          tvFeeTypeLabel, tvOrderAmount, tvOrderAmountLabel, tvOrderContent, tvOrderContentLabel,
          tvOrderNum, tvOrderNumLabel, tvOrderStatus, tvOrderTime, tvOrderTimeLabel, tvPatientInfo,
          tvPatientInfoLabel, tvPay, vBottomLine, vTopLine);
    }
    // getResourceName gives the package:type/entry name for the message and throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
