/*
 * Wraps the popup_drop_down_list_item layout, whose root is itself a TextView, so getRoot and
 * tvItem return the same object.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class PopupDropDownListItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvItem;


    private PopupDropDownListItemBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.tvItem = textView2;
    }

    /**
     * No child lookup is done; the root is cast to TextView and stored twice. A null view throws
     * NullPointerException with the message rootView, and a root that is not a TextView throws
     * ClassCastException.
     */
    public static PopupDropDownListItemBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new PopupDropDownListItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static PopupDropDownListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself only when addToRoot is true, which
     * then needs a non-null viewGroup.
     */
    public static PopupDropDownListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_drop_down_list_item, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public TextView getRoot() {
        return this.rootView;
    }
}
