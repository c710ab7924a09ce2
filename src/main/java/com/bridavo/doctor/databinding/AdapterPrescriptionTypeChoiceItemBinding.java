/*
 * Gives typed access to the single text view of the adapter_prescription_type_choice_item row,
 * whose root is a FrameLayout; inflate delegates to bind, which throws if that view is absent.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterPrescriptionTypeChoiceItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvType;

  private AdapterPrescriptionTypeChoiceItemBinding(FrameLayout rootView, TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterPrescriptionTypeChoiceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the row, not parent, comes back for bind; addView then attaches
   * it and needs a non-null parent.
   */
  public static AdapterPrescriptionTypeChoiceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_prescription_type_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup only: the binding is returned if tv_type is found, else control falls to the throw
   * with tv_type's resource name. A root that is not a FrameLayout fails the cast with
   * ClassCastException.
   */
  public static AdapterPrescriptionTypeChoiceItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new AdapterPrescriptionTypeChoiceItemBinding((FrameLayout) rootView, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
