/*
 * Binds the order-detail layout's views to typed public fields, so callers reach them without
 * repeated lookups. Either inflate overload inflates R.layout.activity_service_order_detail and
 * hands the root to bind. bind looks up forty-six views by ID in a fixed order and passes them,
 * with the root, to the private constructor. The root must be a LinearLayout and every one of
 * those IDs must be present; the first absent one ends binding with a NullPointerException that
 * names it. Once built, the instance holds only final references and performs no further lookups.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

/**
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityServiceOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Found by ID under the root; bind refuses to build the binding if it is absent, so this field
   * and every other view field are never null.
   */
  public final ConstraintLayout clRefundInfo;

  /**
   * This and the next three fields are ConstraintLayout Groups: setting a Group's visibility
   * applies to all the views it references, so one call can show or hide a whole set of views.
   */
  public final Group groupCancelTime;

  public final Group groupComment;

  public final Group groupOrderRefund;

  public final Group groupRefundReason;

  /**
   * Both RecyclerViews are only located and checked for presence; nothing in this class sets an
   * adapter or layout manager on them.
   */
  public final RecyclerView rvRefund;

  public final RecyclerView rvServiceInfo;

  /**
   * Type from the project's common package; bind only requires that a view with this ID exists and
   * has this type.
   */
  public final TitleBarView titleBarView;

  public final TextView tvCancelTime;

  public final TextView tvCancelTimeLabel;

  public final TextView tvComments;

  public final TextView tvCommentsLabel;

  public final TextView tvDiagnosis;

  public final TextView tvDiagnosisLabel;

  public final TextView tvOrderAmount;

  public final TextView tvOrderAmountLabel;

  public final TextView tvOrderInfoLabel;

  public final TextView tvOrderNum;

  public final TextView tvOrderNumLabel;

  public final TextView tvOrderStatus;

  public final TextView tvOrderTime;

  public final TextView tvOrderTimeLabel;

  public final TextView tvPatientIdCard;

  public final TextView tvPatientIdLabel;

  public final TextView tvPatientInfo;

  public final TextView tvPatientInfoLabel;

  public final TextView tvPatientPhone;

  public final TextView tvPatientPhoneLabel;

  public final TextView tvPayMethod;

  public final TextView tvPayMethodLabel;

  public final TextView tvPayTime;

  public final TextView tvPayTimeLabel;

  public final TextView tvRefundAmount;

  public final TextView tvRefundAmountLabel;

  public final TextView tvRefundInfoLabel;

  public final TextView tvRefundReason;

  public final TextView tvRefundReasonLabel;

  public final TextView tvRefundTime;

  public final TextView tvRefundTimeLabel;

  public final TextView tvRollbackHint;

  public final TextView tvRollbackRecord;

  public final TextView tvServiceInfo;

  public final TextView tvVerify;

  public final TextView tvVerifyRecord;

  public final TextView tvViewEmr;

  /**
   * Declared as plain View, so any view type under this ID satisfies bind.
   */
  public final View vLineComment;

  /**
   * Parameter order must match the argument order in bind's final return statement; since most
   * parameters share the TextView type, swapping two would still compile and silently wire a field
   * to the wrong view.
   */
  private ActivityServiceOrderDetailBinding(LinearLayout rootView, ConstraintLayout clRefundInfo,
      Group groupCancelTime, Group groupComment, Group groupOrderRefund, Group groupRefundReason,
      RecyclerView rvRefund, RecyclerView rvServiceInfo, TitleBarView titleBarView,
      TextView tvCancelTime, TextView tvCancelTimeLabel, TextView tvComments,
      TextView tvCommentsLabel, TextView tvDiagnosis, TextView tvDiagnosisLabel,
      TextView tvOrderAmount, TextView tvOrderAmountLabel, TextView tvOrderInfoLabel,
      TextView tvOrderNum, TextView tvOrderNumLabel, TextView tvOrderStatus, TextView tvOrderTime,
      TextView tvOrderTimeLabel, TextView tvPatientIdCard, TextView tvPatientIdLabel,
      TextView tvPatientInfo, TextView tvPatientInfoLabel, TextView tvPatientPhone,
      TextView tvPatientPhoneLabel, TextView tvPayMethod, TextView tvPayMethodLabel,
      TextView tvPayTime, TextView tvPayTimeLabel, TextView tvRefundAmount,
      TextView tvRefundAmountLabel, TextView tvRefundInfoLabel, TextView tvRefundReason,
      TextView tvRefundReasonLabel, TextView tvRefundTime, TextView tvRefundTimeLabel,
      TextView tvRollbackHint, TextView tvRollbackRecord, TextView tvServiceInfo, TextView tvVerify,
      TextView tvVerifyRecord, TextView tvViewEmr, View vLineComment) {
    // Plain assignments with no checks; the constructor relies on bind to pass only non-null
    // views.
    this.rootView = rootView;
    this.clRefundInfo = clRefundInfo;
    this.groupCancelTime = groupCancelTime;
    this.groupComment = groupComment;
    this.groupOrderRefund = groupOrderRefund;
    this.groupRefundReason = groupRefundReason;
    this.rvRefund = rvRefund;
    this.rvServiceInfo = rvServiceInfo;
    this.titleBarView = titleBarView;
    this.tvCancelTime = tvCancelTime;
    this.tvCancelTimeLabel = tvCancelTimeLabel;
    this.tvComments = tvComments;
    this.tvCommentsLabel = tvCommentsLabel;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisLabel = tvDiagnosisLabel;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmountLabel = tvOrderAmountLabel;
    this.tvOrderInfoLabel = tvOrderInfoLabel;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumLabel = tvOrderNumLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLabel = tvOrderTimeLabel;
    this.tvPatientIdCard = tvPatientIdCard;
    this.tvPatientIdLabel = tvPatientIdLabel;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientInfoLabel = tvPatientInfoLabel;
    this.tvPatientPhone = tvPatientPhone;
    this.tvPatientPhoneLabel = tvPatientPhoneLabel;
    this.tvPayMethod = tvPayMethod;
    this.tvPayMethodLabel = tvPayMethodLabel;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeLabel = tvPayTimeLabel;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountLabel = tvRefundAmountLabel;
    this.tvRefundInfoLabel = tvRefundInfoLabel;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReasonLabel = tvRefundReasonLabel;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundTimeLabel = tvRefundTimeLabel;
    this.tvRollbackHint = tvRollbackHint;
    this.tvRollbackRecord = tvRollbackRecord;
    this.tvServiceInfo = tvServiceInfo;
    this.tvVerify = tvVerify;
    this.tvVerifyRecord = tvVerifyRecord;
    this.tvViewEmr = tvViewEmr;
    this.vLineComment = vLineComment;
  }

  /**
   * The returned root is the top of the bound hierarchy; every other field is a descendant of it,
   * or the root itself if an ID matched it.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent the root gets no layout params from one, and nothing is
   * attached.
   */
  public static ActivityServiceOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  public static ActivityServiceOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params suited to parent while
    // still returning the inflated root. With true it would return parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_service_order_detail, parent, false);
    // Attaching happens before bind, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID with findViewById, which searches rootView and its descendants, and
   * builds the binding only if all are found. Example: if only tv_order_num is absent, the
   * seventeen lookups before it succeed, id is left at R.id.tv_order_num, the exception names that
   * ID, and no later view is searched.
   */
  public static ActivityServiceOrderDetailBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A labelled block instead of early returns: every break lands on the one error path below, so
    // the message is built in a single place.
    missingId: {
      // Each step assigns id before its lookup, so whichever check breaks leaves exactly that
      // view's ID for the error message.
      id = R.id.cl_refund_info;
      ConstraintLayout clRefundInfo = rootView.findViewById(id);
      if (clRefundInfo == null) {
        break missingId;
      }

      id = R.id.group_cancel_time;
      Group groupCancelTime = rootView.findViewById(id);
      if (groupCancelTime == null) {
        break missingId;
      }

      id = R.id.group_comment;
      Group groupComment = rootView.findViewById(id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.group_order_refund;
      Group groupOrderRefund = rootView.findViewById(id);
      if (groupOrderRefund == null) {
        break missingId;
      }

      id = R.id.group_refund_reason;
      Group groupRefundReason = rootView.findViewById(id);
      if (groupRefundReason == null) {
        break missingId;
      }

      id = R.id.rv_refund;
      RecyclerView rvRefund = rootView.findViewById(id);
      if (rvRefund == null) {
        break missingId;
      }

      id = R.id.rv_service_info;
      RecyclerView rvServiceInfo = rootView.findViewById(id);
      if (rvServiceInfo == null) {
        break missingId;
      }

      // If a view with this ID exists but is not a TitleBarView, the generic result is cast on
      // assignment and fails with ClassCastException rather than the missing-view error; the same
      // holds for every typed lookup here.
      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = rootView.findViewById(id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time_label;
      TextView tvCancelTimeLabel = rootView.findViewById(id);
      if (tvCancelTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_comments_label;
      TextView tvCommentsLabel = rootView.findViewById(id);
      if (tvCommentsLabel == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = rootView.findViewById(id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_label;
      TextView tvDiagnosisLabel = rootView.findViewById(id);
      if (tvDiagnosisLabel == null) {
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

      id = R.id.tv_order_info_label;
      TextView tvOrderInfoLabel = rootView.findViewById(id);
      if (tvOrderInfoLabel == null) {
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

      id = R.id.tv_patient_id_card;
      TextView tvPatientIdCard = rootView.findViewById(id);
      if (tvPatientIdCard == null) {
        break missingId;
      }

      id = R.id.tv_patient_id_label;
      TextView tvPatientIdLabel = rootView.findViewById(id);
      if (tvPatientIdLabel == null) {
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

      id = R.id.tv_patient_phone;
      TextView tvPatientPhone = rootView.findViewById(id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone_label;
      TextView tvPatientPhoneLabel = rootView.findViewById(id);
      if (tvPatientPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_label;
      TextView tvPayMethodLabel = rootView.findViewById(id);
      if (tvPayMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_label;
      TextView tvPayTimeLabel = rootView.findViewById(id);
      if (tvPayTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_label;
      TextView tvRefundAmountLabel = rootView.findViewById(id);
      if (tvRefundAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_info_label;
      TextView tvRefundInfoLabel = rootView.findViewById(id);
      if (tvRefundInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason_label;
      TextView tvRefundReasonLabel = rootView.findViewById(id);
      if (tvRefundReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_time_label;
      TextView tvRefundTimeLabel = rootView.findViewById(id);
      if (tvRefundTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_rollback_hint;
      TextView tvRollbackHint = rootView.findViewById(id);
      if (tvRollbackHint == null) {
        break missingId;
      }

      id = R.id.tv_rollback_record;
      TextView tvRollbackRecord = rootView.findViewById(id);
      if (tvRollbackRecord == null) {
        break missingId;
      }

      id = R.id.tv_service_info;
      TextView tvServiceInfo = rootView.findViewById(id);
      if (tvServiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_record;
      TextView tvVerifyRecord = rootView.findViewById(id);
      if (tvVerifyRecord == null) {
        break missingId;
      }

      id = R.id.tv_view_emr;
      TextView tvViewEmr = rootView.findViewById(id);
      if (tvViewEmr == null) {
        break missingId;
      }

      // Last lookup; getting past this check is what guarantees every argument handed to the
      // constructor is non-null.
      id = R.id.v_line_comment;
      View vLineComment = rootView.findViewById(id);
      if (vLineComment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new ActivityServiceOrderDetailBinding((LinearLayout) rootView, clRefundInfo,
          groupCancelTime, groupComment, groupOrderRefund, groupRefundReason, rvRefund,
          rvServiceInfo, titleBarView, tvCancelTime, tvCancelTimeLabel, tvComments, tvCommentsLabel,
          tvDiagnosis, tvDiagnosisLabel, tvOrderAmount, tvOrderAmountLabel, tvOrderInfoLabel,
          tvOrderNum, tvOrderNumLabel, tvOrderStatus, tvOrderTime, tvOrderTimeLabel, tvPatientIdCard,
          tvPatientIdLabel, tvPatientInfo, tvPatientInfoLabel, tvPatientPhone, tvPatientPhoneLabel,
          tvPayMethod, tvPayMethodLabel, tvPayTime, tvPayTimeLabel, tvRefundAmount,
          tvRefundAmountLabel, tvRefundInfoLabel, tvRefundReason, tvRefundReasonLabel, tvRefundTime,
          tvRefundTimeLabel, tvRollbackHint, tvRollbackRecord, tvServiceInfo, tvVerify,
          tvVerifyRecord, tvViewEmr, vLineComment);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, such as a name
    // ending in id/tv_order_num, so the message is readable. It throws Resources.NotFoundException
    // if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
