/*
 * Binds the item_recipe_project_add layout, a LinearLayout root holding one TextView, tvAdd.
 * inflate creates the view, optionally adds it to the parent, then defers to bind, which is the
 * only place the child is looked up and checked.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class ItemRecipeProjectAddBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAdd;

  private ItemRecipeProjectAddBinding(LinearLayout rootView, TextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRecipeProjectAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRecipeProjectAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipe_project_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecipeProjectAddBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ItemRecipeProjectAddBinding((LinearLayout) rootView, tvAdd);
    }
    // Reached only through the break above, so id still holds R.id.tv_add. getResourceName turns
    // it into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
