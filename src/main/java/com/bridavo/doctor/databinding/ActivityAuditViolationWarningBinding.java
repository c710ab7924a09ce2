/*
 * Wraps a layout with a title bar, a detail list, ten text views and a bottom LinearLayout, and
 * holds them as final non-null fields. The inflate overloads create the hierarchy and delegate to
 * bind. bind looks up each ID in a fixed order and only builds the object when all twelve are
 * found. The first failed lookup ends the method with a NullPointerException that names that ID.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

public final class ActivityAuditViolationWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so the view with this ID must be a LinearLayout even though the
   * name starts with fl; a view of another type makes the lookup fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout flBottomBtn;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvJrId;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvSevDeg;

  @NonNull
  public final TextView tvVolaAmt;

  @NonNull
  public final TextView tvVolaAmtStas;

  @NonNull
  public final TextView tvVolaCont;

  @NonNull
  public final TextView tvVolaEvid;

  /**
   * Private, so bind is the only way to create one, and only after all twelve views have been
   * found.
   */
  private ActivityAuditViolationWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flBottomBtn, @NonNull RecyclerView rvDetailList,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvBack, @NonNull TextView tvContinue,
      @NonNull TextView tvJrId, @NonNull TextView tvRuleName, @NonNull TextView tvSevDeg,
      @NonNull TextView tvVolaAmt, @NonNull TextView tvVolaAmtStas, @NonNull TextView tvVolaCont,
      @NonNull TextView tvVolaEvid) {
    this.rootView = rootView;
    this.flBottomBtn = flBottomBtn;
    this.rvDetailList = rvDetailList;
    this.titleBarView = titleBarView;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
    this.tvJrId = tvJrId;
    this.tvRuleName = tvRuleName;
    this.tvSevDeg = tvSevDeg;
    this.tvVolaAmt = tvVolaAmt;
    this.tvVolaAmtStas = tvVolaAmtStas;
    this.tvVolaCont = tvVolaCont;
    this.tvVolaEvid = tvVolaEvid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditViolationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditViolationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only provides layout params; the manual
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audit_violation_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditViolationWarningBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return, leaving id set to the ID that failed for the
    // message below.
    missingId: {
      id = R.id.fl_bottom_btn;
      LinearLayout flBottomBtn = rootView.findViewById(id);
      if (flBottomBtn == null) {
        break missingId;
      }

      id = R.id.rv_detail_list;
      RecyclerView rvDetailList = rootView.findViewById(id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      // These IDs keep their mixed case, so the resource names in the layout must match them
      // exactly for the lookups to find anything.
      id = R.id.tv_jrId;
      TextView tvJrId = rootView.findViewById(id);
      if (tvJrId == null) {
        break missingId;
      }

      id = R.id.tv_ruleName;
      TextView tvRuleName = rootView.findViewById(id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_sevDeg;
      TextView tvSevDeg = rootView.findViewById(id);
      if (tvSevDeg == null) {
        break missingId;
      }

      id = R.id.tv_volaAmt;
      TextView tvVolaAmt = rootView.findViewById(id);
      if (tvVolaAmt == null) {
        break missingId;
      }

      id = R.id.tv_volaAmtStas;
      TextView tvVolaAmtStas = rootView.findViewById(id);
      if (tvVolaAmtStas == null) {
        break missingId;
      }

      id = R.id.tv_volaCont;
      TextView tvVolaCont = rootView.findViewById(id);
      if (tvVolaCont == null) {
        break missingId;
      }

      id = R.id.tv_volaEvid;
      TextView tvVolaEvid = rootView.findViewById(id);
      if (tvVolaEvid == null) {
        break missingId;
      }

      // The twelve found views are passed in constructor order; a top view that is not a
      // LinearLayout fails at this cast instead.
      return new ActivityAuditViolationWarningBinding((LinearLayout) rootView, flBottomBtn,
          rvDetailList, titleBarView, tvBack, tvContinue, tvJrId, tvRuleName, tvSevDeg, tvVolaAmt,
          tvVolaAmtStas, tvVolaCont, tvVolaEvid);
    }
    // Reached only after a break. For example, if tv_volaCont were absent, the first ten lookups
    // would pass, and the message would end with the name of tv_volaCont in the form
    // package:id/tv_volaCont.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
