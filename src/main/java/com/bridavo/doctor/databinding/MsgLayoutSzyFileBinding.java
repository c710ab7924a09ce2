/*
 * Binds the three child views of msg_layout_szy_file, an ImageView and two TextViews, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, or a caller binds an
 * existing tree directly. bind checks the ids in order and throws on the first one missing, so a
 * returned binding always has all three fields.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class MsgLayoutSzyFileBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout, unlike the LinearLayout roots of the other message bindings, and
     * bind casts to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bind only finds this ImageView; it loads no image into it.
     */
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvNickName;

    private MsgLayoutSzyFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvFileName, @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvFileName = tvFileName;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgLayoutSzyFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgLayoutSzyFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToRoot is false, so the view is not
        // attached until the optional addView below.
        View root = inflater.inflate(R.layout.msg_layout_szy_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgLayoutSzyFileBinding bind(@NonNull View rootView) {
        // id tracks the pending lookup. A missing tv_file_name leaves id at R.id.tv_file_name, and
        // tv_nick_name is never looked up.
        int id = R.id.iv_avatar;
        ImageView ivAvatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
        if (ivAvatar != null) {
            id = R.id.tv_file_name;
            TextView tvFileName = (TextView) rootView.findViewById(R.id.tv_file_name);
            if (tvFileName != null) {
                id = R.id.tv_nick_name;
                TextView tvNickName = (TextView) rootView.findViewById(R.id.tv_nick_name);
                if (tvNickName != null) {
                    // Throws ClassCastException if the root passed to bind is not a
                    // ConstraintLayout.
                    return new MsgLayoutSzyFileBinding((ConstraintLayout) rootView, ivAvatar, tvFileName, tvNickName);
                }
            }
        }
        // The message gives the resource name, such as one ending in id/tv_file_name, in place of
        // the integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
