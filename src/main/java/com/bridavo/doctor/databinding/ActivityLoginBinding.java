/*
 * Wraps an inflated activity_login tree with a LinearLayout root, exposing its 17 views as final
 * fields. The private constructor casts the root and then resolves each field through the private
 * find helper in declaration order. find throws NullPointerException naming the first id it cannot
 * find, so bind returns either a complete binding or nothing. Both inflate overloads inflate
 * detached, attach the root by hand when asked, and end in bind.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/** The views of activity_login that the code uses. */
public final class ActivityLoginBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * Typed as plain View, so any view class under v_placeholder satisfies the lookup; the same
   * holds for vPwType.
   */
  public final View vPlaceholder;
  public final ImageView ivLogo;
  public final TextView tvVersion;
  public final TextView tvPwLogin;
  public final TextView tvCodeLogin;
  public final View vPwType;
  /**
   * etMobile, etPassword, and etPhoneCode are all required, so the layout must contain every one
   * of them for bind to succeed.
   */
  public final EditText etMobile;
  public final EditText etPassword;
  public final EditText etPhoneCode;
  public final ImageView ivPwVisible;
  public final TextView tvGetPhoneCode;
  public final TextView tvForgetPassword;
  public final CheckBox checkbox;
  public final TextView tvPrivate;
  /**
   * Exposed as a TextView under the id btn_login, so whatever view sits there must be a TextView
   * or a subclass of it, or the assignment throws ClassCastException.
   */
  public final TextView btnLogin;
  public final TextView tvRegister;
  public final TextView tvWxLogin;

  private ActivityLoginBinding(View root) {
    // A root that is not a LinearLayout throws ClassCastException here, before any id is searched.
    rootView = (LinearLayout) root;
    // Worked case: if et_phone_code is missing, the fields from vPlaceholder through etPassword
    // are assigned, then find throws with that id's name. No binding is returned, and the later
    // ids are never searched.
    vPlaceholder = find(root, R.id.v_placeholder);
    ivLogo = find(root, R.id.iv_logo);
    tvVersion = find(root, R.id.tv_version);
    tvPwLogin = find(root, R.id.tv_pw_login);
    tvCodeLogin = find(root, R.id.tv_code_login);
    vPwType = find(root, R.id.v_pw_type);
    etMobile = find(root, R.id.et_mobile);
    etPassword = find(root, R.id.et_password);
    etPhoneCode = find(root, R.id.et_phone_code);
    ivPwVisible = find(root, R.id.iv_pw_visible);
    tvGetPhoneCode = find(root, R.id.tv_get_phone_code);
    tvForgetPassword = find(root, R.id.tv_forget_password);
    checkbox = find(root, R.id.checkbox);
    tvPrivate = find(root, R.id.tv_private);
    btnLogin = find(root, R.id.btn_login);
    tvRegister = find(root, R.id.tv_register);
    tvWxLogin = find(root, R.id.tv_wx_login);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Throws NullPointerException naming the first required id that the layout lacks. */
  public static ActivityLoginBinding bind(View rootView) {
    return new ActivityLoginBinding(rootView);
  }

  /**
   * The generic return type is taken from the assignment target, so each field's declared type is
   * the class its view must have. This copy of the helper is private to the class and mirrors the
   * one in ActivityGhOrderDetailBinding.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return view;
  }
}
