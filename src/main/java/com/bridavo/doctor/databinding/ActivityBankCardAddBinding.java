/*
 * View binding for activity_bank_card_add: eight views, from the bank and branch fields to the
 * save button, are found by id and kept in final fields. inflate creates the layout and hands its
 * root to bind. bind checks the ids in alphabetical field order inside a labeled block and returns
 * a binding only when every one is present; otherwise it throws naming the id that failed.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/**
 * Binding for activity_bank_card_add: the card holder, the bank, its branch and district, the card number and phone.
 */
public final class ActivityBankCardAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final EditText etBankDeposit;

  public final EditText etBankSubbranch;

  public final EditText etCardNo;

  public final EditText etPhoneNum;

  public final TitleBarView titleBarView;

  public final TextView tvBankDistrict;

  public final TextView tvSave;

  public final TextView tvUserName;

  private ActivityBankCardAddBinding(LinearLayout rootView, EditText etBankDeposit, EditText etBankSubbranch, EditText etCardNo, EditText etPhoneNum, TitleBarView titleBarView, TextView tvBankDistrict, TextView tvSave, TextView tvUserName) {
    this.rootView = rootView;
    this.etBankDeposit = etBankDeposit;
    this.etBankSubbranch = etBankSubbranch;
    this.etCardNo = etCardNo;
    this.etPhoneNum = etPhoneNum;
    this.titleBarView = titleBarView;
    this.tvBankDistrict = tvBankDistrict;
    this.tvSave = tvSave;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBankCardAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankCardAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout params; addView attaches it when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static ActivityBankCardAddBinding bind(View rootView) {
    // Left unassigned: Java's definite-assignment rule accepts it because every break comes after
    // an assignment.
    int id;
    missingId: {
      id = R.id.et_bank_deposit;
      EditText etBankDeposit = rootView.findViewById(id);
      if (etBankDeposit == null) {
        break missingId;
      }

      id = R.id.et_bank_subbranch;
      EditText etBankSubbranch = rootView.findViewById(id);
      if (etBankSubbranch == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      EditText etCardNo = rootView.findViewById(id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      // The title bar is checked fifth, after the four input fields, so a layout missing both
      // title_bar_view and et_card_no reports et_card_no.
      id = R.id.title_bar_view;
      TitleBarView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_bank_district;
      TextView tvBankDistrict = rootView.findViewById(id);
      if (tvBankDistrict == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // lookups succeeded.
      return new ActivityBankCardAddBinding((LinearLayout) rootView, etBankDeposit, etBankSubbranch, etCardNo, etPhoneNum, titleBarView, tvBankDistrict, tvSave, tvUserName);
    }
    // id is the last lookup tried; for a missing tv_save, the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
