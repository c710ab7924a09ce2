/*
 * Inflates the activity_morder_sub_item_detail layout and keeps a typed reference to each of its
 * named child views, so callers read fields instead of calling findViewById themselves. Both
 * inflate overloads lead into bind. bind looks up every id in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names it. When every view is found,
 * bind passes them all to the private constructor. The resulting object never changes: every field
 * is final and set once there.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

/**
 * Each instance refers to the views of exactly one inflated root; inflating again yields a
 * separate instance holding separate views.
 */
public final class ActivityMorderSubItemDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts it to LinearLayout, so the
   * layout's root must be one.
   */
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of every view it
   * references in the layout, so one call can show or hide that whole block.
   */
  public final Group groupRefund;

  public final Group groupRefundReason;

  public final LinearLayout llContent;

  /**
   * TitleBarView is a project view class; bind finds it by id like the other views and assigns it
   * to this type.
   */
  public final TitleBarView titleBarView;

  public final TextView tvBelongOrg;

  public final TextView tvBelongOrgLabel;

  public final TextView tvCopyOrder;

  public final TextView tvDiagnosis;

  public final TextView tvDiagnosisLabel;

  public final TextView tvIdNum;

  public final TextView tvIdNumLabel;

  public final TextView tvLogisticFee;

  public final TextView tvLogisticFeeLabel;

  public final TextView tvOrderAmount;

  public final TextView tvOrderAmountLabel;

  public final TextView tvOrderInfoLabel;

  public final TextView tvOrderNum;

  public final TextView tvOrderNumLabel;

  public final TextView tvPatientInfo;

  public final TextView tvPatientInfoTitle;

  public final TextView tvPayNum;

  public final TextView tvPayNumLabel;

  public final TextView tvPayTime;

  public final TextView tvPayTimeLabel;

  public final TextView tvPayType;

  public final TextView tvPayTypeLabel;

  public final TextView tvPhoneNumber;

  public final TextView tvPhoneNumberLabel;

  public final TextView tvPresTime;

  public final TextView tvPresTimeLabel;

  public final TextView tvPrescriptionPrice;

  public final TextView tvPrescriptionPriceTitle;

  public final TextView tvRefundAmount;

  public final TextView tvRefundAmountLabel;

  public final TextView tvRefundReason;

  public final TextView tvRefundReasonLabel;

  public final TextView tvRefundTime;

  public final TextView tvRefundTimeLabel;

  public final TextView tvTopStatus;

  public final TextView tvViewEmr;

  public final TextView tvViewLogisticsInfo;

  public final TextView tvViewPres;

  public final View vLineBottom;

  public final View vTopLine;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * passed its null check before it reaches these fields.
   */
  private ActivityMorderSubItemDetailBinding(LinearLayout rootView, Group groupRefund,
      Group groupRefundReason, LinearLayout llContent, TitleBarView titleBarView,
      TextView tvBelongOrg, TextView tvBelongOrgLabel, TextView tvCopyOrder, TextView tvDiagnosis,
      TextView tvDiagnosisLabel, TextView tvIdNum, TextView tvIdNumLabel, TextView tvLogisticFee,
      TextView tvLogisticFeeLabel, TextView tvOrderAmount, TextView tvOrderAmountLabel,
      TextView tvOrderInfoLabel, TextView tvOrderNum, TextView tvOrderNumLabel,
      TextView tvPatientInfo, TextView tvPatientInfoTitle, TextView tvPayNum,
      TextView tvPayNumLabel, TextView tvPayTime, TextView tvPayTimeLabel, TextView tvPayType,
      TextView tvPayTypeLabel, TextView tvPhoneNumber, TextView tvPhoneNumberLabel,
      TextView tvPresTime, TextView tvPresTimeLabel, TextView tvPrescriptionPrice,
      TextView tvPrescriptionPriceTitle, TextView tvRefundAmount, TextView tvRefundAmountLabel,
      TextView tvRefundReason, TextView tvRefundReasonLabel, TextView tvRefundTime,
      TextView tvRefundTimeLabel, TextView tvTopStatus, TextView tvViewEmr,
      TextView tvViewLogisticsInfo, TextView tvViewPres, View vLineBottom, View vTopLine) {
    // Only references are stored; nothing here reads or changes the views themselves.
    this.rootView = rootView;
    this.groupRefund = groupRefund;
    this.groupRefundReason = groupRefundReason;
    this.llContent = llContent;
    this.titleBarView = titleBarView;
    this.tvBelongOrg = tvBelongOrg;
    this.tvBelongOrgLabel = tvBelongOrgLabel;
    this.tvCopyOrder = tvCopyOrder;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisLabel = tvDiagnosisLabel;
    this.tvIdNum = tvIdNum;
    this.tvIdNumLabel = tvIdNumLabel;
    this.tvLogisticFee = tvLogisticFee;
    this.tvLogisticFeeLabel = tvLogisticFeeLabel;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmountLabel = tvOrderAmountLabel;
    this.tvOrderInfoLabel = tvOrderInfoLabel;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumLabel = tvOrderNumLabel;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientInfoTitle = tvPatientInfoTitle;
    this.tvPayNum = tvPayNum;
    this.tvPayNumLabel = tvPayNumLabel;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeLabel = tvPayTimeLabel;
    this.tvPayType = tvPayType;
    this.tvPayTypeLabel = tvPayTypeLabel;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvPresTime = tvPresTime;
    this.tvPresTimeLabel = tvPresTimeLabel;
    this.tvPrescriptionPrice = tvPrescriptionPrice;
    this.tvPrescriptionPriceTitle = tvPrescriptionPriceTitle;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountLabel = tvRefundAmountLabel;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReasonLabel = tvRefundReasonLabel;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundTimeLabel = tvRefundTimeLabel;
    this.tvTopStatus = tvTopStatus;
    this.tvViewEmr = tvViewEmr;
    this.tvViewLogisticsInfo = tvViewLogisticsInfo;
    this.tvViewPres = tvViewPres;
    this.vLineBottom = vLineBottom;
    this.vTopLine = vTopLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the root without a cast; it
   * is the same object that bind received.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
   * returned view is not attached to anything.
   */
  public static ActivityMorderSubItemDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the LayoutParams for the root and must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  public static ActivityMorderSubItemDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the new root, and bind needs the layout's own root; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_morder_sub_item_detail, parent, false);
    if (attachToParent) {
      // The root already carries LayoutParams generated from parent, so adding it afterwards gives
      // the same result as inflating with attachToRoot true.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. findViewById searches rootView and its descendants
   * and returns the first match, so if an id occurs twice, the earlier view in the tree is the one
   * bound.
   */
  public static ActivityMorderSubItemDetailBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block lets each failed check break out past the return below and land on the
    // error path with id still holding the missing view's id.
    missingId: {
      // Lookups run in the same order as the fields. For example, if both tv_copy_order and
      // tv_diagnosis are absent, the break happens at tv_copy_order and only that id is reported.
      id = R.id.group_refund;
      Group groupRefund = rootView.findViewById(R.id.group_refund);
      if (groupRefund == null) {
        break missingId;
      }

      id = R.id.group_refund_reason;
      Group groupRefundReason = rootView.findViewById(R.id.group_refund_reason);
      if (groupRefundReason == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // findViewById infers its type from the assignment, so a view under title_bar_view that is
      // not a TitleBarView throws ClassCastException here rather than the missing-view error.
      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(R.id.title_bar_view);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_belong_org;
      TextView tvBelongOrg = rootView.findViewById(R.id.tv_belong_org);
      if (tvBelongOrg == null) {
        break missingId;
      }

      id = R.id.tv_belong_org_label;
      TextView tvBelongOrgLabel = rootView.findViewById(R.id.tv_belong_org_label);
      if (tvBelongOrgLabel == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      TextView tvCopyOrder = rootView.findViewById(R.id.tv_copy_order);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = rootView.findViewById(R.id.tv_diagnosis);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_label;
      TextView tvDiagnosisLabel = rootView.findViewById(R.id.tv_diagnosis_label);
      if (tvDiagnosisLabel == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView tvIdNum = rootView.findViewById(R.id.tv_id_num);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tv_id_num_label;
      TextView tvIdNumLabel = rootView.findViewById(R.id.tv_id_num_label);
      if (tvIdNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_logistic_fee;
      TextView tvLogisticFee = rootView.findViewById(R.id.tv_logistic_fee);
      if (tvLogisticFee == null) {
        break missingId;
      }

      id = R.id.tv_logistic_fee_label;
      TextView tvLogisticFeeLabel = rootView.findViewById(R.id.tv_logistic_fee_label);
      if (tvLogisticFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = rootView.findViewById(R.id.tv_order_amount);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount_label;
      TextView tvOrderAmountLabel = rootView.findViewById(R.id.tv_order_amount_label);
      if (tvOrderAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_info_label;
      TextView tvOrderInfoLabel = rootView.findViewById(R.id.tv_order_info_label);
      if (tvOrderInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(R.id.tv_order_num);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_label;
      TextView tvOrderNumLabel = rootView.findViewById(R.id.tv_order_num_label);
      if (tvOrderNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = rootView.findViewById(R.id.tv_patient_info);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_info_title;
      TextView tvPatientInfoTitle = rootView.findViewById(R.id.tv_patient_info_title);
      if (tvPatientInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      TextView tvPayNum = rootView.findViewById(R.id.tv_pay_num);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_label;
      TextView tvPayNumLabel = rootView.findViewById(R.id.tv_pay_num_label);
      if (tvPayNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(R.id.tv_pay_time);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_label;
      TextView tvPayTimeLabel = rootView.findViewById(R.id.tv_pay_time_label);
      if (tvPayTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(R.id.tv_pay_type);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_label;
      TextView tvPayTypeLabel = rootView.findViewById(R.id.tv_pay_type_label);
      if (tvPayTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_label;
      TextView tvPhoneNumberLabel = rootView.findViewById(R.id.tv_phone_number_label);
      if (tvPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_pres_time;
      TextView tvPresTime = rootView.findViewById(R.id.tv_pres_time);
      if (tvPresTime == null) {
        break missingId;
      }

      id = R.id.tv_pres_time_label;
      TextView tvPresTimeLabel = rootView.findViewById(R.id.tv_pres_time_label);
      if (tvPresTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_prescription_price;
      TextView tvPrescriptionPrice = rootView.findViewById(R.id.tv_prescription_price);
      if (tvPrescriptionPrice == null) {
        break missingId;
      }

      id = R.id.tv_prescription_price_title;
      TextView tvPrescriptionPriceTitle = rootView.findViewById(R.id.tv_prescription_price_title);
      if (tvPrescriptionPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(R.id.tv_refund_amount);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_label;
      TextView tvRefundAmountLabel = rootView.findViewById(R.id.tv_refund_amount_label);
      if (tvRefundAmountLabel == null) {
        break missingId;
      }

      // findViewById also finds views that are GONE or INVISIBLE, so a hidden refund row still
      // passes this check; bind only requires that the view exists.
      id = R.id.tv_refund_reason;
      TextView tvRefundReason = rootView.findViewById(R.id.tv_refund_reason);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason_label;
      TextView tvRefundReasonLabel = rootView.findViewById(R.id.tv_refund_reason_label);
      if (tvRefundReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(R.id.tv_refund_time);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_time_label;
      TextView tvRefundTimeLabel = rootView.findViewById(R.id.tv_refund_time_label);
      if (tvRefundTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_status;
      TextView tvTopStatus = rootView.findViewById(R.id.tv_top_status);
      if (tvTopStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_emr;
      TextView tvViewEmr = rootView.findViewById(R.id.tv_view_emr);
      if (tvViewEmr == null) {
        break missingId;
      }

      id = R.id.tv_view_logistics_info;
      TextView tvViewLogisticsInfo = rootView.findViewById(R.id.tv_view_logistics_info);
      if (tvViewLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_view_pres;
      TextView tvViewPres = rootView.findViewById(R.id.tv_view_pres);
      if (tvViewPres == null) {
        break missingId;
      }

      // Declared as plain View, so this lookup and the next one succeed for any widget class
      // carrying the id.
      id = R.id.v_line_bottom;
      View vLineBottom = rootView.findViewById(R.id.v_line_bottom);
      if (vLineBottom == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id was found.
      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(R.id.v_top_line);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityMorderSubItemDetailBinding((LinearLayout) rootView, groupRefund,
          groupRefundReason, llContent, titleBarView, tvBelongOrg, tvBelongOrgLabel, tvCopyOrder,
          tvDiagnosis, tvDiagnosisLabel, tvIdNum, tvIdNumLabel, tvLogisticFee, tvLogisticFeeLabel,
          tvOrderAmount, tvOrderAmountLabel, tvOrderInfoLabel, tvOrderNum, tvOrderNumLabel,
          tvPatientInfo, tvPatientInfoTitle, tvPayNum, tvPayNumLabel, tvPayTime, tvPayTimeLabel,
          tvPayType, tvPayTypeLabel, tvPhoneNumber, tvPhoneNumberLabel, tvPresTime, tvPresTimeLabel,
          tvPrescriptionPrice, tvPrescriptionPriceTitle, tvRefundAmount, tvRefundAmountLabel,
          tvRefundReason, tvRefundReasonLabel, tvRefundTime, tvRefundTimeLabel, tvTopStatus,
          tvViewEmr, tvViewLogisticsInfo, tvViewPres, vLineBottom, vTopLine);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from the appended name the message is fixed; for example, when tv_copy_order is absent
    // it ends in id/tv_copy_order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
