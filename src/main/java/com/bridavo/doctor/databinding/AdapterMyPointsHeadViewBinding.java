/*
 * Wraps the adapter_my_points_head_view tree and gives typed access to five text views: four point
 * figures and an order count. inflate builds the tree and passes it to bind. bind checks the ids
 * one by one inside a labeled block and builds the binding only if all five exist. Otherwise it
 * throws with the missing id's name.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/**
 * Binding for adapter_my_points_head_view: the totals above the points list.
 */
public final class AdapterMyPointsHeadViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvPointHalfMonth;

  public final TextView tvPointToday;

  public final TextView tvPointYear;

  public final TextView tvTotalOrderCount;

  public final TextView tvTotalPoints;

  private AdapterMyPointsHeadViewBinding(LinearLayout rootView, TextView tvPointHalfMonth, TextView tvPointToday, TextView tvPointYear, TextView tvTotalOrderCount, TextView tvTotalPoints) {
    this.rootView = rootView;
    this.tvPointHalfMonth = tvPointHalfMonth;
    this.tvPointToday = tvPointToday;
    this.tvPointYear = tvPointYear;
    this.tvTotalOrderCount = tvTotalOrderCount;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterMyPointsHeadViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterMyPointsHeadViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is this layout's own view. Attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_my_points_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static AdapterMyPointsHeadViewBinding bind(View rootView) {
    // Left holding the id of the last lookup tried, which after a break is the missing one.
    int id;
    // Breaking out skips the return below and drops straight to the throw.
    missingId: {
      // Order is by id name: half month, today, year, order count, total points. If tv_point_today
      // and tv_total_points are both absent, only tv_point_today is reported.
      id = R.id.tv_point_half_month;
      TextView tvPointHalfMonth = rootView.findViewById(id);
      if (tvPointHalfMonth == null) {
        break missingId;
      }

      id = R.id.tv_point_today;
      TextView tvPointToday = rootView.findViewById(id);
      if (tvPointToday == null) {
        break missingId;
      }

      id = R.id.tv_point_year;
      TextView tvPointYear = rootView.findViewById(id);
      if (tvPointYear == null) {
        break missingId;
      }

      id = R.id.tv_total_order_count;
      TextView tvTotalOrderCount = rootView.findViewById(id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = rootView.findViewById(id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Reached only after all five checks pass. The root cast can still throw ClassCastException.
      return new AdapterMyPointsHeadViewBinding((LinearLayout) rootView, tvPointHalfMonth, tvPointToday, tvPointYear, tvTotalOrderCount, tvTotalPoints);
    }
    // Turns the numeric id back into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
