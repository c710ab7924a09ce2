/*
 * Binds the popup_input_handler_reason layout: a CardView root with an EditText et_reason and the
 * TextViews tv_cancel, tv_confirm and tv_title. inflate builds the tree and hands its root to
 * bind. bind checks the four views in that order and returns a binding only when all are present,
 * so every public field is non-null on a returned binding.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class PopupInputHandlerReasonBinding implements ViewBinding {
    private final CardView rootView;
    public final EditText etReason;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvTitle;


    private PopupInputHandlerReasonBinding(CardView view, EditText editText, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = view;
        this.etReason = editText;
        this.tvCancel = textView;
        this.tvConfirm = textView2;
        this.tvTitle = textView3;
    }

    /**
     * i holds the ID currently being looked up, so when a lookup returns null the nested checks
     * fall through with i naming the first missing view. For example, if et_reason and tv_cancel
     * exist but tv_confirm does not, the message names tv_confirm and tv_title is never searched.
     */
    public static PopupInputHandlerReasonBinding bind(View view) {
        int i = R.id.et_reason;
        EditText editText = (EditText) view.findViewById(R.id.et_reason);
        if (editText != null) {
            i = R.id.tv_cancel;
            TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
            if (textView != null) {
                i = R.id.tv_confirm;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_confirm);
                if (textView2 != null) {
                    i = R.id.tv_title;
                    TextView textView3 = (TextView) view.findViewById(R.id.tv_title);
                    if (textView3 != null) {
                        return new PopupInputHandlerReasonBinding((CardView) view, editText, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PopupInputHandlerReasonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent is passed to the inflater even when addToRoot is false, so the root's layout
     * attributes are resolved against it. The view is then added by hand rather than by the
     * inflater.
     */
    public static PopupInputHandlerReasonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean addToRoot) {
        View inflate = layoutInflater.inflate(R.layout.popup_input_handler_reason, viewGroup, false);
        if (addToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
