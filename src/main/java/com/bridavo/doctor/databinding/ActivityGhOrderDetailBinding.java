/*
 * Wraps an inflated activity_gh_order_detail tree with a LinearLayout root, exposing its title bar
 * and 28 other views as final fields. The private constructor casts the root, then resolves each
 * field through the private find helper in declaration order. find throws NullPointerException
 * naming the first id that is absent, so bind either returns a fully populated binding or none.
 * The inflate overloads inflate detached, add the root to the parent when attachToParent is true,
 * and delegate to bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** The views of activity_gh_order_detail that the code uses. */
public final class ActivityGhOrderDetailBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final TextView tvTopStatus;
  public final ImageView ivHeadImg;
  public final TextView tvDoctor;
  public final TextView tvBelongOrg;
  public final TextView tvOrzDept;
  public final TextView tvPatientGenderAge;
  public final TextView tvPhoneNumber;
  public final TextView tvVisitNumber;
  public final TextView tvVisitTime;
  public final TextView tvAddress;
  public final TextView tvPrice;
  public final TextView tvReceiveTime;
  public final TextView tvPayType;
  public final TextView tvPayTime;
  public final TextView tvOrderNum;
  public final TextView tvCopyOrder;
  /**
   * A LinearLayout with a text view and arrow image beside it under their own ids. The binding
   * only exposes all three; it wires no click handling.
   */
  public final LinearLayout llInfoMore;
  public final TextView tvInfoMore;
  public final ImageView ivInfoMoreArrow;
  /**
   * Typed as LinearLayout, so a view of another class under group_refund fails the assignment with
   * ClassCastException rather than the missing-view exception.
   */
  public final LinearLayout groupRefund;
  public final TextView tvCancelReason;
  public final TextView tvRefundErrorReason;
  public final TextView tvCancelTime;
  public final TextView tvRefundTime;
  public final TextView tvRefundAmount;
  public final TextView tvStart;
  public final TextView tvOpenRecipe;
  public final TextView tvEndOrder;

  private ActivityGhOrderDetailBinding(View root) {
    // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
    // without any id being searched.
    rootView = (LinearLayout) root;
    // Worked case: if tv_pay_type is absent, the fields from titleBarView through tvReceiveTime
    // get assigned, the find for tv_pay_type throws, and the partly built object is discarded.
    // tvPayTime and the fields after it are never looked up.
    titleBarView = find(root, R.id.title_bar_view);
    tvTopStatus = find(root, R.id.tv_top_status);
    ivHeadImg = find(root, R.id.iv_head_img);
    tvDoctor = find(root, R.id.tv_doctor);
    tvBelongOrg = find(root, R.id.tv_belong_org);
    tvOrzDept = find(root, R.id.tv_orz_dept);
    tvPatientGenderAge = find(root, R.id.tv_patient_gender_age);
    tvPhoneNumber = find(root, R.id.tv_phone_number);
    tvVisitNumber = find(root, R.id.tv_visit_number);
    tvVisitTime = find(root, R.id.tv_visit_time);
    tvAddress = find(root, R.id.tv_address);
    tvPrice = find(root, R.id.tv_price);
    tvReceiveTime = find(root, R.id.tv_receive_time);
    tvPayType = find(root, R.id.tv_pay_type);
    tvPayTime = find(root, R.id.tv_pay_time);
    tvOrderNum = find(root, R.id.tv_order_num);
    tvCopyOrder = find(root, R.id.tv_copy_order);
    llInfoMore = find(root, R.id.ll_info_more);
    tvInfoMore = find(root, R.id.tv_info_more);
    ivInfoMoreArrow = find(root, R.id.iv_info_more_arrow);
    groupRefund = find(root, R.id.group_refund);
    tvCancelReason = find(root, R.id.tv_cancel_reason);
    tvRefundErrorReason = find(root, R.id.tv_refund_error_reason);
    tvCancelTime = find(root, R.id.tv_cancel_time);
    tvRefundTime = find(root, R.id.tv_refund_time);
    tvRefundAmount = find(root, R.id.tv_refund_amount);
    tvStart = find(root, R.id.tv_start);
    tvOpenRecipe = find(root, R.id.tv_open_recipe);
    tvEndOrder = find(root, R.id.tv_end_order);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGhOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGhOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent and false, so the root is inflated
    // without parent layout parameters and left unattached.
    View root = inflater.inflate(R.layout.activity_gh_order_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityGhOrderDetailBinding bind(View rootView) {
    return new ActivityGhOrderDetailBinding(rootView);
  }

  /**
   * T is inferred from the field being assigned, so each call site decides the expected view
   * class. A mismatch in class shows up as ClassCastException at that assignment, while a missing
   * id gives the NullPointerException below. getResourceName turns the int id into its full
   * resource name for the message.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
