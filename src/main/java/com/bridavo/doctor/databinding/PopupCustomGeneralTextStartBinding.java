/*
 * Binds the four TextViews of popup_custom_general_text_start (cancel, confirm, content and title)
 * under a CardView root. inflate builds the tree and passes it to bind. bind checks each id in
 * turn and either returns a binding with every field set or throws, naming the first id it could
 * not find. Callers set the text and click handling on the public fields themselves.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class PopupCustomGeneralTextStartBinding implements ViewBinding {
    /**
     * Typed CardView, so bind's cast fails with ClassCastException for any other root class;
     * exposed only through getRoot.
     */
    @NonNull
    private final CardView rootView;
    /**
     * tvCancel and tvConfirm are plain TextViews; bind attaches no click listeners, so they do
     * nothing on tap until a caller sets listeners.
     */
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private PopupCustomGeneralTextStartBinding(@NonNull CardView rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupCustomGeneralTextStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCustomGeneralTextStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_custom_general_text_start, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCustomGeneralTextStartBinding bind(@NonNull View rootView) {
        // id always holds the lookup being checked. For example, if tv_content is absent, id stays
        // at R.id.tv_content and tv_title is not searched.
        int id = R.id.tv_cancel;
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        // Reached only after all four TextViews are found; the CardView cast is
                        // the last check before the binding is built.
                        return new PopupCustomGeneralTextStartBinding((CardView) rootView, tvCancel, tvConfirm, tvContent, tvTitle);
                    }
                }
            }
        }
        // Converts the id into its resource name so the NullPointerException names the missing
        // view, for example ending in id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
