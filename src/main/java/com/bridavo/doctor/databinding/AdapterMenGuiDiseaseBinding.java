/*
 * Wraps a layout whose root is the only bound view, a TextView from
 * R.layout.adapter_men_gui_disease. inflate and bind produce a holder in which rootView and
 * tvDiseaseName are the same object.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterMenGuiDiseaseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDiseaseName;

  private AdapterMenGuiDiseaseBinding(@NonNull TextView rootView,
      @NonNull TextView tvDiseaseName) {
    this.rootView = rootView;
    this.tvDiseaseName = tvDiseaseName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMenGuiDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMenGuiDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_men_gui_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMenGuiDiseaseBinding bind(@NonNull View rootView) {
    // No findViewById call runs here that would dereference rootView, so null is rejected up front
    // with a NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view. A root of any other type throws ClassCastException.
    TextView tvDiseaseName = (TextView) rootView;

    return new AdapterMenGuiDiseaseBinding((TextView) rootView, tvDiseaseName);
  }
}
