/*
 * Gives typed access to every view of the adapter_patient_diagnosis_item row so list code can fill
 * it without repeated lookups. Both inflate overloads inflate that layout, optionally attach it,
 * and pass the row to bind; code that already holds an inflated row can call bind directly. bind
 * looks up each required child by ID in a fixed order, throws as soon as one is absent, and
 * otherwise hands all views to the private constructor. All fields are final and set once, so a
 * binding stays tied to the row it was built from.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * Since the constructor is private and bind returns only after every lookup succeeds, each public
 * view field of an instance is non-null.
 */
public final class AdapterPatientDiagnosisItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received.
   */
  private final ConstraintLayout rootView;

  public final Barrier barrierTop;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to each view it
   * references, so those views can be shown or hidden together.
   */
  public final Group groupRefund;

  public final LinearLayout llBtnRoot;

  /**
   * bind fills this with the root itself instead of a looked-up child, so it is the same object
   * getRoot returns.
   */
  public final ConstraintLayout llItem;

  public final TextView tvActionBtn;

  public final TextView tvBelongOrg;

  public final TextView tvBelongOrgLabel;

  public final TextView tvHeadPhoto;

  public final TextView tvInProcess;

  public final TextView tvOrderNum;

  public final TextView tvOrderNumLabel;

  public final TextView tvOrderStatus;

  public final TextView tvPatientInfo;

  public final TextView tvPrice;

  public final TextView tvRefundStatus;

  public final TextView tvRefundStatusTitle;

  public final TextView tvTime;

  public final TextView tvTimeTitle;

  public final TextView tvType;

  public final TextView tvTypeTitle;

  public final TextView tvViewComment;

  public final View vBottomLine;

  public final View vTopLine;

  /**
   * Only stores the references and checks nothing; bind is the sole caller and has already
   * confirmed each view exists.
   */
  private AdapterPatientDiagnosisItemBinding(ConstraintLayout rootView, Barrier barrierTop,
      Group groupRefund, LinearLayout llBtnRoot, ConstraintLayout llItem, TextView tvActionBtn,
      TextView tvBelongOrg, TextView tvBelongOrgLabel, TextView tvHeadPhoto, TextView tvInProcess,
      TextView tvOrderNum, TextView tvOrderNumLabel, TextView tvOrderStatus, TextView tvPatientInfo,
      TextView tvPrice, TextView tvRefundStatus, TextView tvRefundStatusTitle, TextView tvTime,
      TextView tvTimeTitle, TextView tvType, TextView tvTypeTitle, TextView tvViewComment,
      View vBottomLine, View vTopLine) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.groupRefund = groupRefund;
    this.llBtnRoot = llBtnRoot;
    this.llItem = llItem;
    this.tvActionBtn = tvActionBtn;
    this.tvBelongOrg = tvBelongOrg;
    this.tvBelongOrgLabel = tvBelongOrgLabel;
    this.tvHeadPhoto = tvHeadPhoto;
    this.tvInProcess = tvInProcess;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumLabel = tvOrderNumLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPrice = tvPrice;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundStatusTitle = tvRefundStatusTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.tvViewComment = tvViewComment;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  /**
   * Returns ConstraintLayout rather than View, a covariant override that lets callers use the
   * root's own type without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater has no container to build layout parameters
   * from and the root's layout_ attributes from the XML are dropped.
   */
  public static AdapterPatientDiagnosisItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterPatientDiagnosisItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the row itself, which bind needs, while parent, when given,
    // still supplies matching layout parameters; attaching is then done by hand.
    View root = inflater.inflate(R.layout.adapter_patient_diagnosis_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated row; its root must be a ConstraintLayout, or the llItem cast
   * throws ClassCastException once the first three lookups have passed.
   */
  public static AdapterPatientDiagnosisItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // findViewById searches rootView and its descendants. The order of checks decides which ID is
    // reported: if tv_price and tv_time are both absent, the message names tv_price because it is
    // checked first.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = rootView.findViewById(id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.group_refund;
      Group groupRefund = rootView.findViewById(id);
      if (groupRefund == null) {
        break missingId;
      }

      id = R.id.ll_btn_root;
      LinearLayout llBtnRoot = rootView.findViewById(id);
      if (llBtnRoot == null) {
        break missingId;
      }

      // No lookup: the root fills this field, so it can never be the missing view.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_action_btn;
      TextView tvActionBtn = rootView.findViewById(id);
      if (tvActionBtn == null) {
        break missingId;
      }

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

      id = R.id.tv_head_photo;
      TextView tvHeadPhoto = rootView.findViewById(id);
      if (tvHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_in_process;
      TextView tvInProcess = rootView.findViewById(id);
      if (tvInProcess == null) {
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

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = rootView.findViewById(id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_status_title;
      TextView tvRefundStatusTitle = rootView.findViewById(id);
      if (tvRefundStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_comment;
      TextView tvViewComment = rootView.findViewById(id);
      if (tvViewComment == null) {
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

      // Reached only if no break occurred; rootView is passed both as the root and again as
      // llItem.
      return new AdapterPatientDiagnosisItemBinding((ConstraintLayout) rootView, barrierTop,
          groupRefund, llBtnRoot, llItem, tvActionBtn, tvBelongOrg, tvBelongOrgLabel, tvHeadPhoto,
          tvInProcess, tvOrderNum, tvOrderNumLabel, tvOrderStatus, tvPatientInfo, tvPrice,
          tvRefundStatus, tvRefundStatusTitle, tvTime, tvTimeTitle, tvType, tvTypeTitle,
          tvViewComment, vBottomLine, vTopLine);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message, and
    // itself throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers never get a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
