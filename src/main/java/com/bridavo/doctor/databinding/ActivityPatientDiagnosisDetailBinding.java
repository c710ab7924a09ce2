/*
 * Binds the diagnosis detail layout: the status lines, order type, organisation, patient gender
 * and age, visit time, price, order number with its copy button, the pay and refund sections, and
 * the evaluation, recipe and doctor-advice buttons. All lookups run in the private constructor, so
 * bind only constructs and inflate only inflates and then binds. Fields are filled in declaration
 * order, and the first id that is missing throws from find, so no partly filled binding is ever
 * returned.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** The views of activity_patient_diagnosis_detail that the code uses. */
public final class ActivityPatientDiagnosisDetailBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final TextView tvTopStatus;
  public final TextView tvStatusDetail;
  public final TextView tvOrderType;
  public final TextView tvBelongOrg;
  public final TextView tvPatientGenderAge;
  public final TextView tvVisitTime;
  public final TextView tvPrice;
  public final TextView tvOrderNum;
  public final TextView tvCopyOrder;
  public final LinearLayout llOrderInfo;
  public final TextView tvPayType;
  public final TextView tvPayTime;
  public final TextView tvPayNum;
  public final LinearLayout llRefundInfo;
  public final TextView tvRefundDesc;
  public final TextView tvRefundPrice;
  public final TextView tvRefundNo;
  public final TextView tvRefundApplyTimeTitle;
  public final TextView tvRefundApplyTime;
  public final TextView tvOrderStatus;
  public final TextView tvViewEvaluate;
  public final TextView tvCheckRecipe;
  public final TextView tvCheckDoctorAdvice;

  /**
   * The cast comes before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException before any id is checked.
   */
  private ActivityPatientDiagnosisDetailBinding(View root) {
    rootView = (LinearLayout) root;
    titleBarView = find(root, R.id.title_bar_view);
    tvTopStatus = find(root, R.id.tv_top_status);
    tvStatusDetail = find(root, R.id.tv_status_detail);
    tvOrderType = find(root, R.id.tv_order_type);
    tvBelongOrg = find(root, R.id.tv_belong_org);
    tvPatientGenderAge = find(root, R.id.tv_patient_gender_age);
    tvVisitTime = find(root, R.id.tv_visit_time);
    tvPrice = find(root, R.id.tv_price);
    tvOrderNum = find(root, R.id.tv_order_num);
    tvCopyOrder = find(root, R.id.tv_copy_order);
    // find infers T from the field being assigned, so llOrderInfo and llRefundInfo go through the
    // same helper as the TextViews. A view of another type under either id throws
    // ClassCastException at this assignment.
    llOrderInfo = find(root, R.id.ll_order_info);
    tvPayType = find(root, R.id.tv_pay_type);
    tvPayTime = find(root, R.id.tv_pay_time);
    tvPayNum = find(root, R.id.tv_pay_num);
    llRefundInfo = find(root, R.id.ll_refund_info);
    tvRefundDesc = find(root, R.id.tv_refund_desc);
    tvRefundPrice = find(root, R.id.tv_refund_price);
    tvRefundNo = find(root, R.id.tv_refund_no);
    tvRefundApplyTimeTitle = find(root, R.id.tv_refund_apply_time_title);
    tvRefundApplyTime = find(root, R.id.tv_refund_apply_time);
    tvOrderStatus = find(root, R.id.tv_order_status);
    tvViewEvaluate = find(root, R.id.tv_view_evaluate);
    tvCheckRecipe = find(root, R.id.tv_check_recipe);
    tvCheckDoctorAdvice = find(root, R.id.tv_check_doctor_advice);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPatientDiagnosisDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPatientDiagnosisDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the inflated view instead of
    // parent, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_patient_diagnosis_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityPatientDiagnosisDetailBinding bind(View rootView) {
    return new ActivityPatientDiagnosisDetailBinding(rootView);
  }

  private static <T extends View> T find(View root, int id) {
    // findViewById is generic, so no explicit cast appears here. The view's real type is checked
    // only when the result is stored in the caller's field.
    T view = root.findViewById(id);
    // The message carries the full resource name that getResourceName returns, for example the
    // entry tv_pay_time, so the absent view can be identified.
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
