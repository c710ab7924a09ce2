/*
 * Gives typed access to the views of the adapter_referral_record_item row, whose root is a
 * LinearLayout. Rows come from either inflate overload, which inflate the layout and delegate to
 * bind, or from bind called on an existing row. bind checks the eight required children in a fixed
 * order and throws, naming the first absent one, before any binding exists.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * The private constructor leaves bind as the only way in, so all eight view fields are non-null.
 */
public final class AdapterReferralRecordItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found by ID inside the LinearLayout root, unlike the root itself, which is
   * never looked up.
   */
  public final ConstraintLayout clBtnRoot;

  public final TextView tvPatientIdCard;

  public final TextView tvPatientInfo;

  public final TextView tvPatientPhone;

  public final TextView tvPay;

  public final TextView tvReferralNo;

  public final TextView tvReferralReason;

  public final TextView tvServiceOrder;

  private AdapterReferralRecordItemBinding(LinearLayout rootView, ConstraintLayout clBtnRoot,
      TextView tvPatientIdCard, TextView tvPatientInfo, TextView tvPatientPhone, TextView tvPay,
      TextView tvReferralNo, TextView tvReferralReason, TextView tvServiceOrder) {
    this.rootView = rootView;
    this.clBtnRoot = clBtnRoot;
    this.tvPatientIdCard = tvPatientIdCard;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientPhone = tvPatientPhone;
    this.tvPay = tvPay;
    this.tvReferralNo = tvReferralNo;
    this.tvReferralReason = tvReferralReason;
    this.tvServiceOrder = tvServiceOrder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterReferralRecordItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterReferralRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the row itself is returned for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_referral_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the cast at the return throws ClassCastException, after
   * every lookup has passed.
   */
  public static AdapterReferralRecordItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if cl_btn_root and tv_pay are both absent, only cl_btn_root
      // is reported.
      id = R.id.cl_btn_root;
      ConstraintLayout clBtnRoot = rootView.findViewById(id);
      if (clBtnRoot == null) {
        break missingId;
      }

      id = R.id.tv_patient_id_card;
      TextView tvPatientIdCard = rootView.findViewById(id);
      if (tvPatientIdCard == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = rootView.findViewById(id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone;
      TextView tvPatientPhone = rootView.findViewById(id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_referral_no;
      TextView tvReferralNo = rootView.findViewById(id);
      if (tvReferralNo == null) {
        break missingId;
      }

      id = R.id.tv_referral_reason;
      TextView tvReferralReason = rootView.findViewById(id);
      if (tvReferralReason == null) {
        break missingId;
      }

      id = R.id.tv_service_order;
      TextView tvServiceOrder = rootView.findViewById(id);
      if (tvServiceOrder == null) {
        break missingId;
      }

      return new AdapterReferralRecordItemBinding((LinearLayout) rootView, clBtnRoot,
          tvPatientIdCard, tvPatientInfo, tvPatientPhone, tvPay, tvReferralNo, tvReferralReason,
          tvServiceOrder);
    }
    // getResourceName gives the package:type/name form of the failed ID, and throws
    // Resources.NotFoundException itself if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
