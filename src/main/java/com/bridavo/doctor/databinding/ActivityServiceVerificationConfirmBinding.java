/*
 * Wraps the inflated activity_service_verification_confirm view tree and keeps direct references
 * to its two lists, its title bar and its nine text views, so callers never repeat the lookups.
 * Either inflate overload builds the tree from the layout and passes it to bind, or a caller that
 * already has a tree calls bind directly. bind resolves every id once, in a fixed order, and the
 * private constructor only stores the results. A binding is built only when every view is present,
 * so none of its public fields is ever null.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/**
 * Binding for activity_service_verification_confirm: the patient, the products to write off, the note and pictures.
 */
public final class ActivityServiceVerificationConfirmBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvPics;

  public final RecyclerView rvServiceInfo;

  public final TitleBarView titleBarView;

  public final TextView tvBack;

  public final TextView tvComments;

  public final TextView tvConfirm;

  public final TextView tvDiagnosis;

  public final TextView tvPatientIdCard;

  public final TextView tvPatientInfo;

  public final TextView tvPatientPhone;

  public final TextView tvPicCount;

  private ActivityServiceVerificationConfirmBinding(LinearLayout rootView, RecyclerView rvPics, RecyclerView rvServiceInfo, TitleBarView titleBarView, TextView tvBack, TextView tvComments, TextView tvConfirm, TextView tvDiagnosis, TextView tvPatientIdCard, TextView tvPatientInfo, TextView tvPatientPhone, TextView tvPicCount) {
    this.rootView = rootView;
    this.rvPics = rvPics;
    this.rvServiceInfo = rvServiceInfo;
    this.titleBarView = titleBarView;
    this.tvBack = tvBack;
    this.tvComments = tvComments;
    this.tvConfirm = tvConfirm;
    this.tvDiagnosis = tvDiagnosis;
    this.tvPatientIdCard = tvPatientIdCard;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientPhone = tvPatientPhone;
    this.tvPicCount = tvPicCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so the root's
   * own layout_ attributes are dropped until the root is added to a container.
   */
  public static ActivityServiceVerificationConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attachToRoot false, so the returned root is the layout's own
   * view and never parent. When a parent is given, it only supplies layout params. Attaching is
   * then done by hand, so passing attachToParent true with a null parent makes addView throw
   * NullPointerException.
   */
  public static ActivityServiceVerificationConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_verification_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static ActivityServiceVerificationConfirmBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so when a check breaks out it still names the
    // view that was missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below.
    // Only a full run of all eleven lookups returns.
    missingId: {
      // Lookups run in id-name order and stop at the first miss, so if both tv_back and tv_confirm
      // are absent, only tv_back is reported. findViewById searches the root and all of its
      // descendants.
      id = R.id.rv_pics;
      RecyclerView rvPics = rootView.findViewById(id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.rv_service_info;
      RecyclerView rvServiceInfo = rootView.findViewById(id);
      if (rvServiceInfo == null) {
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

      id = R.id.tv_comments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = rootView.findViewById(id);
      if (tvDiagnosis == null) {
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

      id = R.id.tv_pic_count;
      TextView tvPicCount = rootView.findViewById(id);
      if (tvPicCount == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once all eleven views have been found.
      return new ActivityServiceVerificationConfirmBinding((LinearLayout) rootView, rvPics, rvServiceInfo, titleBarView, tvBack, tvComments, tvConfirm, tvDiagnosis, tvPatientIdCard, tvPatientInfo, tvPatientPhone, tvPicCount);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_comments yields a name
    // ending in :id/tv_comments. An id absent from the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
