/*
 * Binds the medical visit record item layout, a ConstraintLayout root with one Group and nine
 * TextViews, to final fields. inflate loads R.layout.adapter_medical_visit_record_item and
 * delegates to bind. bind resolves every id in order, starting with group_expand, and throws
 * NullPointerException naming the first one that is absent. Every field except the root comes from
 * a lookup; only the root is cast.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterMedicalVisitRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references at once.
   */
  @NonNull
  public final Group groupExpand;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvDiseaseNameTitle;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvHospitalNameTitle;

  @NonNull
  public final TextView tvMedicalDetail;

  @NonNull
  public final TextView tvMedicalDetailTitle;

  @NonNull
  public final TextView tvSettlementTime;

  @NonNull
  public final TextView tvSettlementTimeTitle;

  /**
   * The order must match the call at the end of bind. Nine arguments are TextViews, so a swapped
   * pair would compile without error.
   */
  private AdapterMedicalVisitRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupExpand, @NonNull TextView tvDiseaseName,
      @NonNull TextView tvDiseaseNameTitle, @NonNull TextView tvExpand,
      @NonNull TextView tvHospitalName, @NonNull TextView tvHospitalNameTitle,
      @NonNull TextView tvMedicalDetail, @NonNull TextView tvMedicalDetailTitle,
      @NonNull TextView tvSettlementTime, @NonNull TextView tvSettlementTimeTitle) {
    this.rootView = rootView;
    this.groupExpand = groupExpand;
    this.tvDiseaseName = tvDiseaseName;
    this.tvDiseaseNameTitle = tvDiseaseNameTitle;
    this.tvExpand = tvExpand;
    this.tvHospitalName = tvHospitalName;
    this.tvHospitalNameTitle = tvHospitalNameTitle;
    this.tvMedicalDetail = tvMedicalDetail;
    this.tvMedicalDetailTitle = tvMedicalDetailTitle;
    this.tvSettlementTime = tvSettlementTime;
    this.tvSettlementTimeTitle = tvSettlementTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedicalVisitRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied. Prefer the three-argument
    // form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedicalVisitRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually only on request. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_medical_visit_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedicalVisitRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id in 'id' so a missing view can be named after the block.
    int id;
    missingId: {
      id = R.id.group_expand;
      // Lookups run in a fixed order. If group_expand and tv_expand were both absent, only
      // group_expand would appear in the message, because the block exits at the first null.
      Group groupExpand = rootView.findViewById(id);
      if (groupExpand == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = rootView.findViewById(id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_disease_name_title;
      TextView tvDiseaseNameTitle = rootView.findViewById(id);
      if (tvDiseaseNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView tvHospitalName = rootView.findViewById(id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name_title;
      TextView tvHospitalNameTitle = rootView.findViewById(id);
      if (tvHospitalNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_medical_detail;
      TextView tvMedicalDetail = rootView.findViewById(id);
      if (tvMedicalDetail == null) {
        break missingId;
      }

      id = R.id.tv_medical_detail_title;
      TextView tvMedicalDetailTitle = rootView.findViewById(id);
      if (tvMedicalDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_settlement_time;
      TextView tvSettlementTime = rootView.findViewById(id);
      if (tvSettlementTime == null) {
        break missingId;
      }

      id = R.id.tv_settlement_time_title;
      TextView tvSettlementTimeTitle = rootView.findViewById(id);
      if (tvSettlementTimeTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups pass. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new AdapterMedicalVisitRecordItemBinding((ConstraintLayout) rootView, groupExpand,
          tvDiseaseName, tvDiseaseNameTitle, tvExpand, tvHospitalName, tvHospitalNameTitle,
          tvMedicalDetail, tvMedicalDetailTitle, tvSettlementTime, tvSettlementTimeTitle);
    }
    // Reached only by a break, so id holds the failed lookup. getResourceName expands it to
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
