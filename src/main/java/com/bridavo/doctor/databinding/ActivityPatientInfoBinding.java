/*
 * Binds the patient info layout: name, ID card, phone, city and address; the group selector; the
 * remark and its edit button; the description with the rv_pics RecyclerView; the record buttons
 * tvAskRecord, tvGhRecord, tvPinRecord, tvRecipeRecord and tvSfRecord; and the bottom row holding
 * tvFastRecipe and tvStartSuifang. The private constructor does every lookup in declaration order
 * through find, and bind and inflate both end there, so the first missing id aborts construction
 * with a NullPointerException.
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

/** The views of activity_patient_info that the code uses. */
public final class ActivityPatientInfoBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final TextView tvPatientName;
  public final TextView tvPatientIdCard;
  public final TextView tvPatientPhone;
  public final TextView tvPatientCity;
  public final TextView tvPatientAddress;
  public final TextView tvSelectGroup;
  public final TextView tvPatientRemark;
  public final TextView tvEditRemark;
  public final TextView tvDescription;
  public final RecyclerView rvPics;
  public final TextView tvAskRecord;
  public final TextView tvGhRecord;
  public final TextView tvPinRecord;
  public final TextView tvRecipeRecord;
  public final TextView tvSfRecord;
  public final LinearLayout llBottomBtn;
  public final TextView tvFastRecipe;
  public final TextView tvStartSuifang;

  /**
   * The root is cast before any lookup, so a non-LinearLayout root fails with ClassCastException
   * before any id is checked.
   */
  private ActivityPatientInfoBinding(View root) {
    rootView = (LinearLayout) root;
    titleBarView = find(root, R.id.title_bar_view);
    tvPatientName = find(root, R.id.tv_patient_name);
    tvPatientIdCard = find(root, R.id.tv_patient_id_card);
    tvPatientPhone = find(root, R.id.tv_patient_phone);
    tvPatientCity = find(root, R.id.tv_patient_city);
    tvPatientAddress = find(root, R.id.tv_patient_address);
    tvSelectGroup = find(root, R.id.tv_select_group);
    tvPatientRemark = find(root, R.id.tv_patient_remark);
    tvEditRemark = find(root, R.id.tv_edit_remark);
    tvDescription = find(root, R.id.tv_description);
    // rvPics goes through the same generic find as the TextViews. T is inferred as RecyclerView,
    // and a view of another type under rv_pics throws ClassCastException at this assignment.
    rvPics = find(root, R.id.rv_pics);
    tvAskRecord = find(root, R.id.tv_ask_record);
    tvGhRecord = find(root, R.id.tv_gh_record);
    tvPinRecord = find(root, R.id.tv_pin_record);
    tvRecipeRecord = find(root, R.id.tv_recipe_record);
    tvSfRecord = find(root, R.id.tv_sf_record);
    // llBottomBtn is found by its own id, and so are tvFastRecipe and tvStartSuifang, even though
    // they sit inside that row.
    llBottomBtn = find(root, R.id.ll_bottom_btn);
    tvFastRecipe = find(root, R.id.tv_fast_recipe);
    tvStartSuifang = find(root, R.id.tv_start_suifang);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPatientInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPatientInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view itself rather than parent, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_patient_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityPatientInfoBinding bind(View rootView) {
    return new ActivityPatientInfoBinding(rootView);
  }

  private static <T extends View> T find(View root, int id) {
    // findViewById is generic, so the type is checked only at the caller's field assignment.
    T view = root.findViewById(id);
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message.
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
