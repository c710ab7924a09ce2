/*
 * Gives typed access to the views of the reservation detail screen, from the status and fees down
 * to the pay, refund and button groups. Unlike the bindings that gather views in bind, this one
 * does every lookup inside the private constructor, and bind only calls it; inflate builds
 * R.layout.activity_reserve_detail and routes through bind as well. The constructor casts the root
 * first and then finds 25 ids in field order, so either every field is set or the constructor
 * throws and no instance escapes.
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

/** The views of activity_reserve_detail that the code uses. */
public final class ActivityReserveDetailBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final TextView tvTopStatus;
  public final TextView tvConsultationFees;
  public final TextView tvVisitOrg;
  public final TextView tvPatientInfo;
  public final TextView tvGroupNum;
  public final TextView tvVisitTime;
  public final TextView tvPhoneNumber;
  public final LinearLayout groupReceiveTime;
  public final TextView tvReceiveTime;
  public final TextView tvOrderNum;
  public final TextView tvCopyOrder;
  public final LinearLayout groupPayInfo;
  public final TextView tvPayType;
  public final TextView tvPayTime;
  public final TextView tvPayNum;
  public final LinearLayout groupRefundInfo;
  public final TextView tvRefundReason;
  public final TextView tvRefundAmount;
  public final TextView tvRefundTime;
  public final TextView tvRefundNum;
  public final LinearLayout groupBtn;
  public final TextView tvStartVisit;
  public final TextView tvOpenRecipe;
  public final TextView tvEndVisit;

  /**
   * The root cast runs before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException even when ids are also missing. Each later find throws on the first absent
   * id: with tv_order_num and tv_end_visit both missing, only tv_order_num is named.
   */
  private ActivityReserveDetailBinding(View root) {
    rootView = (LinearLayout) root;
    titleBarView = find(root, R.id.title_bar_view);
    tvTopStatus = find(root, R.id.tv_top_status);
    tvConsultationFees = find(root, R.id.tv_consultation_fees);
    tvVisitOrg = find(root, R.id.tv_visit_org);
    tvPatientInfo = find(root, R.id.tv_patient_info);
    tvGroupNum = find(root, R.id.tv_group_num);
    tvVisitTime = find(root, R.id.tv_visit_time);
    tvPhoneNumber = find(root, R.id.tv_phone_number);
    // Typed as LinearLayout; if the layout holds another view class at group_receive_time, the
    // failure is a ClassCastException on this assignment, not the missing-view message.
    groupReceiveTime = find(root, R.id.group_receive_time);
    tvReceiveTime = find(root, R.id.tv_receive_time);
    tvOrderNum = find(root, R.id.tv_order_num);
    tvCopyOrder = find(root, R.id.tv_copy_order);
    groupPayInfo = find(root, R.id.group_pay_info);
    tvPayType = find(root, R.id.tv_pay_type);
    tvPayTime = find(root, R.id.tv_pay_time);
    tvPayNum = find(root, R.id.tv_pay_num);
    groupRefundInfo = find(root, R.id.group_refund_info);
    tvRefundReason = find(root, R.id.tv_refund_reason);
    tvRefundAmount = find(root, R.id.tv_refund_amount);
    tvRefundTime = find(root, R.id.tv_refund_time);
    tvRefundNum = find(root, R.id.tv_refund_num);
    groupBtn = find(root, R.id.group_btn);
    tvStartVisit = find(root, R.id.tv_start_visit);
    tvOpenRecipe = find(root, R.id.tv_open_recipe);
    tvEndVisit = find(root, R.id.tv_end_visit);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReserveDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters; addView runs only when attachToParent is true, and
   * then the parent must not be null.
   */
  public static ActivityReserveDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reserve_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityReserveDetailBinding bind(View rootView) {
    return new ActivityReserveDetailBinding(rootView);
  }

  /**
   * Relies on the generic findViewById to infer T, so no explicit cast appears here. The check is
   * for null only; an id present with the wrong class is left to fail at the assignment in the
   * constructor.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
