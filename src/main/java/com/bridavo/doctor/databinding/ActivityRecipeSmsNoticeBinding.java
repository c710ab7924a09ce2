/*
 * Inflates or wraps the recipe SMS notice layout. It exposes the send area, the phone EditText,
 * the SMS log RecyclerView, the title bar, the confirm-notice button and the flow tip. bind looks
 * up the six views in alphabetical id order inside a labeled block. Any miss breaks to one throw
 * that names the id, so the constructor only ever receives views that were all found.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bridavo.doctor.common.TitleBarView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * Binds activity_recipe_sms_notice: the phone input and send button, the flow tip and the send log.
 */
public final class ActivityRecipeSmsNoticeBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ConstraintLayout clSendSms;
  public final EditText etPhone;
  public final RecyclerView rvSmsLog;
  public final TitleBarView titleBarView;
  public final TextView tvConfirmNotice;
  public final TextView tvFlowTip;

  /**
   * Arguments are positional, and tvConfirmNotice and tvFlowTip share the TextView type, so
   * swapping them compiles silently. The order must match the constructor call in bind.
   */
  private ActivityRecipeSmsNoticeBinding(LinearLayout rootView, ConstraintLayout clSendSms, EditText etPhone, RecyclerView rvSmsLog, TitleBarView titleBarView, TextView tvConfirmNotice, TextView tvFlowTip) {
    this.rootView = rootView;
    this.clSendSms = clSendSms;
    this.etPhone = etPhone;
    this.rvSmsLog = rvSmsLog;
    this.titleBarView = titleBarView;
    this.tvConfirmNotice = tvConfirmNotice;
    this.tvFlowTip = tvFlowTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecipeSmsNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecipeSmsNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than parent, while parent
    // can still supply layout params.
    View root = inflater.inflate(R.layout.activity_recipe_sms_notice, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecipeSmsNoticeBinding bind(View rootView) {
    // id is declared outside the labeled block so the throw after a break can still read it. Each
    // step sets it just before its lookup.
    int id;
    // A break skips the block's return and falls to the throw, and the lookups after the failing
    // one never run.
    missingId: {
      id = R.id.cl_send_sms;
      ConstraintLayout clSendSms = rootView.findViewById(id);
      if (clSendSms == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rv_sms_log;
      RecyclerView rvSmsLog = rootView.findViewById(id);
      if (rvSmsLog == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // Example: if tv_confirm_notice is absent, cl_send_sms, et_phone, rv_sms_log and
      // title_bar_view have been found, id holds R.id.tv_confirm_notice, tv_flow_tip is never
      // looked up, and the message names tv_confirm_notice.
      id = R.id.tv_confirm_notice;
      TextView tvConfirmNotice = rootView.findViewById(id);
      if (tvConfirmNotice == null) {
        break missingId;
      }

      id = R.id.tv_flow_tip;
      TextView tvFlowTip = rootView.findViewById(id);
      if (tvFlowTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all six lookups have passed.
      return new ActivityRecipeSmsNoticeBinding((LinearLayout) rootView, clSendSms, etPhone, rvSmsLog, titleBarView, tvConfirmNotice, tvFlowTip);
    }
    // The missing id is resolved through the root's Resources into its full "package:type/entry"
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
