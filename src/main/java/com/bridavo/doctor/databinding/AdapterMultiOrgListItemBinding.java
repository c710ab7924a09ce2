/*
 * Binds the three children of the adapter_multi_org_list_item layout to final fields. inflate
 * creates the tree and passes its root to bind, which looks up each child by id and either builds
 * the instance or throws a NullPointerException naming the first missing id.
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

public final class AdapterMultiOrgListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivIsChoice;

  public final ImageView ivOrgLogo;

  public final TextView tvOrgName;

  private AdapterMultiOrgListItemBinding(ConstraintLayout rootView, ImageView ivIsChoice,
      ImageView ivOrgLogo, TextView tvOrgName) {
    this.rootView = rootView;
    this.ivIsChoice = ivIsChoice;
    this.ivOrgLogo = ivOrgLogo;
    this.tvOrgName = tvOrgName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterMultiOrgListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterMultiOrgListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_multi_org_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in field order. For example, if iv_org_logo is absent, id equals
   * R.id.iv_org_logo at the break and tv_org_name is never searched for.
   */
  public static AdapterMultiOrgListItemBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_is_choice;
      ImageView ivIsChoice = rootView.findViewById(id);
      if (ivIsChoice == null) {
        break missingId;
      }

      id = R.id.iv_org_logo;
      ImageView ivOrgLogo = rootView.findViewById(id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AdapterMultiOrgListItemBinding((ConstraintLayout) rootView, ivIsChoice, ivOrgLogo,
          tvOrgName);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
