/*
 * Wraps adapter_bank_card_foot_view, whose root LinearLayout is the only view exposed. inflate
 * builds the tree, and bind stores the root without looking up any child ids.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.example.sodoctor.R;

/**
 * Binding for adapter_bank_card_foot_view: the "add a card" footer of the card list.
 */
public final class AdapterBankCardFootViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private AdapterBankCardFootViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterBankCardFootViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterBankCardFootViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. If attachToParent is true, it is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bank_card_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first missing view. */
  public static AdapterBankCardFootViewBinding bind(View rootView) {
    // A root of any other type fails this cast with ClassCastException.
    return new AdapterBankCardFootViewBinding((LinearLayout) rootView);
  }
}
