/*
 * Wraps the add-referral screen layout by inflating it, finding its 23 child views by ID and
 * keeping them as final public fields. Callers either inflate a new hierarchy through one of the
 * inflate overloads or hand an existing one to bind. Both paths end in bind, which is the only
 * place an instance is built. Every field is either set to a found view, or bind throws and no
 * object exists, so callers can read the fields without null checks.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

/**
 * Holds references only and no other state: views are looked up once in bind and then read
 * directly through the fields, with no later findViewById cost.
 */
public final class ActivityAddReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPatientPhone;

  @NonNull
  public final EditText etReasonInfo;

  @NonNull
  public final EditText etSuggestInfo;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * A ConstraintLayout Group holds no drawing of its own; changing its visibility changes the
   * visibility of every view it references.
   */
  @NonNull
  public final Group flSuggestOther;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvAddressCount;

  @NonNull
  public final TextView tvMedicalRecordInformation;

  @NonNull
  public final TextView tvMedicalRecordInformationTitle;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvReasonCount;

  @NonNull
  public final TextView tvSelectPatient;

  @NonNull
  public final TextView tvSelectSuggest;

  @NonNull
  public final TextView tvSelectSuggestTitle;

  @NonNull
  public final TextView tvServiceItem;

  @NonNull
  public final TextView tvServiceItemTitle;

  @NonNull
  public final TextView tvServiceRequestTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuggestCount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTitle;

  /**
   * Private so that bind, after checking every lookup, is the only way to build one; the argument
   * order must match the call at the end of bind.
   */
  private ActivityAddReferralBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etPatientPhone, @NonNull EditText etReasonInfo,
      @NonNull EditText etSuggestInfo, @NonNull FrameLayout flBottom,
      @NonNull Group flSuggestOther, @NonNull RecyclerView rvPics,
      @NonNull TitleBarView titleBarView, @NonNull TextView tvAddressCount,
      @NonNull TextView tvMedicalRecordInformation,
      @NonNull TextView tvMedicalRecordInformationTitle, @NonNull TextView tvPicCount,
      @NonNull TextView tvReasonCount, @NonNull TextView tvSelectPatient,
      @NonNull TextView tvSelectSuggest, @NonNull TextView tvSelectSuggestTitle,
      @NonNull TextView tvServiceItem, @NonNull TextView tvServiceItemTitle,
      @NonNull TextView tvServiceRequestTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvSuggestCount, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etPatientPhone = etPatientPhone;
    this.etReasonInfo = etReasonInfo;
    this.etSuggestInfo = etSuggestInfo;
    this.flBottom = flBottom;
    this.flSuggestOther = flSuggestOther;
    this.rvPics = rvPics;
    this.titleBarView = titleBarView;
    this.tvAddressCount = tvAddressCount;
    this.tvMedicalRecordInformation = tvMedicalRecordInformation;
    this.tvMedicalRecordInformationTitle = tvMedicalRecordInformationTitle;
    this.tvPicCount = tvPicCount;
    this.tvReasonCount = tvReasonCount;
    this.tvSelectPatient = tvSelectPatient;
    this.tvSelectSuggest = tvSelectSuggest;
    this.tvSelectSuggestTitle = tvSelectSuggestTitle;
    this.tvServiceItem = tvServiceItem;
    this.tvServiceItemTitle = tvServiceItemTitle;
    this.tvServiceRequestTitle = tvServiceRequestTitle;
    this.tvSubmit = tvSubmit;
    this.tvSuggestCount = tvSuggestCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the wrapped hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityAddReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the return value the inflated root
    // itself; with true, inflate would return the parent instead. The parent still supplies layout
    // params when it is not null.
    View root = inflater.inflate(R.layout.activity_add_referral, parent, false);
    // attachToParent set to true requires a non-null parent, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReferralBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup jumps out of this block on null, which skips the return and falls through to the
    // exception; the checks run in field order, so only the first missing view is reported.
    missingId: {
      // The ID is stored before each lookup so the error path can name it; findViewById searches
      // rootView and all of its descendants.
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_patient_phone;
      EditText etPatientPhone = rootView.findViewById(id);
      if (etPatientPhone == null) {
        break missingId;
      }

      id = R.id.et_reason_info;
      EditText etReasonInfo = rootView.findViewById(id);
      if (etReasonInfo == null) {
        break missingId;
      }

      id = R.id.et_suggest_info;
      EditText etSuggestInfo = rootView.findViewById(id);
      if (etSuggestInfo == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_suggest_other;
      Group flSuggestOther = rootView.findViewById(id);
      if (flSuggestOther == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = rootView.findViewById(id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_address_count;
      TextView tvAddressCount = rootView.findViewById(id);
      if (tvAddressCount == null) {
        break missingId;
      }

      id = R.id.tv_medical_record_information;
      TextView tvMedicalRecordInformation = rootView.findViewById(id);
      if (tvMedicalRecordInformation == null) {
        break missingId;
      }

      id = R.id.tv_medical_record_information_title;
      TextView tvMedicalRecordInformationTitle = rootView.findViewById(id);
      if (tvMedicalRecordInformationTitle == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = rootView.findViewById(id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_reason_count;
      TextView tvReasonCount = rootView.findViewById(id);
      if (tvReasonCount == null) {
        break missingId;
      }

      id = R.id.tv_select_patient;
      TextView tvSelectPatient = rootView.findViewById(id);
      if (tvSelectPatient == null) {
        break missingId;
      }

      id = R.id.tv_select_suggest;
      TextView tvSelectSuggest = rootView.findViewById(id);
      if (tvSelectSuggest == null) {
        break missingId;
      }

      id = R.id.tv_select_suggest_title;
      TextView tvSelectSuggestTitle = rootView.findViewById(id);
      if (tvSelectSuggestTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_item;
      TextView tvServiceItem = rootView.findViewById(id);
      if (tvServiceItem == null) {
        break missingId;
      }

      id = R.id.tv_service_item_title;
      TextView tvServiceItemTitle = rootView.findViewById(id);
      if (tvServiceItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_request_title;
      TextView tvServiceRequestTitle = rootView.findViewById(id);
      if (tvServiceRequestTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_suggest_count;
      TextView tvSuggestCount = rootView.findViewById(id);
      if (tvSuggestCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_title;
      TextView tvTotalPriceTitle = rootView.findViewById(id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityAddReferralBinding((LinearLayout) rootView, etAddress, etPatientPhone,
          etReasonInfo, etSuggestInfo, flBottom, flSuggestOther, rvPics, titleBarView,
          tvAddressCount, tvMedicalRecordInformation, tvMedicalRecordInformationTitle, tvPicCount,
          tvReasonCount, tvSelectPatient, tvSelectSuggest, tvSelectSuggestTitle, tvServiceItem,
          tvServiceItemTitle, tvServiceRequestTitle, tvSubmit, tvSuggestCount, tvTotalPrice,
          tvTotalPriceTitle);
    }
    // Reached only through a break. If tv_pic_count were absent, the first eleven lookups would
    // succeed, id would hold R.id.tv_pic_count, and the message would end with its full name in
    // the form package:id/tv_pic_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
