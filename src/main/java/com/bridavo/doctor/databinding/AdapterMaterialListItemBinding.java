/*
 * Binds the material list item layout, a LinearLayout root with three TextViews, to typed fields.
 * inflate loads R.layout.adapter_material_list_item and passes it to bind. bind looks up
 * tv_drug_name, tv_gui_ge and tv_use_method in that order and throws NullPointerException naming
 * the first one that is absent.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterMaterialListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvGuiGe;

  @NonNull
  public final TextView tvUseMethod;

  private AdapterMaterialListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDrugName, @NonNull TextView tvGuiGe, @NonNull TextView tvUseMethod) {
    this.rootView = rootView;
    this.tvDrugName = tvDrugName;
    this.tvGuiGe = tvGuiGe;
    this.tvUseMethod = tvUseMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true. A
    // null parent with true fails at addView.
    View root = inflater.inflate(R.layout.adapter_material_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id in 'id' so a missing view can be named after the block.
    int id;
    missingId: {
      id = R.id.tv_drug_name;
      TextView tvDrugName = rootView.findViewById(id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_gui_ge;
      TextView tvGuiGe = rootView.findViewById(id);
      if (tvGuiGe == null) {
        break missingId;
      }

      id = R.id.tv_use_method;
      TextView tvUseMethod = rootView.findViewById(id);
      if (tvUseMethod == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new AdapterMaterialListItemBinding((LinearLayout) rootView, tvDrugName, tvGuiGe,
          tvUseMethod);
    }
    // id holds the lookup that broke out of the block; its resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
