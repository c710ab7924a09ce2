/*
 * Binds the six children of the adapter_my_points layout to final fields, with a FrameLayout as
 * root. Both inflate overloads create the tree and pass its root to bind, and bind can also wrap a
 * tree that already exists. bind checks each id in field order and builds the instance only when
 * all six are found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterMyPointsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the ConstraintLayout roots of the other item bindings, so bind
   * casts the root to FrameLayout and getRoot returns that type.
   */
  private final FrameLayout rootView;

  public final ImageView ivRevokedMark;

  public final TextView tvOrderNo;

  public final TextView tvOrg;

  public final TextView tvPoints;

  public final TextView tvRevokeNote;

  public final TextView tvTime;

  private AdapterMyPointsBinding(FrameLayout rootView, ImageView ivRevokedMark,
      TextView tvOrderNo, TextView tvOrg, TextView tvPoints, TextView tvRevokeNote,
      TextView tvTime) {
    this.rootView = rootView;
    this.ivRevokedMark = ivRevokedMark;
    this.tvOrderNo = tvOrderNo;
    this.tvOrg = tvOrg;
    this.tvPoints = tvPoints;
    this.tvRevokeNote = tvRevokeNote;
    this.tvTime = tvTime;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterMyPointsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterMyPointsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false during inflation so the parent only supplies LayoutParams; addView
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order. For example, with iv_revoked_mark and tv_order_no present but
   * tv_org missing, the third check breaks with id equal to R.id.tv_org, and tv_points,
   * tv_revoke_note and tv_time are not looked up.
   */
  public static AdapterMyPointsBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_revoked_mark;
      ImageView ivRevokedMark = rootView.findViewById(id);
      if (ivRevokedMark == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = rootView.findViewById(id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_revoke_note;
      TextView tvRevokeNote = rootView.findViewById(id);
      if (tvRevokeNote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new AdapterMyPointsBinding((FrameLayout) rootView, ivRevokedMark, tvOrderNo, tvOrg,
          tvPoints, tvRevokeNote, tvTime);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
