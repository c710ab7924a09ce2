/*
 * Binds the activity_settlement_record tree. The tree holds an included empty-state layout, a
 * title bar, and two parallel sections named mzmtb and ptmz. Each section has a root container, an
 * info container, two lists, a label and two more text views. inflate creates the tree and passes
 * it to bind, which resolves sixteen ids in name order, wraps the included layout in its own
 * binding, and calls the private constructor only when nothing is missing. The included layout's
 * views are reached through includeEmpty, not through fields of this class.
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
 * Binding for activity_settlement_record: the two settlement kinds, each with its diseases and drugs, and the empty view.
 */
public final class ActivitySettlementRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested binding over the included layout rather than a plain view. It is built from the view
   * that carries the include's id.
   */
  public final LayoutEmptyBinding includeEmpty;

  public final LinearLayout llMzmtbInfo;

  public final LinearLayout llMzmtbRoot;

  public final LinearLayout llPtmzInfo;

  public final LinearLayout llPtmzRoot;

  public final RecyclerView rvMzmtbDsinfo;

  public final RecyclerView rvMzmtbDssick;

  public final RecyclerView rvPtmzDsinfo;

  public final RecyclerView rvPtmzDssick;

  public final TitleBarView titleBarView;

  public final TextView tvMzmtb;

  public final TextView tvMzmtbDsinfo;

  public final TextView tvMzmtbDssick;

  public final TextView tvPtmz;

  public final TextView tvPtmzDsinfo;

  public final TextView tvPtmzDssick;

  private ActivitySettlementRecordBinding(LinearLayout rootView, LayoutEmptyBinding includeEmpty, LinearLayout llMzmtbInfo, LinearLayout llMzmtbRoot, LinearLayout llPtmzInfo, LinearLayout llPtmzRoot, RecyclerView rvMzmtbDsinfo, RecyclerView rvMzmtbDssick, RecyclerView rvPtmzDsinfo, RecyclerView rvPtmzDssick, TitleBarView titleBarView, TextView tvMzmtb, TextView tvMzmtbDsinfo, TextView tvMzmtbDssick, TextView tvPtmz, TextView tvPtmzDsinfo, TextView tvPtmzDssick) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.llMzmtbInfo = llMzmtbInfo;
    this.llMzmtbRoot = llMzmtbRoot;
    this.llPtmzInfo = llPtmzInfo;
    this.llPtmzRoot = llPtmzRoot;
    this.rvMzmtbDsinfo = rvMzmtbDsinfo;
    this.rvMzmtbDssick = rvMzmtbDssick;
    this.rvPtmzDsinfo = rvPtmzDsinfo;
    this.rvPtmzDssick = rvPtmzDssick;
    this.titleBarView = titleBarView;
    this.tvMzmtb = tvMzmtb;
    this.tvMzmtbDsinfo = tvMzmtbDsinfo;
    this.tvMzmtbDssick = tvMzmtbDssick;
    this.tvPtmz = tvPtmz;
    this.tvPtmzDsinfo = tvPtmzDsinfo;
    this.tvPtmzDssick = tvPtmzDssick;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettlementRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettlementRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout's own root comes back. Attaching happens
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settlement_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static ActivitySettlementRecordBinding bind(View rootView) {
    int id;
    // Tracks the current lookup so that the throw after the block names whichever of the sixteen
    // views was missing first.
    missingId: {
      // The included layout is found by include_empty before it goes to LayoutEmptyBinding.bind,
      // so a missing include is reported here under its own id.
      id = R.id.include_empty;
      View includeEmptyView = rootView.findViewById(id);
      if (includeEmptyView == null) {
        break missingId;
      }
      // Runs before the later lookups, so any failure inside LayoutEmptyBinding.bind surfaces
      // before this method checks ll_mzmtb_info and the rest.
      LayoutEmptyBinding includeEmpty = LayoutEmptyBinding.bind(includeEmptyView);

      // Both containers of the mzmtb section and both of the ptmz section must exist, each checked
      // separately in name order.
      id = R.id.ll_mzmtb_info;
      LinearLayout llMzmtbInfo = rootView.findViewById(id);
      if (llMzmtbInfo == null) {
        break missingId;
      }

      id = R.id.ll_mzmtb_root;
      LinearLayout llMzmtbRoot = rootView.findViewById(id);
      if (llMzmtbRoot == null) {
        break missingId;
      }

      id = R.id.ll_ptmz_info;
      LinearLayout llPtmzInfo = rootView.findViewById(id);
      if (llPtmzInfo == null) {
        break missingId;
      }

      id = R.id.ll_ptmz_root;
      LinearLayout llPtmzRoot = rootView.findViewById(id);
      if (llPtmzRoot == null) {
        break missingId;
      }

      // The four lists follow in name order: for each section, the dsinfo list comes before the
      // dssick list.
      id = R.id.rv_mzmtb_dsinfo;
      RecyclerView rvMzmtbDsinfo = rootView.findViewById(id);
      if (rvMzmtbDsinfo == null) {
        break missingId;
      }

      id = R.id.rv_mzmtb_dssick;
      RecyclerView rvMzmtbDssick = rootView.findViewById(id);
      if (rvMzmtbDssick == null) {
        break missingId;
      }

      id = R.id.rv_ptmz_dsinfo;
      RecyclerView rvPtmzDsinfo = rootView.findViewById(id);
      if (rvPtmzDsinfo == null) {
        break missingId;
      }

      id = R.id.rv_ptmz_dssick;
      RecyclerView rvPtmzDssick = rootView.findViewById(id);
      if (rvPtmzDssick == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_mzmtb;
      TextView tvMzmtb = rootView.findViewById(id);
      if (tvMzmtb == null) {
        break missingId;
      }

      id = R.id.tv_mzmtb_dsinfo;
      TextView tvMzmtbDsinfo = rootView.findViewById(id);
      if (tvMzmtbDsinfo == null) {
        break missingId;
      }

      id = R.id.tv_mzmtb_dssick;
      TextView tvMzmtbDssick = rootView.findViewById(id);
      if (tvMzmtbDssick == null) {
        break missingId;
      }

      id = R.id.tv_ptmz;
      TextView tvPtmz = rootView.findViewById(id);
      if (tvPtmz == null) {
        break missingId;
      }

      id = R.id.tv_ptmz_dsinfo;
      TextView tvPtmzDsinfo = rootView.findViewById(id);
      if (tvPtmzDsinfo == null) {
        break missingId;
      }

      id = R.id.tv_ptmz_dssick;
      TextView tvPtmzDssick = rootView.findViewById(id);
      if (tvPtmzDssick == null) {
        break missingId;
      }

      // Arguments follow the lookup order above. The root is cast here, last, so a root that is
      // not a LinearLayout throws ClassCastException.
      return new ActivitySettlementRecordBinding((LinearLayout) rootView, includeEmpty, llMzmtbInfo, llMzmtbRoot, llPtmzInfo, llPtmzRoot, rvMzmtbDsinfo, rvMzmtbDssick, rvPtmzDsinfo, rvPtmzDssick, titleBarView, tvMzmtb, tvMzmtbDsinfo, tvMzmtbDssick, tvPtmz, tvPtmzDsinfo, tvPtmzDssick);
    }
    // Example: a layout without tv_ptmz_dssick passes fifteen checks, breaks at the last one, and
    // produces a message ending in id/tv_ptmz_dssick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
