/*
 * Binds the activity_service_verification_record tree to typed fields for its list, its title bar
 * and its verify text view. inflate builds the tree and hands it to bind. bind checks the three
 * ids in turn and only then calls the private constructor, so every field of a returned binding is
 * non-null.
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
 * Binding for activity_service_verification_record: the write-off records and the verify button.
 */
public final class ActivityServiceVerificationRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  public final TitleBarView titleBarView;

  public final TextView tvVerify;

  private ActivityServiceVerificationRecordBinding(LinearLayout rootView, RecyclerView rvList, TitleBarView titleBarView, TextView tvVerify) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBarView = titleBarView;
    this.tvVerify = tvVerify;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityServiceVerificationRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityServiceVerificationRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attachToParent is true. The manual addView that
    // follows therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_verification_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static ActivityServiceVerificationRecordBinding bind(View rootView) {
    int id;
    // A break from this block skips the return and reaches the throw with id still set to the
    // failed lookup. For example, a layout lacking tv_verify reports tv_verify even though rv_list
    // and title_bar_view were found.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityServiceVerificationRecordBinding((LinearLayout) rootView, rvList, titleBarView, tvVerify);
    }
    // Turns the numeric id back into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
