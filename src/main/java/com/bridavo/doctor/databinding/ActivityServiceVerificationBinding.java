/*
 * Gives typed access to the service verification screen: a note field, a service list, a title bar
 * and a next button, built from R.layout.activity_service_verification. bind checks the four ids
 * inline in a labelled block, in the alphabetical order of the fields, and records each id before
 * its lookup so that the throw after the block can name the one that failed. The object is built
 * only when all four lookups return a view.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/**
 * Binding for activity_service_verification: the products with their counts, the note and the next button.
 */
public final class ActivityServiceVerificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etNote;

  public final RecyclerView rvServiceInfo;

  public final TitleBarView titleBarView;

  public final TextView tvNext;

  private ActivityServiceVerificationBinding(LinearLayout rootView, EditText etNote, RecyclerView rvServiceInfo, TitleBarView titleBarView, TextView tvNext) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.rvServiceInfo = rvServiceInfo;
    this.titleBarView = titleBarView;
    this.tvNext = tvNext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityServiceVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters; addView runs only when attachToParent is true, which
   * needs a non-null parent.
   */
  public static ActivityServiceVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static ActivityServiceVerificationBinding bind(View rootView) {
    // Declared without a value: every path to the code after the block assigns it first, which
    // satisfies definite assignment, and the block can be left only by return or break.
    int id;
    missingId: {
      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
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

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast can still fail with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityServiceVerificationBinding((LinearLayout) rootView, etNote, rvServiceInfo, titleBarView, tvNext);
    }
    // The local String missingId does not clash with the label of the same name, since labels have
    // their own namespace. Example: with et_note and tv_next both absent, the first check breaks,
    // so the message names et_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
