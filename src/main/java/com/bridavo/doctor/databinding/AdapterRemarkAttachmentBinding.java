/*
 * Gives typed access to the views of the adapter_remark_attachment item, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and delegate to bind, which looks up
 * the six required children in order and throws naming the first absent one; otherwise the private
 * constructor stores them in final fields.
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

public final class AdapterRemarkAttachmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so one visibility change applies to every view it references.
   */
  public final Group groupDelete;

  public final ImageView ivDelete;

  public final ImageView ivImage;

  public final ImageView ivVideoPlay;

  /**
   * androidx.legacy Space views take up layout room but draw nothing; bind still requires both to
   * be present.
   */
  public final Space spaceEnd;

  public final Space spaceTop;

  private AdapterRemarkAttachmentBinding(ConstraintLayout rootView, Group groupDelete,
      ImageView ivDelete, ImageView ivImage, ImageView ivVideoPlay, Space spaceEnd,
      Space spaceTop) {
    this.rootView = rootView;
    this.groupDelete = groupDelete;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.spaceEnd = spaceEnd;
    this.spaceTop = spaceTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterRemarkAttachmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterRemarkAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the item itself for bind; parent must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_remark_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException after all six
   * lookups succeed.
   */
  public static AdapterRemarkAttachmentBinding bind(View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.group_delete;
      Group groupDelete = rootView.findViewById(id);
      if (groupDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // The two Space lookups come last, so a missing space_end is reported only when every view
      // before it was found.
      id = R.id.space_end;
      Space spaceEnd = rootView.findViewById(id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      return new AdapterRemarkAttachmentBinding((ConstraintLayout) rootView, groupDelete, ivDelete,
          ivImage, ivVideoPlay, spaceEnd, spaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
