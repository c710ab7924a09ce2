/*
 * Holds the ConstraintLayout root of adapter_emr_info_images_item with its two Group helpers,
 * three images and two Space views, each checked and stored by bind. inflate loads the layout and
 * passes it to bind, which either returns a complete instance or throws naming the first child it
 * could not find.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

public final class AdapterEmrInfoImagesItemBinding implements ViewBinding {
    /**
     * Group is a ConstraintLayout helper whose visibility applies to the views it references, so
     * callers can show or hide a set of children through one field.
     */
    public final Group groupDelete;
    public final Group groupVideo;
    public final ImageView ivImage;
    public final ImageView ivImgDelete;
    public final ImageView ivVideoPlay;
    private final ConstraintLayout rootView;
    /**
     * The cast in bind targets androidx.legacy.widget.Space, so the layout element with this id
     * must be that class.
     */
    public final Space spaceEnd;
    public final Space spaceTop;

    private AdapterEmrInfoImagesItemBinding(ConstraintLayout rootView, Group groupDelete, Group groupVideo, ImageView ivImage, ImageView ivImgDelete, ImageView ivVideoPlay, Space spaceEnd, Space spaceTop) {
        this.rootView = rootView;
        this.groupDelete = groupDelete;
        this.groupVideo = groupVideo;
        this.ivImage = ivImage;
        this.ivImgDelete = ivImgDelete;
        this.ivVideoPlay = ivVideoPlay;
        this.spaceEnd = spaceEnd;
        this.spaceTop = spaceTop;
    }

    /**
     * Lookups run in field order, starting with group_delete. missingId always holds the id whose
     * lookup was attempted last, so the thrown message names the first one that returned null.
     */
    public static AdapterEmrInfoImagesItemBinding bind(View view) {
        int missingId = R.id.group_delete;
        Group groupDelete = (Group) view.findViewById(R.id.group_delete);
        if (groupDelete != null) {
            missingId = R.id.group_video;
            Group groupVideo = (Group) view.findViewById(R.id.group_video);
            if (groupVideo != null) {
                missingId = R.id.iv_image;
                ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
                if (ivImage != null) {
                    missingId = R.id.iv_img_delete;
                    ImageView ivImgDelete = (ImageView) view.findViewById(R.id.iv_img_delete);
                    if (ivImgDelete != null) {
                        missingId = R.id.iv_video_play;
                        ImageView ivVideoPlay = (ImageView) view.findViewById(R.id.iv_video_play);
                        if (ivVideoPlay != null) {
                            missingId = R.id.space_end;
                            Space spaceEnd = (Space) view.findViewById(R.id.space_end);
                            if (spaceEnd != null) {
                                missingId = R.id.space_top;
                                Space spaceTop = (Space) view.findViewById(R.id.space_top);
                                if (spaceTop != null) {
                                    return new AdapterEmrInfoImagesItemBinding((ConstraintLayout) view, groupDelete, groupVideo, ivImage, ivImgDelete, ivVideoPlay, spaceEnd, spaceTop);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static AdapterEmrInfoImagesItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * inflate is told not to attach, so it returns this layout's root rather than parent.
     * Attachment, if requested, is done with addView, which needs a non-null parent.
     */
    public static AdapterEmrInfoImagesItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.adapter_emr_info_images_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
