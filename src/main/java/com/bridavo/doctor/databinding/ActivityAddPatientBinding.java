/*
 * Binds fourteen required views of the activity_add_patient layout, mostly text inputs and labels
 * plus a TitleBarView, to public final fields under a RelativeLayout root. inflate creates the
 * layout and hands the root to bind. bind fetches every id in a fixed order, throws at the first
 * one absent, and otherwise builds the instance through the private constructor. getRoot returns
 * that root.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;
import com.bridavo.doctor.common.TitleBarView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor.
 */
public final class ActivityAddPatientBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText etDescription;

  public final EditText etIdNumber;

  public final EditText etPatientName;

  public final EditText etPhone;

  public final LinearLayout llAddressDetail;

  public final LinearLayout llPca;

  /**
   * Typed as the app's own TitleBarView, so the element with id title_bar_view must be that class
   * or a subclass for the cast in bind to pass.
   */
  public final TitleBarView titleBarView;

  /**
   * Typed EditText, unlike the TextView fields around it, so the element tv_address_detail must be
   * an EditText or a subclass for bind's cast to pass.
   */
  public final EditText tvAddressDetail;

  public final TextView tvAddressDetailTitle;

  public final TextView tvLocation;

  public final TextView tvPCA;

  public final TextView tvPCATitle;

  public final TextView tvPhoneNumTitle;

  public final TextView tvSave;

  /**
   * Private, so the only path to an instance is bind, which rejects any null view first.
   */
  private ActivityAddPatientBinding(RelativeLayout rootView, EditText etDescription,
      EditText etIdNumber, EditText etPatientName, EditText etPhone,
      LinearLayout llAddressDetail, LinearLayout llPca,
      TitleBarView titleBarView, EditText tvAddressDetail, TextView tvAddressDetailTitle,
      TextView tvLocation, TextView tvPCA, TextView tvPCATitle,
      TextView tvPhoneNumTitle, TextView tvSave) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etIdNumber = etIdNumber;
    this.etPatientName = etPatientName;
    this.etPhone = etPhone;
    this.llAddressDetail = llAddressDetail;
    this.llPca = llPca;
    this.titleBarView = titleBarView;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressDetailTitle = tvAddressDetailTitle;
    this.tvLocation = tvLocation;
    this.tvPCA = tvPCA;
    this.tvPCATitle = tvPCATitle;
    this.tvPhoneNumTitle = tvPhoneNumTitle;
    this.tvSave = tvSave;
  }
  
  /**
   * Checks run from et_description through tv_save. If an id exists but names a view of another
   * type, the result is a ClassCastException rather than the NullPointerException below, and the
   * final cast needs the root to be a RelativeLayout.
   */
  public static ActivityAddPatientBinding bind(View view) {
    int missingId;
    EditText etDescription = (EditText)view.findViewById(R.id.et_description);
    if (etDescription != null) {
      EditText etIdNumber = (EditText)view.findViewById(R.id.et_id_number);
      if (etIdNumber != null) {
        EditText etPatientName = (EditText)view.findViewById(R.id.et_patient_name);
        if (etPatientName != null) {
          EditText etPhone = (EditText)view.findViewById(R.id.et_phone);
          if (etPhone != null) {
            LinearLayout llAddressDetail = (LinearLayout)view.findViewById(R.id.ll_address_detail);
            if (llAddressDetail != null) {
              // The id ll_Pca is mixed case; resource ids are case-sensitive, so it must match the
              // layout exactly.
              LinearLayout llPca = (LinearLayout)view.findViewById(R.id.ll_Pca);
              if (llPca != null) {
                TitleBarView titleBarView = (TitleBarView)view.findViewById(R.id.title_bar_view);
                if (titleBarView != null) {
                  EditText tvAddressDetail = (EditText)view.findViewById(R.id.tv_address_detail);
                  if (tvAddressDetail != null) {
                    TextView tvAddressDetailTitle = (TextView)view.findViewById(R.id.tv_address_detail_title);
                    if (tvAddressDetailTitle != null) {
                      TextView tvLocation = (TextView)view.findViewById(R.id.tv_location);
                      if (tvLocation != null) {
                        TextView tvPCA = (TextView)view.findViewById(R.id.tv_PCA);
                        if (tvPCA != null) {
                          TextView tvPCATitle = (TextView)view.findViewById(R.id.tv_PCA_title);
                          if (tvPCATitle != null) {
                            TextView tvPhoneNumTitle = (TextView)view.findViewById(R.id.tv_phone_num_title);
                            if (tvPhoneNumTitle != null) {
                              TextView tvSave = (TextView)view.findViewById(R.id.tv_save);
                              if (tvSave != null)
                                return new ActivityAddPatientBinding((RelativeLayout)view, etDescription, etIdNumber, etPatientName, etPhone, llAddressDetail, llPca, titleBarView, tvAddressDetail, tvAddressDetailTitle, tvLocation, tvPCA, tvPCATitle, tvPhoneNumTitle, tvSave); 
                              // tv_save is the last lookup, so this line runs only when the other
                              // thirteen views were found.
                              missingId = R.id.tv_save;
                            } else {
                              missingId = R.id.tv_phone_num_title;
                            } 
                          } else {
                            missingId = R.id.tv_PCA_title;
                          } 
                        } else {
                          missingId = R.id.tv_PCA;
                        } 
                      } else {
                        missingId = R.id.tv_location;
                      } 
                    } else {
                      missingId = R.id.tv_address_detail_title;
                    } 
                  } else {
                    missingId = R.id.tv_address_detail;
                  } 
                } else {
                  missingId = R.id.title_bar_view;
                } 
              } else {
                missingId = R.id.ll_Pca;
              } 
            } else {
              missingId = R.id.ll_address_detail;
            } 
          } else {
            missingId = R.id.et_phone;
          } 
        } else {
          missingId = R.id.et_patient_name;
        } 
      } else {
        missingId = R.id.et_id_number;
      } 
    } else {
      // Covers the first lookup failing, where no other view has been checked.
      missingId = R.id.et_description;
    } 
    // Turns the int id into its full resource name for the message; a missing tv_phone_num_title
    // is reported as "Missing required view with ID: " plus package:id/tv_phone_num_title.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Shorthand that inflates without a parent and never attaches.
   */
  public static ActivityAddPatientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ActivityAddPatientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so inflate returns the layout root itself and bind receives that
    // root rather than the parent.
    View view = inflater.inflate(R.layout.activity_add_patient, parent, false);
    // Attaching is done here by hand; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the root cast in bind.
   */
  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
