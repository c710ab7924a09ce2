/*
 * Inflates the QR code display layout and exposes its root LinearLayout, title bar and the
 * ImageView that shows the code. There is no bind method, so a binding can only come from inflate,
 * which constructs it straight from the inflated root. The constructor fills both fields with
 * plain findViewById calls.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.bridavo.doctor.common.TitleBarView;
import com.example.sodoctor.R;

/** The views of activity_qr_code_show that the code uses. */
public final class ActivityQrCodeShowBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TitleBarView titleBarView;
  public final ImageView ivQrCode;

  private ActivityQrCodeShowBinding(View root) {
    // A root that is not a LinearLayout throws ClassCastException here, before either lookup.
    rootView = (LinearLayout) root;
    titleBarView = root.findViewById(R.id.title_bar_view);
    ivQrCode = root.findViewById(R.id.iv_qr_code);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQrCodeShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQrCodeShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view itself rather than parent, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_qr_code_show, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) parent.addView(root);
    return new ActivityQrCodeShowBinding(root);
  }
}
