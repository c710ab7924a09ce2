/*
 * Inflates the activity_multi_org_select layout and binds its list, title bar and text view into
 * final fields. Both inflate overloads end in bind, which checks each id in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

public final class ActivityMultiOrgSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvOrgList;

  public final TitleBarView titleBarView;

  public final TextView tvEnter;

  private ActivityMultiOrgSelectBinding(LinearLayout rootView, RecyclerView rvOrgList,
      TitleBarView titleBarView, TextView tvEnter) {
    this.rootView = rootView;
    this.rvOrgList = rvOrgList;
    this.titleBarView = titleBarView;
    this.tvEnter = tvEnter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMultiOrgSelectBinding inflate(LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without LayoutParams taken from any
    // parent.
    return inflate(inflater, null, false);
  }

  public static ActivityMultiOrgSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root rather than parent;
    // addView below attaches the root when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_multi_org_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMultiOrgSelectBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Each null check breaks to the error path with id naming the view just looked up, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.rv_org_list;
      RecyclerView rvOrgList = rootView.findViewById(R.id.rv_org_list);
      if (rvOrgList == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(R.id.title_bar_view);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = rootView.findViewById(R.id.tv_enter);
      if (tvEnter == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityMultiOrgSelectBinding((LinearLayout) rootView, rvOrgList, titleBarView,
          tvEnter);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_enter is reported by
    // that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
