/*
 * Looks up the twelve child views of the activity_logistics_info layout once and keeps them in
 * final fields, so callers reach each view without searching the tree again. Control always runs
 * from inflate to bind. inflate builds the hierarchy. bind finds each required id in a fixed order
 * and either returns a complete binding or throws, so an instance never holds a null view. getRoot
 * then returns the top LinearLayout of that same tree.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bridavo.doctor.common.TitleBarView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * Binds activity_logistics_info: receiver, pick-up and express parts of a prescription's delivery.
 */
public final class ActivityLogisticsInfoBinding implements ViewBinding {
  /**
   * The view that bind was called on, kept as a LinearLayout. getRoot returns it, and every other
   * field was found by searching its tree.
   */
  private final LinearLayout rootView;
  public final LinearLayout llLogisticsInfo;
  public final LinearLayout llPickupInfo;
  public final RecyclerView rvExpressInfo;
  public final TitleBarView titleBarView;
  public final TextView tvExpressName;
  public final TextView tvExpressNumber;
  public final TextView tvIsPicked;
  public final TextView tvLogisticsType;
  public final TextView tvNoExpressInfo;
  public final TextView tvPickerInfo;
  public final TextView tvReceiverAddress;
  public final TextView tvReceiverInfo;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * non-null check. The root comes first, then the children in the same order as the fields.
   */
  private ActivityLogisticsInfoBinding(LinearLayout rootView, LinearLayout llLogisticsInfo, LinearLayout llPickupInfo, RecyclerView rvExpressInfo, TitleBarView titleBarView, TextView tvExpressName, TextView tvExpressNumber, TextView tvIsPicked, TextView tvLogisticsType, TextView tvNoExpressInfo, TextView tvPickerInfo, TextView tvReceiverAddress, TextView tvReceiverInfo) {
    this.rootView = rootView;
    this.llLogisticsInfo = llLogisticsInfo;
    this.llPickupInfo = llPickupInfo;
    this.rvExpressInfo = rvExpressInfo;
    this.titleBarView = titleBarView;
    this.tvExpressName = tvExpressName;
    this.tvExpressNumber = tvExpressNumber;
    this.tvIsPicked = tvIsPicked;
    this.tvLogisticsType = tvLogisticsType;
    this.tvNoExpressInfo = tvNoExpressInfo;
    this.tvPickerInfo = tvPickerInfo;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverInfo = tvReceiverInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivityLogisticsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, this throws NullPointerException at
   * parent.addView, after the layout has already been inflated.
   */
  public static ActivityLogisticsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is always passed here. The parent only supplies layout params, and addView below does
    // the attaching, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLogisticsInfoBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. id is assigned
    // before every findViewById, so after a break it still holds the id that failed.
    missingId: {
      // Lookups run in this order, so the first absent id is the one reported. For example, if the
      // layout lacked both tv_is_picked and tv_receiver_info, the message would name only
      // tv_is_picked.
      id = R.id.ll_logistics_info;
      LinearLayout llLogisticsInfo = rootView.findViewById(id);
      if (llLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.ll_pickup_info;
      LinearLayout llPickupInfo = rootView.findViewById(id);
      if (llPickupInfo == null) {
        break missingId;
      }

      id = R.id.rv_express_info;
      RecyclerView rvExpressInfo = rootView.findViewById(id);
      if (rvExpressInfo == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = rootView.findViewById(id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_is_picked;
      TextView tvIsPicked = rootView.findViewById(id);
      if (tvIsPicked == null) {
        break missingId;
      }

      id = R.id.tv_logistics_type;
      TextView tvLogisticsType = rootView.findViewById(id);
      if (tvLogisticsType == null) {
        break missingId;
      }

      id = R.id.tv_no_express_info;
      TextView tvNoExpressInfo = rootView.findViewById(id);
      if (tvNoExpressInfo == null) {
        break missingId;
      }

      id = R.id.tv_picker_info;
      TextView tvPickerInfo = rootView.findViewById(id);
      if (tvPickerInfo == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_info;
      TextView tvReceiverInfo = rootView.findViewById(id);
      if (tvReceiverInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a LinearLayout, even though every child was found.
      return new ActivityLogisticsInfoBinding((LinearLayout) rootView, llLogisticsInfo, llPickupInfo, rvExpressInfo, titleBarView, tvExpressName, tvExpressNumber, tvIsPicked, tvLogisticsType, tvNoExpressInfo, tvPickerInfo, tvReceiverAddress, tvReceiverInfo);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
