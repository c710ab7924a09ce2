/*
 * Gives typed access to the views of the adapter_pharmacy_switch_list_item row. Both inflate
 * overloads inflate the layout and delegate to bind, which looks up each required child by ID and
 * either returns a binding holding all of them or throws naming the first one not found.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * The private constructor means instances come only from bind, so all four view fields are
 * non-null.
 */
public final class AdapterPharmacySwitchListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivItemSelect;

  public final TextView tvAddress;

  public final TextView tvName;

  public final TextView tvNameFirstText;

  private AdapterPharmacySwitchListItemBinding(ConstraintLayout rootView, ImageView ivItemSelect,
      TextView tvAddress, TextView tvName, TextView tvNameFirstText) {
    this.rootView = rootView;
    this.ivItemSelect = ivItemSelect;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNameFirstText = tvNameFirstText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterPharmacySwitchListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterPharmacySwitchListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row rather than parent, which bind requires; addView
    // below attaches it when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.adapter_pharmacy_switch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast at the return throws
   * ClassCastException, though only after all four lookups pass.
   */
  public static AdapterPharmacySwitchListItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_select;
      ImageView ivItemSelect = rootView.findViewById(id);
      if (ivItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_first_text;
      TextView tvNameFirstText = rootView.findViewById(id);
      if (tvNameFirstText == null) {
        break missingId;
      }

      return new AdapterPharmacySwitchListItemBinding((ConstraintLayout) rootView, ivItemSelect,
          tvAddress, tvName, tvNameFirstText);
    }
    // Reached only through a break; for example, if both tv_name and tv_name_first_text are
    // absent, id holds tv_name, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
